/*
 * Shows the details of a just-booked meeting and offers ways to share or extend it. initLogic
 * copies the Intent extras into the presenter, which then holds the meeting values the other
 * methods read back: theme, ID, start time, durations and cycle settings. It also requests the SMS
 * and email invitation templates for the current language, fills in the labels and requests the
 * meeting's rooms. Which invite buttons appear depends on the contacts flag in UserCache and the
 * sharing switches in CustomController. Presenter results come back through the
 * AppointmentSuccessView callbacks, such as showBvroomsBtn and whetherShowBvroomsDialog. onDestroy
 * cancels the OkHttp requests tagged with the presenter's class name.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.CheckPermission;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.DialogInvitationListener;
import cn.priridex.vcpro.common.util.MessageUtils;
import cn.priridex.vcpro.common.util.WechatUtil;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.constant.CustomController;
import cn.priridex.vcpro.im.activity.ContactsInvitationActivity;
import cn.priridex.vcpro.model.BvRoomsByConfNo;
import cn.priridex.vcpro.module.appointment.presenter.AppointmentSuccessPresenter;
import cn.priridex.vcpro.module.appointment.presenter.AppointmentSuccessView;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.home.activity.HomeActivity;

import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.StringUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 预约成功界面
 */
public class AppointmentSuccessActivity extends BaseActivity implements AppointmentSuccessView, DialogInvitationListener {
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;// 完成
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;// 标题
    @BindView(R.id.toolbar_back)
    TextView toolbar_back;// 返回
    @BindView(R.id.meeting_theme)
    TextView meetingTheme;// 会议主题
    @BindView(R.id.meeting_id)
    TextView meeting_ID;//会议ID
    @BindView(R.id.start_time)
    TextView start_Time;// 会议开始时间
    @BindView(R.id.duration_time)
    TextView duration_time;
    @BindView(R.id.btn_invite_bvrooms)
    Button btn_invite_bvrooms;//允许邀请会议室

    @BindString(R.string.appointment_invitation_success)
    String appointmentSuccess;
    @BindString(R.string.invate_message_error)
    String invate_message_error;
    @BindString(R.string.request_invitation_wx)
    String invitaon_wx;
    @BindString(R.string.appointment_invitation_email)
    String invitaon_email;
    @BindString(R.string.language)
    String language;
    @BindString(R.string.request_copy_msg)
    String copy_msg_success;
    @BindString(R.string.no_wechat)
    String noWechat;

    @BindView(R.id.invitation_by_company)
    Button invitation_by_company;
    @BindView(R.id.invitation_by_wx)
    Button invitation_by_wx;
    @BindView(R.id.invitation_by_message)
    Button invitation_by_message;
    @BindView(R.id.invitation_by_email)
    Button invitation_by_email;


    /**
     * Created with this activity as its view, so its responses reach the overridden callbacks
     * below.
     */
    private AppointmentSuccessPresenter presenter = new AppointmentSuccessPresenter(this);

    /**
     * These two values are only passed on to ContactsInvitationActivity and never shown on this
     * screen.
     */
    private String virConfId;
    private String confNumParties;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_success);

        initLogic();

        initTopbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        OkHttpUtils.getInstance().cancelTag(AppointmentSuccessPresenter.class.getName());
    }

    @OnClick({R.id.toolbar_save, R.id.add_event, R.id.invitation_by_company, R.id.invitation_by_wx, R.id.invitation_by_message, R.id.invitation_by_email, R.id.copy_msg, R.id.btn_invite_bvrooms,  R.id.toolbar_back})
    public void click(View view)
    {
        Intent intent;
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_save:// 完成
                // Done opens HomeActivity with fragmentId set to 1 and finishes this screen, so
                // pressing back does not return here.
                intent = new Intent(this, HomeActivity.class);
                intent.putExtra("fragmentId", 1);
                startActivity(intent);
                finish();
                break;
            case R.id.add_event:// 添加到日程

                // If the permission check fails, the calendar screen is not opened.
                if (!CheckPermission.checkPermission(this)) {
                    return;
                }
                // The calendar screen gets the same meeting values this screen received, read back
                // from the presenter.
                intent = new Intent(this, AddToCaledarActivity.class);
                intent.putExtra("conf_name", presenter.getTheme());
                intent.putExtra("meetingId", presenter.getMeetingID());
                intent.putExtra("meetingInvitationMsg", presenter.getContent());
                intent.putExtra("startTime", presenter.getStartTime());
                intent.putExtra("durations", presenter.getDurations());
                intent.putExtra("cycle_meeting_end_time", presenter.getCycleMeetingEndTime());
                intent.putExtra("cycleMeeting", presenter.getCycleMeeting());

                startActivity(intent);
                break;
            case R.id.invitation_by_company: // 我司用户 邀请通讯录中的参会人
                intent = new Intent(this, ContactsInvitationActivity.class);
                intent.putExtra("virConfId", virConfId);
                intent.putExtra("confNumParties", confNumParties);
                startActivity(intent);
                break;
            case R.id.invitation_by_wx: // 微信

                invitation_WX();
                break;
            case R.id.invitation_by_message: // 短信
                invitation_Message();
                break;
            case R.id.invitation_by_email:// 邮件
                invitation_Email();
                break;
            case R.id.copy_msg:// 复制邀请内容到剪贴版
                invitation_CopyMsgToClipBoard();
                break;
            case R.id.btn_invite_bvrooms:// 邀请会议室
                // Requests the meeting's rooms with the current timestamp; the list is then
                // handled by whetherShowBvroomsDialog.
                presenter.getBVRoomsByConNo(presenter.getMeetingID(), DateUtil.getTimeStamp());
                break;
        }
    }

    @Override
    protected void initLogic()
    {
        super.initLogic();
        Intent intent = getIntent();
        virConfId = intent.getStringExtra("virConfId");
        confNumParties = intent.getStringExtra("confNumParties");
        presenter.setTheme(intent.getStringExtra("conf_name"));
        presenter.setMeetingID(intent.getStringExtra("meetingId"));
        presenter.setStartTime(intent.getStringExtra("startTime"));
        presenter.setDurations(intent.getStringExtra("durations"));
        presenter.setCycleMeetingEndTime(intent.getStringExtra("cycle_meeting_end_time"));
        presenter.setCycleMeeting(intent.getStringExtra("cycleMeeting"));

        // The language string resource picks the template locale, and both templates must be
        // loaded before getContent or getEmailContent return text.
        presenter.getMessageMode(language);
        presenter.getEmailMode(language);

        meetingTheme.setText(presenter.getTheme());
        meeting_ID.setText(presenter.getMeetingID());
        // The displayed start is the date part, a space, and the time converted from 24-hour
        // "HH:mm" to AM/PM form; the same stored start string is parsed once with each pattern.
        start_Time.setText(DateUtil.date2Str(DateUtil.str2Date(presenter.getStartTime(), "yyyy-MM-dd"), "yyyy-MM-dd") +
                " " + DateUtil.convert24ToAmPm(DateUtil.date2Str(DateUtil.str2Date(presenter.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "HH:mm")));
        duration_time.setText(presenter.updateDurations());

        presenter.getAllBVRooms(presenter.getMeetingID());



        // The company-contacts button is shown only when the cached flag equals 1; any other value
        // hides it.
        if (UserCache.getInstance().getIsContacts() == 1) {
            invitation_by_company.setVisibility(View.VISIBLE);
        } else {
            invitation_by_company.setVisibility(View.GONE);
        }

        // Each of the three share buttons is shown or hidden by its own CustomController switch.
        if(CustomController.Companion.getWeChatSharing()){
            invitation_by_wx.setVisibility(View.VISIBLE);
        } else { invitation_by_wx.setVisibility(View.GONE); }

        if(CustomController.Companion.getSmsSharing()){
            invitation_by_message.setVisibility(View.VISIBLE);
        } else { invitation_by_message.setVisibility(View.GONE); }

        if(CustomController.Companion.getEmailSharing()){
            invitation_by_email.setVisibility(View.VISIBLE);
        } else { invitation_by_email.setVisibility(View.GONE); }
    }

    @Override
    public void initTopbar() {
        super.initTopbar();
        toolBarTitle.setText(appointmentSuccess);
        toolBarSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAppointment(String val) {
    }

    @Override
    public void showBvroomsBtn(boolean val) {
        if (val) {
            btn_invite_bvrooms.setVisibility(View.VISIBLE);
        } else {
            btn_invite_bvrooms.setVisibility(View.GONE);
        }
    }

    @Override
    public void whetherShowBvroomsDialog(List<BvRoomsByConfNo> list) {
        // A null or empty list shows an info dialog instead of opening the room picker.
        if(list != null && list.size() > 0 ){
            // 打开会议室选择界面
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The list is stored as a Serializable, so the List implementation passed in must be
            // serializable or the cast throws.
            bundle.putSerializable("bvroomsdata", (Serializable) list);
            bundle.putString("meetingId", presenter.getMeetingID());
            intent.putExtras(bundle);
            intent.setClass(this,SelectBvRoomsActivity.class);
            startActivity(intent);
        } else {
            DialogUtil.showInfoDialog(this, getResources().getString(R.string.appointment_nomeeting_no));
        }

    }

    @Override
    public void invitation_WX() {
        checkInvatition();
        // If WeChat is not installed, the code shows message 406 and stops before any share
        // attempt.
        if (!WechatUtil.isWeixinAvilible(this)) {
            showInfo(406, noWechat);
            return;
        }
        // The shared text is the SMS-style content together with the meeting's join URL.
        WechatUtil.getInstance().shareText(presenter.getContent(), presenter.getJoinUrl());
    }

    @Override
    public void invitation_Message() {
        checkInvatition();
        // The message 406 error appears only when toWechatMessagePage returns false.
        if (!MessageUtils.toWechatMessagePage(this, presenter.getContent())) {
            showInfo(406, invate_message_error);
        }
    }

    @Override
    public void invitation_Email() {
        checkEmailInvatition();
        // Email uses the email template rather than getContent, and the confirmation appears
        // whatever the email step does.
        MessageUtils.toEmailMessagePage(this, presenter.getEmailContent());
        showInfo(406, invitaon_email);
    }

    @Override
    public void invitation_CopyMsgToClipBoard() {
        checkEmailInvatition();
        // The clipboard receives the email template text, not the SMS text.
        MessageUtils.CopyMsgToClipBoard(this, presenter.getEmailContent());
        showInfo(406, copy_msg_success);
    }

    /**
     * 检测微信邀请的信息是否为空
     */
    private void checkInvatition() {
        if (StringUtil.isEmpty(presenter.getContent())) {
            // todo 取不到内容怎么处理?
        }
    }

    /**
     * 检测邮件邀请的信息是否为空
     */
    private void checkEmailInvatition() {
        if (StringUtil.isEmpty(presenter.getEmailContent())) {
            // todo 取不到内容怎么处理?
        }
    }

    //弹出取消按钮的回调
    @Override
    public void invitation_Cancel() {

    }

    //弹出添加日历按钮的回调
    @Override
    public void invitation_addCalendar() {

    }
}
