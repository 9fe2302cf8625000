/*
 * Shows seven switches for in-meeting defaults and keeps each in step with stored preferences, the
 * BizVideoService SDK, or both. initViews first restores every switch from SharedPreferenceUtil or
 * from the SDK's getters. Only then does it register the activity as the change listener, so
 * restoring state triggers no writes. onCheckedChanged dispatches on the switch id: some switches
 * write only a preference key, some only call an SDK setter, and mute, driver mode and gallery do
 * both.
 */
package cn.priridex.vcpro.module.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity;

import com.kyleduo.switchbutton.SwitchButton;
import com.bramezo.sdk.util.SharedPreferenceUtil;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;

public class MeetingSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    @BindView(R.id.sb_auto_mute)
    SwitchButton sb_auto_mute;
    @BindView(R.id.sb_connect_voice)
    SwitchButton sb_connect_voice;
    @BindView(R.id.sb_close_camera)
    SwitchButton sb_close_camera;
    @BindView(R.id.sb_showMeetingtime)
    SwitchButton sb_showMeetingtime;
    @BindView(R.id.sb_disableDriveMode)
    SwitchButton sb_disableDriveMode;
    @BindView(R.id.sb_galleryVideoviewDisable)
    SwitchButton sb_galleryVideoviewDisable;
    @BindView(R.id.sb_disableShowVideoPreviewWhenJoinMeeting)
    SwitchButton sb_disableShowVideoPreviewWhenJoinMeeting;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_setting);
        initLogic();
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        toolBarBack.setText(R.string.setting);
        toolBarTitle.setText(R.string.setting_meeting_setting);
        // This screen has no save action; each switch takes effect as it is toggled, so the save
        // button is hidden.
        toolBarSave.setVisibility(View.GONE);
        initViews();
    }

    @OnClick(R.id.toolbar_back)
    public void clickEvents(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }



    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sb_connect_voice:
                // 保存的值与开关状态相反
                SharedPreferenceUtil.getInstance().setBoolean("auto_connect_voice", !isChecked);
                break;
            case R.id.sb_auto_mute:
                if (isChecked)
                    BizVideoService.getInstance(this).setMuteMyMicrophoneWhenJoinMeeting(true);
                else
                    BizVideoService.getInstance(this).setMuteMyMicrophoneWhenJoinMeeting(false);
                // The mute preference is stored alongside the SDK setting because initViews
                // restores this switch from preferences rather than from the SDK.
                SharedPreferenceUtil.getInstance().setBoolean("auto_mute", isChecked);
                break;
            // Meeting elapsed time is kept only in the SDK; initViews reads it back with
            // isEnableShowMyMeetingElapseTime, so no preference key is written.
            case R.id.sb_showMeetingtime:
                if (isChecked)
                    BizVideoService.getInstance(this).setEnableShowMyMeetingElapseTime(true);
                else
                    BizVideoService.getInstance(this).setEnableShowMyMeetingElapseTime(false);
                break;
            case R.id.sb_close_camera:
                // Only the "auto_open_camera" preference is written; this switch makes no SDK call
                // here.
                SharedPreferenceUtil.getInstance().setBoolean("auto_open_camera", isChecked);
                break;
            case R.id.sb_disableDriveMode:
                if (isChecked) {
                    BizVideoService.getInstance(this).setDisableDriverMode(true);
                    SharedPreferenceUtil.getInstance().setBoolean("auto_open_disable_drivemode", true);
                } else {
                    BizVideoService.getInstance(this).setDisableDriverMode(false);
                    SharedPreferenceUtil.getInstance().setBoolean("auto_open_disable_drivemode", false);
                }
                break;
            case R.id.sb_galleryVideoviewDisable:
                if (isChecked) {
                    BizVideoService.getInstance(this).setGalleryVideoViewDisable(true);
                    SharedPreferenceUtil.getInstance().setBoolean("auto_open_disablegallery", true);
                } else {
                    BizVideoService.getInstance(this).setGalleryVideoViewDisable(false);
                    SharedPreferenceUtil.getInstance().setBoolean("auto_open_disablegallery", false);
                }
                break;
            // Like the elapsed-time switch, this setting lives only in the SDK and is read back
            // with isDisableShowVideoPreviewWhenJoinMeeting.
            case R.id.sb_disableShowVideoPreviewWhenJoinMeeting:
                if (isChecked)
                    BizVideoService.getInstance(this).setDisableShowVideoPreviewWhenJoinMeeting(true);
                else
                    BizVideoService.getInstance(this).setDisableShowVideoPreviewWhenJoinMeeting(false);
                break;
            default:
                BizVideoService.getInstance(this).setMuteMyMicrophoneWhenJoinMeeting(true);
        }
    }

    // 初始化配置
    private void initViews() {
        // The stored connect-voice flag is inverted back on read. Turning the switch on stores
        // false, which reads back as !false, so the switch shows on again. With no stored value,
        // the default false also shows it on.
        sb_connect_voice.setChecked(
                !SharedPreferenceUtil.getInstance().getBoolean("auto_connect_voice", false)
        );
        // Missing preference keys default to false, so on a first launch these switches start off.
        sb_auto_mute.setChecked(SharedPreferenceUtil.getInstance().getBoolean("auto_mute", false));
        sb_close_camera.setChecked(SharedPreferenceUtil.getInstance().getBoolean("auto_open_camera", false));
        sb_disableDriveMode.setChecked(SharedPreferenceUtil.getInstance().getBoolean("auto_open_disable_drivemode", false));
        sb_galleryVideoviewDisable.setChecked(SharedPreferenceUtil.getInstance().getBoolean("auto_open_disablegallery", false));
        if (BizVideoService.getInstance(this).isEnableShowMyMeetingElapseTime()) {
            sb_showMeetingtime.setChecked(true);
        } else {
            sb_showMeetingtime.setChecked(false);
        }
        if (BizVideoService.getInstance(this).isDisableShowVideoPreviewWhenJoinMeeting()) {
            sb_disableShowVideoPreviewWhenJoinMeeting.setChecked(true);
        } else {
            sb_disableShowVideoPreviewWhenJoinMeeting.setChecked(false);
        }

        // Listeners are registered after all setChecked calls; registering first would make
        // restoring state rewrite the preferences and repeat the SDK calls.
        sb_connect_voice.setOnCheckedChangeListener(this);
        sb_auto_mute.setOnCheckedChangeListener(this);
        sb_showMeetingtime.setOnCheckedChangeListener(this);
        sb_close_camera.setOnCheckedChangeListener(this);
        sb_disableDriveMode.setOnCheckedChangeListener(this);
        sb_galleryVideoviewDisable.setOnCheckedChangeListener(this);
        sb_disableShowVideoPreviewWhenJoinMeeting.setOnCheckedChangeListener(this);
    }

}
