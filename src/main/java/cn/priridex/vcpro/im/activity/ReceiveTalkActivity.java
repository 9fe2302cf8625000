/*
 * Incoming-call screen that rings and vibrates, reads the caller's meeting and message details
 * from the launching intent, and asks ReceiveTalkPresenter for the caller's avatar and the
 * meeting's info, which come back through showImIcon and confInfoBymeetingNumber. Answering or
 * rejecting stops the ringing, sends a reply through NetEaseIMUtils whose tag depends on whether
 * the incoming content holds ~CS~ or ~CM~, and finishes the screen; answering also joins the
 * meeting. A 60000 ms timer finishes the screen if neither button is pressed, and onDestroy
 * cancels that timer and the ringing.
 */
package cn.priridex.vcpro.im.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.PririDexSDKUtils;
import cn.priridex.vcpro.common.util.SaveEventLogUtils;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.im.NetEaseIMUtils;
import cn.priridex.vcpro.im.activity.presenter.ImIconModel;
import cn.priridex.vcpro.im.activity.presenter.ReceiveTalkPresenter;
import cn.priridex.vcpro.im.activity.presenter.ReceiveTalkView;
import cn.priridex.vcpro.im.utils.MediaUtil;
import cn.priridex.vcpro.im.utils.VibrateUtil;
import cn.priridex.vcpro.im.view.CircleTextView;
import cn.priridex.vcpro.im.view.RoundImageView;
import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.module.common.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Random;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;

/**
 * 被呼叫端
 */
public class ReceiveTalkActivity extends BaseActivity implements ReceiveTalkView {


    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.tvReject)
    TextView tvReject;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.ivImIcon)
    RoundImageView ivImIcon;
    @BindView(R.id.tvFirstNameAndbgcolor)
    CircleTextView tvFirstNameAndbgcolor;


    private String meetingId;
    private String meetingPwd;
    private String nickeName;
    private String account;
    private String imContent;//发送消息内容
    private String sid;//发送者SID

    /**
     * Points at the live instance from initLogic until that same instance is destroyed; onDestroy
     * clears it only if it still refers to itself, so destroying an older call screen cannot unset
     * a newer one.
     */
    public static Activity activity;
    ReceiveTalkPresenter presenter;
    Handler timeHandler = new Handler();
    /**
     * Timeout path, posted for 60000 ms in initLogic and removed in onDestroy. nickeName is only
     * filled by showImIcon, so if the avatar reply has not arrived yet the event log gets null.
     */
    Runnable mTimeRun = new Runnable() {
        @Override
        public void run() {
            // 这里处理一些定时器触发后要处理的逻辑
            stopVibrateMusic();
            SaveEventLogUtils.getInstance().saveEventLogs("CALL_FAIL_TIMEOUT",nickeName);
            finish();//超时自动挂断
            LogutilGeorge.logi("IMMessage", "被叫端：30秒超时未接,自动挂断");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 让打开显示的activity可以覆盖住锁屏界面并点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_receivetalk);
        initLogic();
    }

    /**
     * The presenter is created first because the two requests at the end call back into this view.
     * The sender sid is also stored in UserCache, where MeetingStatusAdapter reads it as the
     * prefix of its outgoing messages.
     */
    @Override
    protected void initLogic() {
        super.initLogic();
        presenter = new ReceiveTalkPresenter(this);
        timeHandler.postDelayed(mTimeRun, 60000);
        activity = this;
        startVibrateMueic();
        imContent = getIntent().getStringExtra("messageContetn");
        sid = getIntent().getStringExtra("sid");
        UserCache.getInstance().setReceiveSid(sid);
        LogutilGeorge.logi("SID","存储发送者sid="+sid);
        meetingId = getIntent().getStringExtra("meetingId");
        meetingPwd = getIntent().getStringExtra("meetingPwd");
        account = getIntent().getStringExtra("account");
        presenter.getImIcon(account);
        presenter.getConfInfoBymeetingNumber(meetingId, "");

    }


    /**
     * Ringing and vibration keep going until stopVibrateMusic is called from a button, the timeout
     * or onDestroy.
     */
    private void startVibrateMueic() {
        VibrateUtil.vibrate(this, new long[]{100, 200, 100, 200}, 0);
        MediaUtil.playRing(this);
    }

    @OnClick({R.id.tvAnswer, R.id.tvReject})
    public void onReceiverClick(View view) {
        switch (view.getId()) {
            case R.id.tvAnswer://接听
                SaveEventLogUtils.getInstance().saveEventLogs("CALL_SUCCESS_ACCEPT",nickeName);
                stopVibrateMusic();
                // The reply is sid + tag + meetingId; for example sid "s1" and meeting "123" give
                // "s1~CSA~123". ~CS~ is tested first, so content holding both markers gets the
                // ~CSA~ reply. Null or unmarked content sends nothing, but the meeting is still
                // joined.
                if (imContent != null && imContent.contains("~CS~")) {
                    NetEaseIMUtils.getInstance().sendMessage(account, sid+ "~CSA~" + meetingId);
                } else if (imContent != null && imContent.contains("~CM~")) {
                    NetEaseIMUtils.getInstance().sendMessage(account, sid+  "~CMA~" + meetingId);
                }
                // Joins with the user's own cached nickname, not the caller's, using the meeting
                // id and password taken from the intent.
                PririDexSDKUtils.getInstance(this).joinMeetingNew(this, UserCache.getInstance().getNickName(), meetingId, meetingPwd, true, true,410);
                finish();
                break;
            case R.id.tvReject://拒接
                SaveEventLogUtils.getInstance().saveEventLogs("CALL_FAIL_REFUSE",nickeName);
                stopVibrateMusic();
                // Without content no reply can be built. Ringing has already stopped, and this
                // path finishes without sending a reply.
                if (TextUtils.isEmpty(imContent)) {
                    finish();
                    return;
                }
                // Same reply shape as answering, with ~CSR~ or ~CMR~ as the tag; content with
                // neither marker sends nothing before finishing.
                if (imContent.contains("~CS~")) {
                    NetEaseIMUtils.getInstance().sendMessage(account, sid+ "~CSR~" + meetingId);
                } else if (imContent.contains("~CM~")) {
                    NetEaseIMUtils.getInstance().sendMessage(account,sid+ "~CMR~" + meetingId);
                }
                finish();
                break;
            default:
                break;
        }
    }


    private void stopVibrateMusic() {
        VibrateUtil.virateCancle(this);
        MediaUtil.stopRing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback keeps the timeout from logging and calling finish after the screen
        // is gone; stopping the ring again covers exits that did not go through a button.
        timeHandler.removeCallbacks(mTimeRun);
        stopVibrateMusic();
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    public void showImIcon(ImIconModel imIconModel) {

        // The avatar reply is asynchronous and may arrive after answering, rejecting or the
        // timeout has already called finish; in that case the views are left alone.
        if (isFinishing()){
            return;
        }
        String nickName = imIconModel.getNickName();
        nickeName = nickName;
        tvNickname.setText(nickName == null ? "" : nickName);
        if (!TextUtils.isEmpty(imIconModel.getImgFile())) {
            ivImIcon.setVisibility(View.VISIBLE);
            tvFirstNameAndbgcolor.setVisibility(View.GONE);
            //加载网络图片
            Glide.with(this)
                    .load(imIconModel.getImgFile())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.head)
                            .fallback(R.drawable.head)
                            .error(R.drawable.head)
                            .circleCrop())
                    .into(ivImIcon);
        } else {
            ivImIcon.setVisibility(View.GONE);
            // nextInt(7) picks a color index from 0 to 6 for the letter circle.
            tvFirstNameAndbgcolor.setPaintColor(new Random().nextInt(7));
            tvFirstNameAndbgcolor.setVisibility(View.VISIBLE);
            // Shows the first character of the nickname, so "Lin" gives "L"; a null or empty
            // nickname shows "N".
            tvFirstNameAndbgcolor.setText(TextUtils.isEmpty(imIconModel.getNickName())?"N":imIconModel.getNickName().substring(0, 1));
        }
    }

    @Override
    public void confInfoBymeetingNumber(MeetingInfo info) {
        // An isBingfa value of 1 turns the SDK's concurrence-meeting image flag on; any other
        // value turns it off.
        if (info.getIsBingfa() == 1) {
            BizVideoService.getInstance(this).setConCurrenceMeeingShowImg(this, true);
        } else {
            BizVideoService.getInstance(this).setConCurrenceMeeingShowImg(this, false);
        }
    }

    /**
     * Back is consumed, so the screen can only be left by answering, rejecting or the timeout;
     * every other key returns false without going to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
