/*
 * Drives the join-meeting screen: it reads a meeting number and display name, checks them, asks
 * the presenter whether the meeting can be joined, and then starts the join through the meeting
 * service. A click on the join button normalizes the number into the meetingNo field. The
 * presenter then reports back through checkMeetingNumberSuccess and confInfoBymeetingNumber, which
 * apply watermark and site rules before joining. Three switches for voice, camera and mute are
 * restored from shared preferences, pushed to the meeting service, and saved again whenever
 * toggled, while a history icon and popup let the user pick an earlier number.
 */
package cn.priridex.vcpro.module.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.Locale;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.PopwindowClickListener;
import cn.priridex.vcpro.common.interfaces.SDKInitialListener;
import cn.priridex.vcpro.common.util.PririDexSDKUtils;
import cn.priridex.vcpro.common.view.dialog.CustomToast;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.common.view.dialog.PopwindowUtil;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.module.common.BaseFragment;
import cn.priridex.vcpro.module.home.present.JoinPresenter;
import cn.priridex.vcpro.module.home.present.JoinView;

import com.kyleduo.switchbutton.SwitchButton;
import com.bramezo.sdk.util.NetworkUtil;
import com.bramezo.sdk.util.SharedPreferenceUtil;
import com.bramezo.sdk.util.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.BizMeetingFinishedListener;

import us.zoom.sdk.ZoomSDK;

public class FragmentJoin extends BaseFragment implements SDKInitialListener, PopwindowClickListener, JoinView, CompoundButton.OnCheckedChangeListener {

    /**
     * The presenter is built with this fragment as its view, so its callbacks, such as
     * checkMeetingNumberSuccess, confInfoBymeetingNumber and checkMeetingInfoNotOpen, land on the
     * methods below.
     */
    private JoinPresenter presenter = new JoinPresenter(this);
    @BindView(R.id.edit_meetingid)
    EditText editMeetiongNo;
    @BindView(R.id.btn_meeting_list)
    FrameLayout meetingList;
    @BindView(R.id.edit_username)
    EditText edit_username;
    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    @BindView(R.id.meetig_list_background)
    RelativeLayout meetingBackground;
    @BindView(R.id.meeting_ids_popwindow)
    ImageView popWindowShow;
    @BindView(R.id.join_checkbox_connect_voice_checked)
    ImageView connectVoice;
    @BindView(R.id.join_checkbox_open_video_checked)
    ImageView openVideo;
    //新的SwitchButton
    @BindView(R.id.sb_connect_voice)
    SwitchButton sb_connect_voice;
    @BindView(R.id.sb_connect_video)
    SwitchButton sb_connect_video;
    @BindView(R.id.sb_autoMute)
    SwitchButton sb_autoMute;

    /**
     * Normalized meeting number from the latest join click, with dashes and spaces removed.
     * checkMeetingNumberSuccess and the watermark branch of confInfoBymeetingNumber read it later,
     * so it must be set before the presenter replies.
     */
    private String meetingNo;

    @BindString(R.string.meeting_finish)
    String meetingFinish;
    /**
     * Text placed before the join time in the not-yet-open message; meeting_not_open2 is placed
     * after it.
     */
    @BindString(R.string.meeting_not_open)
    String meeting_not_open1;
    @BindString(R.string.meeting_open_time)
    String meeting_not_open2;
    @BindString(R.string.check_meeting_falied)
    String checkMeetingFalied;
    @BindString(R.string.meetingJoinFailed)
    String meetingJoinFailed;
    @BindString(R.string.hint_join_name)
    String hintJoinName;
    @BindString(R.string.join_meeting_id_size)
    String joinMeetingSize;
    private ZoomSDK mZoomSDK;
    private Context context;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language flag is computed from the fragment's context at creation and handed to the
        // presenter before any request is made.
        presenter.setZh(isZh(getContext()));
        mZoomSDK = ZoomSDK.getInstance();

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no container's layout parameters are applied to the root.
        View view = inflater.inflate(R.layout.fragment_join, null);
        // Kept for showing toasts from presenter callbacks.
        context = getActivity();
        initCommonLogic(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending HTTP requests tagged with the presenter's class name when the fragment is
        // destroyed.
        OkHttpUtils.getInstance().cancelTag(JoinPresenter.class.getName());
    }

    @Override
    protected void initCommonLogic(View view) {
        // The view fields below are used right after this call, so they must already be bound by
        // then.
        super.initCommonLogic(view);

        //限制会议号只能输入数字、空格和-
        editMeetiongNo.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The numeric input type brings up a number keyboard, while the key listener accepts only
        // digits, space and dash, e.g. "123 456-789".
        editMeetiongNo.setKeyListener(DigitsKeyListener.getInstance("0123456789 -"));
        toolBarBack.setVisibility(View.GONE);
        toolBarTitle.setText(R.string.join);
        toolBarSave.setVisibility(View.GONE);
        //用户名中的换行替换为空格
        edit_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                // Calling setText inside this callback fires the watcher again. The second pass
                // finds no newline and stops, so there is no loop.
                if (str.contains("\n")) {
                    edit_username.setText(str.toString().replaceAll("\n", " "));
                    if (edit_username.getText().toString() != null) {
                        //光标移到末尾
                        edit_username.setSelection(edit_username.getText().toString().length());
                    }

                }
            }
        });
        // The last name used to join takes precedence over the account nickname; renderFragment
        // repeats the same choice.
        if (!TextUtils.isEmpty(UserCache.getInstance().getLoginJoinMeetingName())) {
            edit_username.setText(UserCache.getInstance().getLoginJoinMeetingName());
        } else {
            edit_username.setText(UserCache.getInstance().getNickName());
        }

        // The listeners are set before initView runs. restoreSwitches also calls the apply
        // methods directly, so the SDK gets each setting even if setChecked does not fire the
        // listener.
        sb_connect_video.setOnCheckedChangeListener(this);
        sb_connect_voice.setOnCheckedChangeListener(this);
        sb_autoMute.setOnCheckedChangeListener(this);
        initView();
    }


    //界面初始化
    private void initView() {
        // Shows or hides the history icon first, then restores the three switches from
        // preferences.
        updateView();
        restoreSwitches();
    }


    private void restoreSwitches() {
        //新的SwitchButton初始值,如果数据集中没有要设置的默认值，则设为false
        if (sb_connect_voice != null && sb_connect_video != null && sb_autoMute != null) {
            // Each preference defaults to false when it was never saved. The apply call after each
            // setChecked pushes the value to the meeting service and writes it back under the same
            // key.
            sb_connect_voice.setChecked(SharedPreferenceUtil.getInstance().getBoolean("auto_connect_voice", false));
            setAutoConnectVoice(SharedPreferenceUtil.getInstance().getBoolean("auto_connect_voice", false));
            sb_connect_video.setChecked(SharedPreferenceUtil.getInstance().getBoolean("auto_open_camera", false));
            setAutoOpenCamera(SharedPreferenceUtil.getInstance().getBoolean("auto_open_camera", false));
            sb_autoMute.setChecked(SharedPreferenceUtil.getInstance().getBoolean("auto_mute", false));
            isAutomaticMute(SharedPreferenceUtil.getInstance().getBoolean("auto_mute", false));
        }

    }

    @Override
    public void checkMeetingInfoNotOpen(String joinTime) {
        // Dashes in the join time become slashes before the time is wrapped between the two
        // localized parts and shown in a dialog.
        String info = meeting_not_open1 + joinTime.replaceAll("-", "/") + meeting_not_open2;
        DialogUtil.showInfoDialog(getActivity(), info);

    }

    @Override
    public void showToastMeetingIsExpire(String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }

    public boolean isZh(Context context) {
        // Reads the locale of the current configuration and checks only how its language code
        // ends.
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }


    @OnClick({R.id.btn_join, R.id.btn_meeting_list, R.id.fragment_join_view})
    public void joinMeeting(View v) {

        // One handler serves three click targets and branches on the clicked view's id; each
        // branch first hides the soft keyboard.
        switch (v.getId()) {
            case R.id.btn_join:
                hideEdit(v);
                // Without a network, the join stops with error code 401 before any input is read.
                if (!NetworkUtil.isNetworkAvailable()) {
                    showError(401, null, null);
                    return;
                }
                // An empty webinar token is set on the service before every join attempt.
                BizVideoService.getInstance(getActivity()).setWebinar_token("");
                meetingNo = editMeetiongNo.getText().toString().trim();

                String nickName = edit_username.getText().toString().trim();
                // Both fields are trimmed first, so input made only of spaces counts as empty.
                if (StringUtil.isEmpty(meetingNo) || StringUtil.isEmpty(nickName)) {
                    //用户名或会议号为空的请求
                    CustomToast.show(meetingJoinFailed, Toast.LENGTH_SHORT);
                    return;
                }
                // Trace: "123 4567 8901 2" becomes "123456789012", which has 12 characters and is
                // rejected with code 406. "123-456 789" becomes "123456789" and goes on to the
                // presenter.
                meetingNo = getFinalMeetingNo(meetingNo);
                //先去掉所有空格和-，会议号超过11位的话返回失败
                if (meetingNo.length() > 11) {
                    showInfo(406, joinMeetingSize);
                } else {
                    presenter.checkIsTimeOn(meetingNo);
                }
                break;
            case R.id.btn_meeting_list:
                hideEdit(v);
                // The popup is as wide as the list background and reports the chosen number back
                // through popwindowClick on this fragment. It opens under the number field,
                // shifted 2 px right and 5 px up.
                PopupWindow popNumber = PopwindowUtil.getmInstance().showSelectNumberPoupWindow(getActivity(), meetingBackground.getWidth(), this, 410);
                popNumber.showAsDropDown(editMeetiongNo, 2, -5);
                break;
            case R.id.fragment_join_view:
                hideEdit(v);
                break;
        }

    }

    /**
     * 处理会议号
     */
    private String getFinalMeetingNo(String meetingNo) {
        // Each character kind is removed everywhere in the string, not only at the ends; the
        // contains checks only skip the replace when there is nothing to remove.
        if (meetingNo.contains("-")) {
            meetingNo = meetingNo.replace("-", "");
        }
        if (meetingNo.contains(" ")) {
            meetingNo = meetingNo.replace(" ", "");
        }

        return meetingNo;
    }

    /**
     * Pushes the voice switch to the meeting service and saves it under auto_connect_voice, the
     * key restoreSwitches reads.
     */
    private void setAutoConnectVoice(boolean isChecked) {
        if (isChecked) {
            BizVideoService.getInstance(getActivity()).setAutoConnectVoIPWhenJoinMeeting(false);
        } else {
            BizVideoService.getInstance(getActivity()).setAutoConnectVoIPWhenJoinMeeting(true);
        }
        SharedPreferenceUtil.getInstance().setBoolean("auto_connect_voice", isChecked);
    }


    /**
     * Follows the same pattern for the camera switch under the auto_open_camera key.
     */
    private void setAutoOpenCamera(boolean isChecked) {
        if (isChecked) {
            BizVideoService.getInstance(getActivity()).setMeetingSettingCloseCamera(true);
        } else {
            BizVideoService.getInstance(getActivity()).setMeetingSettingCloseCamera(false);
        }
        SharedPreferenceUtil.getInstance().setBoolean("auto_open_camera", isChecked);
    }


    /**
     * Shows the loading dialog and logs an analytics event, then joins only when a login name is
     * cached. The join passes that login name along with the voice and video flags read from the
     * indicator images.
     */
    private void fragmentJoinMeeting(String meetingNo, String nickName, boolean connectVoice, boolean openVideo) {

        showLoadingDialog();
        MobclickAgent.onEvent(getActivity(), "join_joinMeeting");
        if (!TextUtils.isEmpty(UserCache.getInstance().getLoginName())) {
            PririDexSDKUtils.getInstance(getActivity()).joinMeeting(getActivity(), nickName, meetingNo, "", connectVoice, openVideo, 410, UserCache.getInstance().getLoginName(), meetingListener);

        }

    }

    /**
     * Derived from whether the voice indicator image is visible, not from the voice switch.
     */
    private boolean getConnectVoice() {
        return connectVoice.getVisibility() == View.VISIBLE;
    }

    private boolean getOpenVideo() {
        return openVideo.getVisibility() == View.VISIBLE;
    }


    public void updateView() {
        // Returns early when the icon is not bound yet.
        if (popWindowShow == null) {
            return;
        }
        // The history icon shows only when the meetingIds preference holds a non-empty value.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getString("meetingIds"))) {
            popWindowShow.setVisibility(View.GONE);
        } else {
            popWindowShow.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void renderFragment() {
        Log.e("God", "render FragmenJoin");
        restoreSwitches();
        if (!TextUtils.isEmpty(UserCache.getInstance().getLoginJoinMeetingName())) {
            edit_username.setText(UserCache.getInstance().getLoginJoinMeetingName());
        } else {
            edit_username.setText(UserCache.getInstance().getNickName());
        }
    }


    @Override
    public void onTick(boolean sdkRegisterResult, String userId, String userName, String token, String pmId, String meetingNo) {
        // Joins only when registration succeeded and both the number and the name are non-empty.
        // This path passes an empty login name, unlike fragmentJoinMeeting.
        if (sdkRegisterResult && !StringUtil.isEmpty(meetingNo) && !StringUtil.isEmpty(userName)) {
            PririDexSDKUtils.getInstance(getActivity()).joinMeeting(getActivity(), userName, meetingNo, "", getConnectVoice(), getOpenVideo(), 410, "", meetingListener);
            dismissLoadingDialog();
        }
    }

    @Override
    public void onFinish() {
        dismissLoadingDialog();
    }

    @Override
    public void popwindowClick() {
        // Copies the number picked in the history popup into the number field.
        editMeetiongNo.setText(PopwindowUtil.getmInstance().getMeetingNumber());
    }

    @Override
    public void refreshHistoryImg() {
        // Refreshes the history icon and clears the number field.
        updateView();
        editMeetiongNo.setText("");
    }


    /**
     * 手动隐藏软键盘
     */
    private void hideEdit(View view) {
        // Uses the clicked view's window token, which belongs to the same window as the input
        // fields.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void checkMeetingNumberSuccess(boolean isSuccess) {
        // On success, the trimmed display name is stored as the last join name before conference
        // details are requested for the number saved in meetingNo. On failure, code 407 is shown.
        if (isSuccess) {
            UserCache.getInstance().setLoginJoinMeetingName(edit_username.getText().toString().trim());
            presenter.getConfInfoBymeetingNumber(meetingNo, "");

        } else {
            showInfo(407, checkMeetingFalied);
        }

    }

    public void saveHisttoryMeetingInfo() {
        // Records the meeting number in preferences, marks the user as not in a meeting, and
        // refreshes the history icon so it appears once a number is saved.
        PririDexSDKUtils.getInstance(getActivity()).saveMeetingIdToSP(410);
        UserCache.getInstance().setMeetingIng(false);
        updateView();
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Routes a toggle to its apply method by switch id; other ids are ignored.
        switch (compoundButton.getId()) {
            case R.id.sb_connect_voice:
                setAutoConnectVoice(isChecked);
                break;
            case R.id.sb_connect_video:
                setAutoOpenCamera(isChecked);
                break;
            case R.id.sb_autoMute:
                isAutomaticMute(isChecked);
                break;
        }
    }

    /**
     * Pushes the mute switch to the meeting service and saves it under auto_mute.
     */
    private void isAutomaticMute(boolean isChecked) {
        if (isChecked) {
            BizVideoService.getInstance(getActivity()).setMuteMyMicrophoneWhenJoinMeeting(true);
        } else {
            BizVideoService.getInstance(getActivity()).setMuteMyMicrophoneWhenJoinMeeting(false);
        }
        SharedPreferenceUtil.getInstance().setBoolean("auto_mute", isChecked);
    }


    /**
     * Passed to every join call. Both callbacks are empty, so meeting end and in-meeting status
     * trigger nothing here.
     */
    BizMeetingFinishedListener meetingListener = new BizMeetingFinishedListener() {
        @Override
        public void onMeetingFinished() {

        }

        @Override
        public void inMeetingStatus() {

        }
    };

    @Override
    public void confInfoBymeetingNumber(MeetingInfo myCreate) {
        LogutilGeorge.logi(TAG, "UserCache.getInstance().getLoginName()=" + UserCache.getInstance().getLoginName());
        // Only status 100 leads anywhere; any other status returns without a message.
        if (myCreate.getStatus() == 100) {
            // An isBingfa value of 1 turns the concurrence image on in the meeting service; any
            // other value turns it off.
            if (myCreate.getIsBingfa() == 1) {
                BizVideoService.getInstance(getActivity()).setConCurrenceMeeingShowImg(getActivity(), true);
            } else {
                BizVideoService.getInstance(getActivity()).setConCurrenceMeeingShowImg(getActivity(), false);
            }
            // With the watermark flag set, joining needs a pro login, a logged-in Zoom SDK and a
            // site URL containing the meeting's site sign. Each missing condition shows its own
            // tip dialog instead of joining.
            if (myCreate.getWatermark() == 1) {
                if (UserCache.getInstance().isLoginPro()) {
                    if (ZoomSDK.getInstance().isLoggedIn()) {
                        if (UserCache.getInstance().getSiteUrl().contains(myCreate.getSiteSign())) {
                            // This branch joins with the meetingNo field and the untrimmed name
                            // field, and passes the cached login name.
                            BizVideoService.getInstance(getActivity()).joinMeeting(getActivity(),
                                    edit_username.getText().toString(), meetingNo, "", UserCache.getInstance().getLoginName());
                        } else {
                            DialogUtil.tipDialog(getActivity(), getResources().getString(R.string.watermark_is_enable));
                        }
                    } else {
                        if (UserCache.getInstance().getSiteUrl().contains(myCreate.getSiteSign())) {
                            DialogUtil.tipDialog(getActivity(), getResources().getString(R.string.watermark_zoomlogin_abnormal));
                        } else {
                            DialogUtil.tipDialog(getActivity(), getResources().getString(R.string.watermark_othersite));
                        }
                    }
                } else {
                    DialogUtil.tipDialog(getActivity(), getActivity().getResources().getString(R.string.watermark_is_enable));
                }

            } else {

                // Without a watermark, the number is re-read from the field and normalized again
                // rather than taken from meetingNo.
                fragmentJoinMeeting(getFinalMeetingNo(editMeetiongNo.getText().toString().trim()),
                        edit_username.getText().toString().trim(), getConnectVoice(), getOpenVideo());

            }
        }
    }
}
