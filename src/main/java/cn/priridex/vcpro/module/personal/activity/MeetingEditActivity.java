/*
 * Edits one existing meeting, named by the "meetingNumber" intent extra, with MeetingEditPresenter
 * doing the loading and the network work while the activity supplies values through
 * MeetingEditView getters. initLogic shows or hides rows for three kinds of user taken from
 * UserCache (new concurrency user, older share user, ordinary user) and then asks the presenter to
 * load the meeting; resetTimePicker and ordinaryPush are the view callbacks that fill the form.
 * Date, time and duration pickers, sub-pages and dialogs change the fields, and most time changes
 * query the remaining parties again. Save gathers every field, checks the party count for
 * concurrency users and calls presenter.MeetingEdit. On success the calendar entry is rewritten
 * from selectAllYMDHM and selectDuration, then the activity finishes with RESULT_OK.
 */
package cn.priridex.vcpro.module.personal.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.DialogInfoClickListener;
import cn.priridex.vcpro.common.interfaces.DialogInputParties;
import cn.priridex.vcpro.common.util.CalanderUtil;
import cn.priridex.vcpro.common.util.LocalUtil;
import cn.priridex.vcpro.common.util.TimeZoneUtil;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.common.view.dialog.NumberPickerUtil;
import cn.priridex.vcpro.common.view.dialog.NumberPickerView;
import cn.priridex.vcpro.config.PririDexClientConfig;
import cn.priridex.vcpro.im.NetEaseIMUtils;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.module.appointment.activity.ChangeNameActivity;
import cn.priridex.vcpro.module.appointment.activity.HostPasswordActivity;
import cn.priridex.vcpro.module.appointment.activity.StartEarlyTimeActivity;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.personal.presenter.MeetingEditPresenter;
import cn.priridex.vcpro.module.personal.presenter.MeetingEditView;

import com.kyleduo.switchbutton.SwitchButton;
import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.LogUtil;
import com.bramezo.sdk.util.NetworkUtil;
import com.bramezo.sdk.util.NumberUtil;
import com.bramezo.sdk.util.StringUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Date;

/**
 * 会议编辑界面
 */
public class MeetingEditActivity extends BaseActivity implements MeetingEditView,NumberPickerView,
        DialogInfoClickListener,CompoundButton.OnCheckedChangeListener,DialogInputParties{
    /**
     * Toolbar views whose texts are set in initLogic: back finishes the activity and save runs the
     * edit request in goSubPage.
     */
    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;

    @BindView(R.id.conf_name)
    TextView conf_Name;// 会议名
    @BindView(R.id.conf_password)
    TextView conf_password;// 会议密码

    /**
     * Text starts with "yyyy-MM-dd" followed by a weekday tail from DateUtil.convertWithWeektail.
     * getSelectedTime takes the first ten characters and numberPickerClickYes splits on the first
     * space, so the date part must stay first.
     */
    @BindView(R.id.editText_date)
    EditText editTextDate;// 会议日期
    /**
     * Shows the time in AM/PM form. Every reader converts it back with
     * DateUtil.convertAmPmTo24Hour before building a timestamp.
     */
    @BindView(R.id.editText_time)
    EditText editTextTime;// 会议时间
    /**
     * Duration hours and minutes are kept as plain integer text. Save computes hours*60+minutes,
     * so "1" and "30" give "90"; non-numeric text makes Integer.parseInt throw.
     */
    @BindView(R.id.editText_duration_hour)
    EditText editTextHours;// 会议时长:时
    @BindView(R.id.editText_duration_minutes)
    EditText editTextMinutes;// 会议时长:分

    @BindView(R.id.sb_host_video_open)
    SwitchButton hostVideoOpen;// 演讲者视频
    @BindView(R.id.sb_participants_video_open)
    SwitchButton particpantsVideoOpen;// 与会者视频
    /**
     * Company push row. Its checkbox decides pushStreamStatus ("1" or "0") on save.
     */
    @BindView(R.id.ll_livecompany)
    LinearLayout ll_livecompany;//推流语言控件
    @BindView(R.id.cb_livecompany)
    CheckBox cb_livecompany;// 公司推流
    @BindView(R.id.ll_livediytuiliu)
    LinearLayout ll_livediytuiliu;//推流语言控件
    /**
     * Custom push checkbox. isDiyLive turns its checked state into 1 or 0 for the edit request.
     */
    @BindView(R.id.cb_livediytuiliu)
    CheckBox cb_livediytuiliu;// 自定义推流
    @BindView(R.id.ll_livediytuiliudata)
    LinearLayout ll_livediytuiliudata;//推流语言控件（自定义推流时显示）
    /**
     * Custom stream address, key and watch URL. They are filled by ordinaryPush and sent trimmed
     * by the three getters below.
     */
    @BindView(R.id.et_videoStreamUrl)
    EditText et_videoStreamUrl;// 推流地址
    @BindView(R.id.et_videoStreamSecretKey)
    EditText et_videoStreamSecretKey;// 推流密钥
    @BindView(R.id.et_livingUrl)
    EditText et_livingUrl;// 观看地址
    @BindView(R.id.sb_allow_front_moderator)
    SwitchButton frontBeforHost;// 允许与会者在主持人前加入
    @BindView(R.id.rl_watermark)
    RelativeLayout rl_watermark; // 等待页面水印
    @BindView(R.id.sb_watermark)
    SwitchButton sb_watermark;// 等待页面水印控件
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.ll_duration)
    LinearLayout ll_duration;
    @BindView(R.id.tv_show_hide)
    TextView tv_show_hide;
    /**
     * True while the stream key is shown as plain text. It starts false and is flipped by each tap
     * on tv_show_hide.
     */
    private boolean hiheOrshowStatus;

    @BindView(R.id.turn_change_time_zone)
    RelativeLayout turn_Change_time_zone;//时区修改
    @BindView(R.id.rl_loginzoom)
    RelativeLayout rl_loginzoom;//登录区域控件
    @BindView(R.id.sb_loginzoom)
    SwitchButton sb_loginzoom; // 登录区域
    @BindView(R.id.turn_cycle_meeting)
    RelativeLayout turn_cycle_meeting;//周期会议
    @BindView(R.id.turn_room_parties)
    RelativeLayout turn_rooms_parties;//会议室与会方选项

    @BindView(R.id.rl_conurrence_setconfparties)
    RelativeLayout rl_conurrence_setconfparties;//并发设置与会方
    @BindView(R.id.tv_concurrence_confparties)
    TextView tv_concurrence_confparties;//并发设置与会方人数
    @BindView(R.id.rooms_parties)
    TextView rooms_parties;//并发设置与会方人数
    @BindView(R.id.cycle_meeting_show)
    TextView cycleMeetingShow;//周期会议是否打开YES:是 NO:否
    @BindView(R.id.time_zones_show)
    TextView timeZoneShow;//时区
    /**
     * Time zone used to turn the local start time into GMT on save. It starts as the device
     * default and is replaced by a request code 107 result.
     */
    private  String timeZoneId;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.rl_earlyTime)
    RelativeLayout rl_earlyTime;//提前开启会议
    @BindView(R.id.tv_earlyTime)
    TextView tv_earlyTime;//提前开启会议时间
    /**
     * Holds the displayed early-start label text, not a number of minutes. It is passed to the
     * presenter as is, and goSubPage matches it against the four advance_* strings to pick a
     * position.
     */
    private String positionEarlyTime="";
    @BindView(R.id.tvAvailableHours)
    TextView tvAvailableHours;//并发会议-限制时间的显示
    @BindView(R.id.rlCheckTime)
    RelativeLayout rlCheckTime;//并发会议-点击查看可提前时间段
    @BindView(R.id.rlMaxSelectParties)
    RelativeLayout rlMaxSelectParties;//并发会议-会议类型-可选最大与会方
    @BindView(R.id.tvMaxParties)
    TextView tvMaxParties;//并发会议-会议类型-可选最大与会方

    @BindView(R.id.sb_interactivelive)
    SwitchButton sb_interactivelive;//互动直播开关
    @BindView(R.id.rl_interactivelive)
    RelativeLayout rl_interactivelive;//互动直播布局
    @BindView(R.id.sb_waitingroom)
    SwitchButton sb_waitingroom;//等待室开关
    @BindView(R.id.rl_waitingroom)
    RelativeLayout rl_waitingroom;//等待室布局
    @BindView(R.id.rl_interpretation)
    RelativeLayout rl_interpretation;//口译
    @BindView(R.id.sb_interpretation)
    SwitchButton sb_interpretation;//口译开关

    /**
     * Start time and duration in minutes as loaded, stored by resetTimePicker.
     */
    private String mStartTime;
    private int mDurations;

    /**
     * Message texts handed to the presenter through the getRequest_* getters.
     */
    @BindString(R.string.request_modify_meeting_success)
    String request_modify_meeting_success;
    @BindString(R.string.request_modify_meeting_error)
    String request_modify_meeting_error;
    @BindString(R.string.request_modify_meeting_conflict)
    String request_modify_meeting_conflict;
    @BindString(R.string.request_modify_meeting_no_durations)
    String request_modify_meeting_no_durations;
    @BindString(R.string.invalid_time_select_early)
    String invalid_time_select_early;
    @BindString(R.string.yes)
    String yes;
    @BindString(R.string.no)
    String no;
    @BindString(R.string.personal_list_edit)
    String appointment;
    @BindString(R.string.optional)
    String optional;

    /**
     * Created with this view at field initialisation. onDestroy cancels its requests by the
     * presenter's class name as tag.
     */
    private MeetingEditPresenter presenter = new MeetingEditPresenter(this);
    /**
     * Start as "yyyy-MM-dd HH:mm:ss" and duration in minutes, used to rebuild the calendar entry
     * after a successful edit. They are set from the loaded meeting and overwritten by each
     * accepted picker choice.
     */
    private String selectAllYMDHM;
    private int selectDuration;
    /**
     * Id of the meeting being edited, read from the intent and reused in every remaining-parties
     * query.
     */
    private String meetingNumber;

    /*小时选项 00-23*/
    String[] hours = new String[24];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initLogic, because initLogic writes to its views at once.
        setContentView(R.layout.activity_meeting_edit);
        initLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any in-flight requests tagged with the presenter's class name, so no response is
        // handled after the activity is gone.
        OkHttpUtils.getInstance().cancelTag(MeetingEditPresenter.class.getName());
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        toolBarBack.setText(R.string.personal);
        toolBarTitle.setText(R.string.personal_list_edit);
        toolBarSave.setText(R.string.done);
        // The shown name and timeZoneId both come from the device default, so they match until a
        // time zone result replaces both.
        timeZoneShow.setText(TimeZoneUtil.getTimeZoneUtil().getDefaultTimeZoneName());
        timeZoneId=TimeZoneUtil.getTimeZoneUtil().getDefaultTimeZoneId();
        tvAvailableHours.setVisibility(View.GONE);
        // Both switches report to onCheckedChanged, which takes no action for either id.
        sb_interactivelive.setOnCheckedChangeListener(this);
        sb_watermark.setOnCheckedChangeListener(this);
        // Three layouts follow. Concurrency 1 gets the editable time, duration and party count.
        // Other share users get the read-only time and duration texts plus the room-parties row.
        // Everyone else gets editable time and the cycle row, with the waiting room only when
        // isBfzs is set.
        if (UserCache.getInstance().isShareUser()) {// 是并发用户
            if (UserCache.getInstance().getIsConcurrency()==1){// 是新版并发用户
                turn_Change_time_zone.setVisibility(View.VISIBLE);
                ll_time.setVisibility(View.VISIBLE);
                ll_duration.setVisibility(View.VISIBLE);
                rl_earlyTime.setVisibility(View.VISIBLE);
                turn_cycle_meeting.setVisibility(View.GONE);//周期会议不显示
                turn_rooms_parties.setVisibility(View.GONE);// 会议室与会方时长不显示
                rlCheckTime.setVisibility(View.GONE);
                // With auto-increase on and a positive initial capacity, the party count is preset
                // to that capacity and both selectors are hidden. Save then sends that value
                // without user input.
                if (UserCache.getInstance().isAutoIncreaseCapacity()&&UserCache.getInstance().getInitCapacity()>0){//登录配置开启智能与会方，并且配置了初始化值
                    tv_concurrence_confparties.setText(UserCache.getInstance().getInitCapacity()+"");
                    rl_conurrence_setconfparties.setVisibility(View.GONE);
                    rlMaxSelectParties.setVisibility(View.GONE);
                }else {
                    rl_conurrence_setconfparties.setVisibility(View.VISIBLE);//与会方人数选择
                    rlMaxSelectParties.setVisibility(View.VISIBLE);
                }
                rl_waitingroom.setVisibility(View.VISIBLE);
            }else {// 是旧版并发用户
                turn_rooms_parties.setVisibility(View.VISIBLE);// 会议室与会方时长显示
                tv_time.setVisibility(View.VISIBLE);
                tv_duration.setVisibility(View.VISIBLE);
                rl_earlyTime.setVisibility(View.VISIBLE);
                turn_cycle_meeting.setVisibility(View.GONE);
                turn_Change_time_zone.setVisibility(View.GONE);
                ll_time.setVisibility(View.GONE);
                ll_duration.setVisibility(View.GONE);
                rl_conurrence_setconfparties.setVisibility(View.GONE);
                rlCheckTime.setVisibility(View.GONE);
                rlMaxSelectParties.setVisibility(View.GONE);
                rl_waitingroom.setVisibility(View.GONE);
            }
        } else {
            turn_rooms_parties.setVisibility(View.GONE);// 会议室与会方时长隐藏
            ll_time.setVisibility(View.VISIBLE);
            ll_duration.setVisibility(View.VISIBLE);
            turn_cycle_meeting.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.GONE);
            tv_duration.setVisibility(View.GONE);
            rl_earlyTime.setVisibility(View.GONE);
            rl_conurrence_setconfparties.setVisibility(View.GONE);
            rlCheckTime.setVisibility(View.GONE);
            rlMaxSelectParties.setVisibility(View.GONE);
            if (UserCache.getInstance().isBfzs()){
                rl_waitingroom.setVisibility(View.VISIBLE);
            }else {
                rl_waitingroom.setVisibility(View.GONE);
            }
        }
        // The login-zone row is offered only when the user's watermark setting is 1.
        if (UserCache.getInstance().getWatermark() == 1) {//登录水印开关
            rl_loginzoom.setVisibility(View.VISIBLE);//设置登录区域 打开显示 关闭隐藏
        }else {
            rl_loginzoom.setVisibility(View.GONE);
        }
        // Turning the login zone off hides the watermark row and forces the watermark switch off,
        // so save then always sends watermark 0.
        sb_loginzoom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkbox, boolean b) {
                if (b){
                    rl_watermark.setVisibility(View.VISIBLE);
                }else {
                    rl_watermark.setVisibility(View.GONE);
                    sb_watermark.setCheckedImmediately(false);
                }
            }
        });
        // The presenter needs the meeting number before getMeetingMsg, because that call loads the
        // meeting to edit.
        meetingNumber=getIntent().getStringExtra("meetingNumber");
        presenter.setMeetingNumber(meetingNumber);
        presenter.getMeetingMsg();
        // Fills the 24 hour labels as two digits, so i=7 becomes "07" and i=15 stays "15". The
        // same array feeds the start-time picker and the duration-hours picker.
        for (int i=0;i<hours.length;i++){
            if (i<10){
                hours[i]="0"+i;
            }else {
                hours[i]=""+i;
            }
        }
    }

    @OnClick({
            R.id.tv_show_hide,
            R.id.rl_earlyTime,
            R.id.rl_conurrence_setconfparties,
            R.id.turn_host_password,
            R.id.turn_change_name,
            R.id.turn_change_time_zone,
            R.id.toolbar_back,
            R.id.toolbar_save,
            R.id.turn_room_parties,
            R.id.editText_date,
            R.id.editText_time,
            R.id.editText_duration_hour,
            R.id.editText_duration_minutes
    })
    public void goSubPage(View view) {
        // One handler for every clickable row. Picker and dialog results come back through
        // numberPickerClickYes, inputPartiesSure and onActivityResult.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_show_hide:
                // Toggles the stream key between a masked password and visible text, and sets the
                // label to the action the next tap will perform.
                if (hiheOrshowStatus){
                    hiheOrshowStatus=false;
                    tv_show_hide.setText(getResources().getString(R.string.show));
                    //密码
                    et_videoStreamSecretKey.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else {
                    hiheOrshowStatus=true;
                    tv_show_hide.setText(getResources().getString(R.string.hide));
                    //可见
                    et_videoStreamSecretKey.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.editText_date://选择日期
                NumberPickerUtil.showDatePicker(this, this, 1);
                break;
            case R.id.editText_time://选择时间
                // The time picker opens on the current field value in 24-hour form.
                NumberPickerUtil.showTimePicker(this, this,hours,DateUtil.getMinute(), DateUtil.convertAmPmTo24Hour(editTextTime.getText().toString()));
                break;
            case R.id.editText_duration_hour://选择时长：时
                // Type 3 offers 0 to 23 hours from the same two-digit labels. Type 4 offers the
                // minute list, and its chosen index is later multiplied by 15.
                NumberPickerUtil.showNumberPicker(this, hours, this, 3);
                break;
            case R.id.editText_duration_minutes://选择时长：分
                NumberPickerUtil.showNumberPicker(this, DateUtil.getMinute2(), this, 4);
                break;
            case R.id.toolbar_save:
                // The video switches are sent as "1" for on and "2" for off. Join-before-host uses
                // "1" and "0" instead.
                String hostSwitchOpen = hostVideoOpen.isChecked() ? "1" : "2";
                presenter.setOptionVideoHost(hostSwitchOpen);
                String particpantsSwitchOpen = particpantsVideoOpen.isChecked() ? "1" : "2";
                presenter.setOptionVideoParticipants(particpantsSwitchOpen);
                String frontBeforHostOpen=frontBeforHost.isChecked() ? "1" : "0";
                presenter.setOptionJbh(frontBeforHostOpen);
                //是否开启推流功能
                String pushStreamStatus=cb_livecompany.isChecked() ? "1" : "0";
                presenter.setPushStreamStatus(pushStreamStatus);
                presenter.setWatermark(sb_watermark.isChecked() ? 1 : 0);
                // The early-start label is read from the view on every save, so it reflects the
                // last value set by resetTimePicker or the early-time page.
                String partiesText = tv_concurrence_confparties.getText().toString().trim();
                positionEarlyTime = tv_earlyTime.getText().toString().trim();
                // Concurrency users must give a party count from 2 up to the account's max
                // capacity, and no higher than the available maximum stored by
                // updateConCurrenceMaxParties. With capacity 50 and 20 available, 30 passes the
                // first check but fails the second.
                if (UserCache.getInstance().getIsConcurrency()==1){
                    if (TextUtils.isEmpty(tv_concurrence_confparties.getText().toString().trim())){
                        ToastUtil.show(R.string.please_enter_parties);
                        return;
                    }
                    if (!(2 <= Long.parseLong(partiesText) && Long.parseLong(partiesText) <= UserCache.getInstance().getMaxCapacity())) {
                        ToastUtil.show(String.format(getResources().getString(R.string.please_enter_meeting_parties2), UserCache.getInstance().getMaxCapacity()));
                        return;
                    }
                    if (2 <= Long.parseLong(partiesText) && Long.parseLong(partiesText) > NetEaseIMUtils.getInstance().getConCurrencyIdMaxParties()) {
                        ToastUtil.show(getResources().getString(R.string.concurrency_curernttime_maxparties_try_again));
                        return;
                    }
                    // The start is converted to GMT with timeZoneId and the duration is sent in
                    // minutes as a string. Only this branch sends the early-start label and the
                    // party count.
                    presenter.MeetingEdit( DateUtil.convert2GMTTime(getSelectedTime(),timeZoneId),
                            (Integer.parseInt(editTextHours.getText().toString()) * 60 + Integer.parseInt(editTextMinutes.getText().toString()))+"",
                            conf_Name.getText().toString(), getHostkey(),
                                positionEarlyTime,partiesText,isDiyLive()+"",getLiveStreamURL(),getLiveStreamKey(),getLivingUrl(),getInterpretation(),getWaitingRoomState());

                }else if (UserCache.getInstance().isShareUser()){
                    // Share users without concurrency and ordinary users send the same request,
                    // with empty early-start and party values.
                    presenter.MeetingEdit( DateUtil.convert2GMTTime(getSelectedTime(),timeZoneId),
                            (Integer.parseInt(editTextHours.getText().toString()) * 60 + Integer.parseInt(editTextMinutes.getText().toString()))+"",
                            conf_Name.getText().toString(), getHostkey(),
                            "","",isDiyLive()+"",getLiveStreamURL(),getLiveStreamKey(),getLivingUrl(),getInterpretation(),getWaitingRoomState());
                }else {
                    presenter.MeetingEdit( DateUtil.convert2GMTTime(getSelectedTime(),timeZoneId),
                            (Integer.parseInt(editTextHours.getText().toString()) * 60 + Integer.parseInt(editTextMinutes.getText().toString()))+"",
                            conf_Name.getText().toString(), getHostkey(),
                            "","",isDiyLive()+"",getLiveStreamURL(),getLiveStreamKey(),getLivingUrl(),getInterpretation(),getWaitingRoomState());
                }
                break;
            case R.id.turn_change_name:
                // Request codes 101 and 102 are matched in onActivityResult to take back the new
                // name or password.
                Intent intent = new Intent(this, ChangeNameActivity.class);
                intent.putExtra("fromPage", "2");
                intent.putExtra("conf_name", conf_Name.getText().toString());
                startActivityForResult(intent, 101);
                break;
            case R.id.turn_host_password:
                Intent host = new Intent(this, HostPasswordActivity.class);
                host.putExtra("fromPage", "2");
                host.putExtra("conf_password", conf_password.getText().toString());
                startActivityForResult(host, 102);
                break;
            case R.id.turn_change_time_zone:
                // The time zone row only shows an information dialog and does not open a zone
                // picker.
                DialogUtil.showInfoDialog(this,"",getResources().getString(R.string.system_change));
                break;
            case R.id.rl_earlyTime://选择提前开启时间
                // Only concurrency users can change the early start, and only when online.
                // Offline, showError is called with 401.
                if (UserCache.getInstance().getIsConcurrency()==1) {
                    if (!NetworkUtil.isNetworkAvailable()){
                        showError(401, null, null);
                        return;
                    }
                    intent= new Intent(this, StartEarlyTimeActivity.class);
                    intent.putExtra("earlyTime", positionEarlyTime);
                    // Maps the current label to positions 0 to 3. A label matching none of them
                    // sends no position extra.
                    if (positionEarlyTime.equals(getResources().getString(R.string.advance_no))) {
                        intent.putExtra("earlyTimePosition", "0");
                    } else if (positionEarlyTime.equals(getResources().getString(R.string.advance_30))) {
                        intent.putExtra("earlyTimePosition", "1");
                    } else if (positionEarlyTime.equals(getResources().getString(R.string.advance_60))) {
                        intent.putExtra("earlyTimePosition", "2");
                    } else if (positionEarlyTime.equals(getResources().getString(R.string.advance_120))) {
                        intent.putExtra("earlyTimePosition", "3");
                    }
                    startActivityForResult(intent, 1009);
                }
                break;
            case R.id.rl_conurrence_setconfparties://并发设置与会方
                // The entered number comes back through inputPartiesSure.
                DialogUtil.inputPartiesDialog(this,getResources().getString(R.string.number_of_meeting_rooms),getResources().getString(R.string.please_enter_parties),getResources().getString(R.string.setting_sure), getResources().getString(R.string.personal_remove_no), this);
                break;
            default:
                break;
        }
    }

    public String getSelectedTime() {
        // Builds "yyyy-MM-dd HH:mm:ss" from the first ten characters of the date field and the
        // 24-hour time plus ":00", which is the form passed to DateUtil.convert2GMTTime on save.
        return editTextDate.getText().toString().substring(0, 10) + " " + getInputTime()+":00";
    }

    public String getInputTime() {
        return DateUtil.convertAmPmTo24Hour(editTextTime.getText().toString());
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pages and results without data leave the form unchanged.
        if (resultCode==Activity.RESULT_OK && data!=null){
            switch (requestCode){
                case 101://会议室名
                    conf_Name.setText(data.getStringExtra("conf_name"));
                    break;
                case 102://会议室密码
                    // An empty password result shows the optional placeholder instead.
                    conf_password.setText(StringUtil.isEmpty(data.getStringExtra("conf_password"))?optional :data.getStringExtra("conf_password"));
                    break;
                case 107://时区选择
                    timeZoneShow.setText(data.getStringExtra("timeZoneName"));
                    timeZoneId=data.getStringExtra("timeZoneId");
                    break;
                case 1009://提前开启会议时长
                    tv_earlyTime.setText(data.getStringExtra("earlyTime"));
                    // The label is kept in positionEarlyTime as well, so the next visit preselects
                    // it.
                    positionEarlyTime=data.getStringExtra("earlyTime");
                    break;
                case 6://会议管理-修改会议-会议室与会方个数
                    tv_concurrence_confparties.setText(data.getStringExtra("confParties"));//设置会议室与会方个数
                    break;
            }
        }
    }
    @Override
    public void resetTimePicker(String time, int duration, String name,
                                Boolean switch1, Boolean switch2,
                                Boolean switch3, String pwd, String parties, int cycleType, int earlyTimeLong) {
        // Fills the form from the loaded meeting, and its values are the baseline for the calendar
        // update until a picker changes them.
        selectAllYMDHM= time;
        selectDuration=duration;
        /*修改时间，是本月 本日*/
        editTextDate.setText(DateUtil.convertWithWeektail(
                DateUtil.date2Str(DateUtil.str2Date(time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"),LocalUtil.isLanguageZH()));
        // The loaded time must parse as "yyyy-MM-dd HH:mm:ss". Only its date and hour-minute parts
        // are shown.
        editTextTime.setText(DateUtil.convert24ToAmPm(DateUtil.date2Str(DateUtil.str2Date(time, "yyyy-MM-dd HH:mm:ss"), "HH:mm")));
        String appointTime = DateUtil.date2Str(DateUtil.str2Date(time, "yyyy-MM-dd HH:mm"));
          // Splits total minutes into fields, so 95 gives "1" hours and "35" minutes.
          editTextHours.setText(Integer.toString(duration / 60));
        editTextMinutes.setText(Integer.toString(duration % 60));
        /*修改总时长*/
        tv_time.setText(appointTime);
        String hours=getResources().getString(R.string.hour);
        String min=getResources().getString(R.string.min);
        // Pads only minutes 1 to 9, so 65 shows 1, the hour label, "05" and the minute label,
        // while 60 shows "0" minutes unpadded.
        tv_duration.setText(duration/60+hours+((duration%60<10) &&(duration%60>0)?("0"+(duration%60)):(duration%60))+min);
        conf_Name.setText(name);
        // switch1 drives join-before-host, switch2 host video and switch3 participant video.
        hostVideoOpen.setChecked(switch2);
        particpantsVideoOpen.setChecked(switch3);
        frontBeforHost.setChecked(switch1);
        if (pwd!=null && pwd.length()>0){
            conf_password.setText(pwd);
        }
        // Concurrency users see the party count in the editable field, and other share users in
        // the read-only room-parties text.
        if (UserCache.getInstance().getIsConcurrency()==1){//并发设置与会方人数
            tv_concurrence_confparties.setText(parties);
        }else if (UserCache.getInstance().isShareUser()){
            rooms_parties.setText(parties);
        }
        cycleMeetingShow.setText(cycleType==2?yes:no);
        // Only 0, 30, 60 or 120 minutes set a label. Any other value leaves the current text,
        // which then becomes positionEarlyTime.
        if (earlyTimeLong==0){
            tv_earlyTime.setText(getResources().getString(R.string.advance_no));
        }else if (earlyTimeLong==30){
            tv_earlyTime.setText(getResources().getString(R.string.advance_30));
        }else if (earlyTimeLong==60){
            tv_earlyTime.setText(getResources().getString(R.string.advance_60));
        }else if (earlyTimeLong==120){
            tv_earlyTime.setText(getResources().getString(R.string.advance_120));
        }
        positionEarlyTime=tv_earlyTime.getText().toString().trim();
        this.mStartTime=time;
        this.mDurations=duration;
        // Asks for the remaining parties for the loaded slot, leaving out this meeting by its
        // number.
        presenter.getReMainNumPartis(MeetingEditActivity.this, time, duration + "",
                positionEarlyTime, meetingNumber);// 可选会议剩余与会方
    }

    @Override
    public int getMeetingAuthenticationStatus() {
        // Returns 1 when the login-zone switch is on and 2 when it is off.
        if (sb_loginzoom.isChecked()){
            return 1;
        }else {
            return 2;
        }
    }

    /**
     *
     * @return 等待室是否开启
     */
    @Override
    public String getWaitingRoomState() {
        // Returns "" when the waiting-room row is hidden for this kind of user, otherwise "1" or
        // "2".
        if (rl_waitingroom.getVisibility()==View.VISIBLE){
            return sb_waitingroom.isChecked()?"1":"2";
        }
        return "";
    }

    /**
     * 获取口译选项
     * @return
     */
    @Override
    public String getInterpretation() {
        // Returns "" when the interpretation row is hidden by the user setting in ordinaryPush,
        // otherwise "1" or "0".
        if (rl_interpretation.getVisibility()==View.VISIBLE){
            return sb_interpretation.isChecked()?"1": "0";
        }
        return "";
    }

    @Override //给会议推流信息赋值
    public void ordinaryPush(Meeting meeting) {
        // Push flags equal to 1 mean enabled. The interactive-live switch is made non-clickable
        // here and is checked when either flag is on.
        int creatPushFlag = meeting.getAutoTuiliu();
        int diyTuiliu=meeting.getDiyTuiliu();
        sb_interactivelive.setClickable(false);
        if (1==creatPushFlag||1==diyTuiliu){
            sb_interactivelive.setChecked(true);
            // An enabled push option is shown checked and locked. A disabled one is hidden and
            // unchecked, so save sends 0 for it.
            if (creatPushFlag==1)//如果公司推流开启则显示
            {
                ll_livecompany.setVisibility(View.VISIBLE);
                cb_livecompany.setChecked(true);
                cb_livecompany.setClickable(false);
            }else {
                ll_livecompany.setVisibility(View.GONE);
                cb_livecompany.setChecked(false);
            }
            // Custom push also shows the address, key and watch URL loaded from the meeting.
            if (diyTuiliu==1)//如果diy直播开启则显示
            {
                ll_livediytuiliu.setVisibility(View.VISIBLE);
                cb_livediytuiliu.setChecked(true);
                cb_livediytuiliu.setClickable(false);
                ll_livediytuiliudata.setVisibility(View.VISIBLE);
                et_videoStreamUrl.setText(meeting.getStreamUrl());//推流地址
                et_videoStreamSecretKey.setText(meeting.getStreamKey());//推流密钥
                et_livingUrl.setText(meeting.getWatchUrl());//观看地址
            }else {
                ll_livediytuiliu.setVisibility(View.GONE);
                ll_livediytuiliudata.setVisibility(View.GONE);
                cb_livediytuiliu.setChecked(false);
            }
        }else {
            sb_interactivelive.setChecked(false);
        }
        // The stored login-zone and watermark state is applied only when the user's watermark
        // setting is 1. Without login zone, the switch listener hides the watermark row and clears
        // it.
        if (UserCache.getInstance().getWatermark() == 1) {
            if (meeting.getMeetingAuthentication()==1){
                //登录区域  true 是控件显示 false 是控件隐藏
                rl_loginzoom.setVisibility(View.VISIBLE);
                sb_loginzoom.setCheckedImmediately(true);
                if (meeting.getWatermark()==1){
                    //等待页面水印
                    sb_watermark.setCheckedImmediately(true);
                }else
                {
                    sb_watermark.setCheckedImmediately(false);
                }
            }else {
                sb_loginzoom.setCheckedImmediately(false);
            }
        }
        // Row visibility comes from the user's settings, not from the meeting, so a feature can be
        // on in the meeting yet hidden here.
        if (UserCache.getInstance().getIsseetuiliuoption()==1) {
            rl_interactivelive.setVisibility(View.VISIBLE);
        }else {
            rl_interactivelive.setVisibility(View.GONE);
        }
        if (UserCache.getInstance().getIsseeinterpretation()==1) {
            rl_interpretation.setVisibility(View.VISIBLE);
        }else {
            rl_interpretation.setVisibility(View.GONE);
        }
        // Only "1" turns interpretation on. Any other value or an empty one turns it off.
        if (!TextUtils.isEmpty(meeting.getInterpretation())){
            if (meeting.getInterpretation().equals("1")){
                sb_interpretation.setChecked(true);
            }else{
                sb_interpretation.setChecked(false);
            }
        }else {
            sb_interpretation.setChecked(false);
        }
        // An empty waiting-room value leaves the switch as it was.
        if (!TextUtils.isEmpty(meeting.getWaitingRoom())){
            if (meeting.getWaitingRoom().equals("1")){
                sb_waitingroom.setChecked(true);
            }else {
                sb_waitingroom.setChecked(false);
            }
        }
    }

    /*获取是否支持自定义推流*/
    @Override
    public int isDiyLive() {
        return cb_livediytuiliu.isChecked()?1:0;
    }

    /**
     * 获取推流地址
     * @return
     */
    @Override
    public String getLiveStreamURL() {
        return et_videoStreamUrl.getText().toString().trim();
    }

    /*获取直播流密钥*/
    @Override
    public String getLiveStreamKey() {
        return et_videoStreamSecretKey.getText().toString().trim();
    }

    /**
     * 获取观看地址
     */
    @Override
    public String getLivingUrl() {
        return et_livingUrl.getText().toString().trim();
    }

    /**
     * RESULT_OK tells the caller that the meeting was changed.
     */
    private void edit(){
        setResult(Activity.RESULT_OK);//记录操作结果 是否响应修改
        finish();
    }
    @Override
    public String getRequest_modify_meeting_success() {
        return request_modify_meeting_success;
    }
    @Override
    public String getRequest_modify_meeting_error() {
        return request_modify_meeting_error;
    }
    @Override
    public String getRequest_modify_meeting_conflict() {
        return request_modify_meeting_conflict;
    }
    @Override
    public String getRequest_modify_meeting_no_durations() {
        return request_modify_meeting_no_durations;
    }
    @Override
    public String getRequest_midify_meeting_time_early() {
        return invalid_time_select_early;
    }
    @Override
    public String getHostkey() {
        return !conf_password.getText().equals(optional)?conf_password.getText().toString():"";
    }
    @Override
    public void showMeetingEditSuccess() {
        // The calendar is updated only from Android M on and with calendar write permission
        // granted. Without it the edit still finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            // Removes the old entry by the name and start kept in the presenter, then adds one for
            // the new start. Duration is given in milliseconds, so 90 minutes becomes 5,400,000.
            CalanderUtil.removeCaledar(this, presenter.getConfName(), DateUtil.convert2LocalTime(presenter.getStartTime(), "yyyy-MM-dd HH:mm:ss"), conf_Name.getText().toString());
            // 添加周计划
            CalanderUtil.getCycleMeeting(this, presenter.getMeetingNumber(), conf_Name.getText().toString(), "", selectAllYMDHM, selectDuration * 60 * 1000, 0, "", 205);
        }
        // Finishes with RESULT_OK whether or not the calendar was touched.
        edit();
    }
    @Override
    public void numberPickerClickYes(int first, int second, int thrid, int type) {
        // The type says which picker answered: 1 date, 2 time, 3 duration hours, 4 duration
        // minutes.
        LogUtil.i("numberPickerClickYes","firstValue="+first+",secondValue="+second+",thirdValue="+thrid+",type="+type);
        String date;
        String timeHour;
        String last;
        switch (type) {
            case 1://选择日期
                // Builds the date from year, month and day, padding the last two through
                // NumberUtil.numberComplement.
                date =first + "-" + NumberUtil.numberComplement(second) + "-" + NumberUtil.numberComplement(thrid);
                // A date before today is refused with showInfo code 406 and the field keeps its
                // old value.
                if (DateUtil.str2Date(date, "yyyy-MM-dd").getTime() < DateUtil.str2Date(DateUtil.getTodayStr(),
                        "yyyy-MM-dd").getTime()) {
                    showInfo(406, invalid_time_select_early);
                } else {
                    editTextDate.setText(DateUtil.convertWithWeektail(date,LocalUtil.isLanguageZH()));
                    presenter.setChangeTime(true);
                    //具体日期以及时间：第一个是日期，第二个是时间
                    date = editTextDate.getText().toString().trim().split(" ")[0];
                    timeHour = DateUtil.convertAmPmTo24Hour(editTextTime.getText().toString().trim()) + ":00";
                    last = editTextHours.getText().toString().trim();
                    String lastTwo = editTextMinutes.getText().toString().trim();
                    // Minutes are hours*60 plus minutes, so "1" and "30" give 90. With zero hours
                    // it is the minutes alone.
                    int durations = (Integer.parseInt(last) > 0) ? (Integer.parseInt(last) * 60 + Integer.parseInt(lastTwo)) : Integer.parseInt(lastTwo);
                     // Each accepted change asks for remaining parties again and stores the new
                     // start and duration for the calendar.
                     presenter.getReMainNumPartis(MeetingEditActivity.this, date + " " + timeHour, durations + "", positionEarlyTime, meetingNumber);// 可选会议剩余与会方
                    /*保存日期来用于加日历*/
                    selectAllYMDHM = date + " " + timeHour;
                    selectDuration = durations;
                }
                break;
            case 2://选择时间
                // Hours below 10 are padded, so 9 and 5 give "09:05". A zero minute takes its text
                // from the first PririDexClientConfig.minuts entry.
                timeHour=(first<10?("0"+first):first)+":"+(second==0?PririDexClientConfig.minuts[0].toString():(second>9?second:("0"+second)));
                date=editTextDate.getText().toString().substring(0, 10) + " " + timeHour+":00";
                // The time is checked together with the current date against the present moment,
                // so a time already past today is refused.
                if (DateUtil.str2Date(date).getTime()<new Date().getTime()){//选择的时间小于当前会议
                    showInfo(406,invalid_time_select_early);
                }else {
                    editTextTime.setText(DateUtil.convert24ToAmPm(timeHour));
                    presenter.setChangeTime(true);
                    last = editTextHours.getText().toString().trim();
                    String lastTwo = editTextMinutes.getText().toString().trim();
                    int durations = (Integer.parseInt(last) > 0) ? (Integer.parseInt(last) * 60 + Integer.parseInt(lastTwo)) : Integer.parseInt(lastTwo);
                     presenter.getReMainNumPartis(MeetingEditActivity.this, date , durations + "", positionEarlyTime, meetingNumber);// 可选会议剩余与会方
                    /*保存日期来用于加日历*/
                    selectAllYMDHM = date;
                    selectDuration = durations;
                }
                break;
            case 3://选择时长：时
                editTextHours.setText(String.valueOf(first));
                date = editTextDate.getText().toString().trim().split(" ")[0];
                timeHour = DateUtil.convertAmPmTo24Hour(editTextTime.getText().toString().trim()) + ":00";
                String lastTwo = editTextMinutes.getText().toString().trim();
                // Here first is the chosen hour value, so 2 hours with "15" minutes gives 135.
                int durations = first > 0 ? ((first * 60) + Integer.parseInt(lastTwo)) : Integer.parseInt(lastTwo);
                  presenter.getReMainNumPartis(MeetingEditActivity.this, date + " " + timeHour, durations + "", positionEarlyTime, meetingNumber);// 可选会议剩余与会方
                /*保存日期来用于加日历*/
                selectAllYMDHM = date + " " + timeHour;
                selectDuration = durations;
                break;
            case 4://选择时长：分
                // Here first is an index that is multiplied by 15, so index 0 shows "00" and index
                // 3 shows "45".
                if (Integer.valueOf(first)==0){
                    editTextMinutes.setText("00");
                }else {
                    editTextMinutes.setText(""+Integer.valueOf(first)*15);
                }
                date = editTextDate.getText().toString().trim().split(" ")[0];
                timeHour = DateUtil.convertAmPmTo24Hour(editTextTime.getText().toString().trim()) + ":00";
                last = editTextHours.getText().toString().trim();
                lastTwo = editTextMinutes.getText().toString().trim();
                                // Duration uses first*15 straight from the index instead of
                                // reparsing the minute field.
                                int minutesDurations = Integer.parseInt(last) > 0 ? Integer.parseInt(last) * 60 + first * 15  : first * 15;
                 presenter.getReMainNumPartis(MeetingEditActivity.this, date + " " + timeHour,minutesDurations + "", positionEarlyTime, meetingNumber);// 可选会议剩余与会方
                /*保存日期来用于加日历*/
                selectAllYMDHM = date + " " + timeHour;
                selectDuration = minutesDurations;
                break;
        }
    }
    @Override
    public void clickYes(int type) {
        // Only dialog type 1 closes the page as an edit.
        if (type == 1) {
            edit();
        }
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.sb_loginzoom:
                break;
            case R.id.sb_watermark:
                break;
            default:break;
        }

    }
    /*通过联网获取当前可选最大与会方*/
    @Override
    public void updateConCurrenceMaxParties(long maxParties) {
        // Shows the available maximum and stores it in the shared IM utility singleton, where the
        // save check in goSubPage reads it back.
        String canUseParties = String.format(getResources().getString(R.string.currently_available_max_parties), (int)maxParties);
        tvMaxParties.setText(canUseParties);
        NetEaseIMUtils.getInstance().setConCurrencyIdMaxParties(maxParties);
    }
    /**
     * 与会方的输入结果
     *
     * @param partiesNumbers
     */
    @Override
    public void inputPartiesSure(String partiesNumbers) {
        // An empty entry leaves the current party count as it is.
        if (!TextUtils.isEmpty(partiesNumbers))
            tv_concurrence_confparties.setText(partiesNumbers);
    }
    @Override
    public Context getCurContext() {
        // Gives the presenter this activity as its Context.
        return this;
    }
}
