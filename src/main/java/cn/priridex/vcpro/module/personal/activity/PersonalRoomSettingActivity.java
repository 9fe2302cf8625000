/*
 * Shows and edits the personal meeting room's settings: the room number, the host key and the
 * join-before-host switch. initLogic fills the toolbar and default values, then asks the presenter
 * for the current settings, which arrive in resetMsg. The host key is edited in
 * HostPasswordActivity, started for result, and the done button hands off to the presenter's
 * MeetingEdit. As the presenter's view, the activity turns its UI state back into request values:
 * the switch becomes 1 or 0, and the placeholder becomes "". It also supplies the localized result
 * messages, and it shows a message and closes once the edit succeeds.
 */
package cn.priridex.vcpro.module.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.module.appointment.activity.HostPasswordActivity;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.personal.presenter.PersonalMeetingSettingPresenter;
import cn.priridex.vcpro.module.personal.presenter.PersonalMeetingSettingView;

import com.kyleduo.switchbutton.SwitchButton;
import com.bramezo.sdk.util.StringUtil;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 个人会议室设置：主持人密钥和允许与会者在主持人前加入
 */
public class PersonalRoomSettingActivity extends BaseActivity implements PersonalMeetingSettingView {
    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    @BindView(R.id.meeting_id_show)
    TextView meetingIdShow;// 个人会议号
    @BindView(R.id.sb_allow_front_moderator)
    SwitchButton frontBeforeHost;// 允许与会者在主持人前加入
    @BindView(R.id.host_password_show)
    TextView hostPasswordShow;// 主持人密钥

    @BindString(R.string.request_modify_personal_room_success)
    String request_meeting_success;
    @BindString(R.string.request_modify_personal_room_failed)
    String request_meeting_falied;
    @BindString(R.string.room_seeting_hostkey_null)
    String hostKeyNull;
    @BindString(R.string.optional)
    String optional;
    @BindString(R.string.personal_room_setting)
    String personalRoomSetting;
    @BindString(R.string.back)
    String back;

    /**
     * Created with this activity as its view when the activity object is constructed, before
     * onCreate runs.
     */
    private PersonalMeetingSettingPresenter presenter = new PersonalMeetingSettingPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_room_setting);
        // Must follow setContentView, because initLogic writes to views of this layout.
        initLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkHttp request tagged with the presenter's class name, so such a request
        // cannot call back into this finished screen.
        OkHttpUtils.getInstance().cancelTag(PersonalMeetingSettingPresenter.class.getName());
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        toolBarBack.setText(back);
        toolBarTitle.setText(personalRoomSetting);
        toolBarSave.setText(R.string.done);
        // The cached room number shows at once; resetMsg later overwrites it with the server's
        // meeting number.
        meetingIdShow.setText(UserCache.getInstance().getPmiId());
        // The placeholder stands until the server reply replaces it.
        hostPasswordShow.setText(optional);
        // The current host key and join-before-host setting come back through resetMsg.
        presenter.serverGetMeetingMsg();
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_save, R.id.turn_host_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_save:
                // The presenter was given this activity, so it can read getPassword and
                // getFrontBeforeHost from it; success comes back through
                // personalMeetingSettingSuccess.
                presenter.MeetingEdit();
                break;
            case R.id.turn_host_password:
                Intent intent = new Intent(this, HostPasswordActivity.class);
                intent.putExtra("fromPage", "3");
                // When no key is set, this passes the placeholder text rather than an empty
                // string.
                intent.putExtra("conf_password", hostPasswordShow.getText().toString());
                // Request code 102 is the one onActivityResult checks for.
                startActivityForResult(intent, 102);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, another request code or missing data leaves the shown key unchanged.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            // An empty password shows the "optional" placeholder, as MeetingEditActivity does.
            hostPasswordShow.setText(StringUtil.isEmpty(data.getStringExtra("conf_password")) ? optional : data.getStringExtra("conf_password"));
        }
    }

    @Override
    public void personalMeetingSettingSuccess() {
        // Reports success before closing the screen.
        showInfo(406, request_meeting_success);
        finish();
    }

    @Override
    public void resetMsg(Meeting meeting) {
        meetingIdShow.setText(meeting.getMeetingNumber());
        // A null or empty host key from the server shows the placeholder.
        hostPasswordShow.setText(StringUtil.isEmpty(meeting.getHostKey()) ? optional : meeting.getHostKey());
        // The switch is on only for the exact string "1"; null, "0" or any other value turns it
        // off.
        frontBeforeHost.setChecked("1".equals(meeting.getOptionJbh()));
    }

    @Override
    public int getFrontBeforeHost() {
        return frontBeforeHost.isChecked() ? 1 : 0;
    }

    @Override
    public String getPassword() {
        // Reverses the placeholder substitution, so a room without a key sends "" rather than the
        // placeholder word.
        return hostPasswordShow.getText().toString().equals(optional) ? "" : hostPasswordShow.getText().toString();
    }

    /**
     * This getter and the two around it hand the presenter the bound localized texts for modify
     * failure, empty host key and modify success.
     */
    @Override
    public String getRequest_modify_meeting_falied() {
        return request_meeting_falied;
    }

    @Override
    public String getRequset_hostKey_null() {
        return hostKeyNull;
    }

    @Override
    public String getRequest_modify_meeting_success() {
        return request_meeting_success;
    }
}
