/*
 * Booking form of the home screen: it gathers the topic, host password, date, start, length, time
 * zone, repeats, parties and meeting options, then books through AppointmentPresenter. Changes
 * from the week calendar, the ruler, the pickers and the sub-screens go to the presenter. The
 * presenter writes shown values back through updatePageFields by numeric field id and reads the
 * form through the getters. After most time or party changes, refreshTimeAndParties recomputes the
 * zone times and asks again what is free. initViews shapes and empties the form for the account
 * kind.
 */
package cn.priridex.vcpro.module.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.DialogInputParties;
import cn.priridex.vcpro.common.interfaces.DialogOneButtonClickListener;
import cn.priridex.vcpro.common.util.LocalUtil;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.common.view.dialog.NumberPickerUtil;
import cn.priridex.vcpro.common.view.dialog.NumberPickerView;
import cn.priridex.vcpro.common.view.ruler.Block;
import cn.priridex.vcpro.common.view.ruler.RulerError;
import cn.priridex.vcpro.common.view.ruler.RulerHandler;
import cn.priridex.vcpro.common.view.ruler.RulerShow;
import cn.priridex.vcpro.im.NetEaseIMUtils;
import cn.priridex.vcpro.model.AvailableRoomsBean;
import cn.priridex.vcpro.module.appointment.activity.AppointmentNumberPeopleActivity;
import cn.priridex.vcpro.module.appointment.activity.AppointmentSuccessActivity;
import cn.priridex.vcpro.module.appointment.activity.AvailableTimeActivity;
import cn.priridex.vcpro.module.appointment.activity.ChangeNameActivity;
import cn.priridex.vcpro.module.appointment.activity.ChangeTimeZoneActivity;
import cn.priridex.vcpro.module.appointment.activity.CycleMeetingActivity;
import cn.priridex.vcpro.module.appointment.activity.HostPasswordActivity;
import cn.priridex.vcpro.module.appointment.activity.OccupancyMeetingStatusActivity;
import cn.priridex.vcpro.module.appointment.activity.RecommendRoomsActivity;
import cn.priridex.vcpro.module.appointment.activity.RoomsListActivity;
import cn.priridex.vcpro.module.appointment.activity.StartEarlyTimeActivity;
import cn.priridex.vcpro.module.appointment.presenter.AppointmentPresenter;
import cn.priridex.vcpro.module.appointment.presenter.AppointmentView;
import cn.priridex.vcpro.module.common.BaseFragment;

import com.kyleduo.switchbutton.SwitchButton;
import com.pelroto.weekcalendar.view.WeekCalendar;
import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.NetworkUtil;
import com.bramezo.sdk.util.NumberUtil;
import com.bramezo.sdk.util.SharedPreferenceUtil;
import com.bramezo.sdk.util.StringUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 预约会议
 */
public class FragmentAppointment extends BaseFragment implements AppointmentView, NumberPickerView,
        DialogInputParties, DialogOneButtonClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_reset)// 重置
    TextView toolbar_reset;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)// 预约
    TextView toolBarSave;
    @BindView(R.id.week_calendar)
    WeekCalendar weekCalendar;// 日期
    @BindView(R.id.ruler)
    RulerShow ruler;// 个人会议室的占用时段
    @BindView(R.id.ruler_result_text)
    TextView rulerResult;
    @BindView(R.id.conf_name)
    TextView conf_name;// 会议主题
    @BindView(R.id.conf_password)
    TextView conf_password;// 主持人密码
    @BindView(R.id.sb_host_video_open)
    SwitchButton sb_host_video_open;// 主持人视频
    @BindView(R.id.sb_allow_front_moderator)
    SwitchButton sb_allow_front_moderator;// 允许与会者在主持人前加入
    @BindView(R.id.ruler_layout)
    RelativeLayout ruler_layout;
    @BindView(R.id.turn_cycle_meeting)
    RelativeLayout turn_cycle_meeting;// 周期会议
    @BindView(R.id.layout_bottom_share)
    LinearLayout layout_bottom_share;
    @BindView(R.id.turn_number_people)
    RelativeLayout turn_number_people;// 会议室方数
    @BindView(R.id.turn_number_time)
    RelativeLayout turn_number_time;// 提前开启会议
    @BindView(R.id.editText_date)
    EditText editText_date;// 会议日期
    @BindView(R.id.editText_time)
    EditText editText_time;// 开始时间
    @BindView(R.id.editText_duration_hour)
    EditText editText_duration_hour;// 会议时长:时
    @BindView(R.id.editText_duration_minutes)
    EditText editText_duration_minutes;// 会议时长:分
    @BindView(R.id.time_zone_name)
    TextView timeZoneName;
    @BindView(R.id.conf_parties)
    TextView confParties;// 会议室方数，形如 10(可用)
    @BindView(R.id.rl_conurrence_setconfparties)
    RelativeLayout rl_conurrence_setconfparties;// 并发设置与会方
    @BindView(R.id.rlCheckTime)
    RelativeLayout rlCheckTime;
    @BindView(R.id.rlMaxSelectParties)
    RelativeLayout rlMaxSelectParties;
    @BindView(R.id.tv_concurrence_confparties)
    TextView tv_concurrence_confparties;
    @BindView(R.id.tvMaxParties)
    TextView tvMaxParties;
    @BindView(R.id.tvAvailableHours)
    TextView tvAvailableHours;// 查看可用时段
    @BindView(R.id.tvearlytime)
    TextView tvearlytime;
    @BindView(R.id.layout_add_room)
    LinearLayout layout_add_room;
    @BindView(R.id.sb_participants_video_open)
    SwitchButton sb_participants_video_open;// 与会者视频
    @BindView(R.id.choice_cycleMeeting_time)
    RelativeLayout choice_cycleMeeting_end_time;// 周期会议结束日期
    @BindView(R.id.time_zone_time_show)
    RelativeLayout time_zone_time_show;
    @BindView(R.id.time_zone_time_result)
    TextView timeZoneResult;// 所选时区的起止时间
    @BindView(R.id.cycle_meeting_show)
    TextView cycle_meeting_show;
    @BindView(R.id.cycle_meeting_end_time_show)
    TextView cycle_meeting_end_time_show;
    @BindView(R.id.name)
    TextView mettingRoomName;// 所选会议室
    @BindView(R.id.btn_meeting_status)
    Button btn_meeting_status;// 会议室状态
    @BindView(R.id.rl_loginzoom)
    RelativeLayout rl_loginzoom;
    @BindView(R.id.sb_loginzoom)
    SwitchButton sb_loginzoom;// 登录区域
    @BindView(R.id.rl_watermark)
    RelativeLayout rl_watermark;
    @BindView(R.id.sb_watermark)
    SwitchButton sb_watermark;// 等待页面水印
    @BindView(R.id.rl_interpretation)
    RelativeLayout rl_interpretation;
    @BindView(R.id.sb_interpretation)
    SwitchButton sb_interpretation;// 口译
    @BindView(R.id.rl_waitingroom)
    RelativeLayout rl_waitingroom;
    @BindView(R.id.sb_waitingroom)
    SwitchButton sb_waitingroom;// 等候室
    @BindView(R.id.rl_interactivelive)
    RelativeLayout rl_interactivelive;
    @BindView(R.id.sb_interactivelive)
    SwitchButton sb_interactivelive;// 互动直播
    @BindView(R.id.cb_livecompany)
    CheckBox cb_livecompany;// 公司推流
    @BindView(R.id.ll_livecompany)
    LinearLayout ll_livecompany;
    @BindView(R.id.cb_livediytuiliu)
    CheckBox cb_livediytuiliu;// 自定义推流
    @BindView(R.id.ll_livediytuiliu)
    LinearLayout ll_livediytuiliu;
    @BindView(R.id.ll_livediytuiliudata)
    LinearLayout ll_livediytuiliudata;
    @BindView(R.id.ll_live)
    LinearLayout ll_live;
    @BindView(R.id.et_videoStreamUrl)
    EditText et_videoStreamUrl;// 推流地址
    @BindView(R.id.et_videoStreamSecretKey)
    EditText et_videoStreamSecretKey;// 推流密钥
    @BindView(R.id.et_livingUrl)
    EditText et_livingUrl;// 观看地址
    @BindView(R.id.tv_show_hide)
    TextView tv_show_hide;

    /**
     * These strings are bound in the same call. optional also marks an empty password: the
     * password row shows it, and getHostKey turns it back into an empty key.
     */
    @BindString(R.string.optional)
    String optional;
    @BindString(R.string.request_appoint_error)
    String request_appoint_error;
    @BindString(R.string.request_meetings_error)
    String request_meetings_error;
    @BindString(R.string.request_appoint_ok)
    String request_appoint_ok;
    @BindString(R.string.invalid_time_select_early)
    String invalid_time_select_early;
    @BindString(R.string.invalid_time_select_occupy_start)
    String invalid_time_select_occupy_start;
    @BindString(R.string.invalid_time_select_occupy_period)
    String invalid_time_select_occupy_period;
    @BindString(R.string.request_appoint_error_filed_required_share)
    String request_appoint_error_filed_required_share;
    @BindString(R.string.request_appoint_error_time_same)
    String request_appoint_error_time_same;
    @BindString(R.string.people)
    String peopleStr;
    @BindString(R.string.default_name)
    String default_confName;
    @BindString(R.string.setting_sure)
    String sure;
    @BindString(R.string.personal_remove_no)
    String cancel;
    @BindString(R.string.appointment_fail_to_recommond)
    String appointment_fail_to_recommond;
    @BindString(R.string.appointment_fail_to_recommond_content_share)
    String appointment_fail_to_recommond_content_share;
    @BindString(R.string.appointment_fail_to_recommond_content_exclusive)
    String appointment_fail_to_recommond_content_exclusive;
    @BindString(R.string.request_invitation_wx)
    String invitaon_wx;
    @BindString(R.string.request_copy_msg)
    String copy_msg_success;
    @BindString(R.string.request_appoint_error_filed_required_exclusive)
    String request_appoint_error_filed_required_exclusive;
    /**
     * The repeat row holds exactly this text when the meeting does not repeat. getIsCycle and the
     * handling of request 108 compare against it, so repeating is decided by string equality.
     */
    @BindString(R.string.appointment_cycle_meeting_never)
    String cycleMeetingNever;
    @BindString(R.string.start_time)
    String time;
    @BindString(R.string.appointment)
    String appointment;
    @BindString(R.string.appointment_meeting_status)
    String meetingStatus;
    @BindString(R.string.personal_remove_no)
    String cancelMeeting;
    @BindString(R.string.appointment_fail)
    String appointment_fail;
    @BindString(R.string.appointment_nomeeting)
    String appointment_nomeeting;
    @BindString(R.string.language)
    String language;

    /**
     * Holds what the form does not show directly, such as the selected date, the time zone id, the
     * room id, the chosen party size and the repeat values read back on success.
     */
    private AppointmentPresenter presenter;
    /**
     * Party sizes of the shared rooms (request 37) and the index of the chosen one, as a String the
     * way the party and available-time screens pass it.
     */
    private ArrayList<AvailableRoomsBean.NumPartiesBean> numParties = new ArrayList<>();
    private String partiesPosition = "0";
    /**
     * Index of the chosen early start. It is sent to StartEarlyTimeActivity, comes back with
     * request 1009, and initViews sets it back to "0".
     */
    private String earlyTimePosition = "0";
    /**
     * True while the stream key is shown as plain text.
     */
    private boolean hiheOrshowStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment, null);
        // The presenter must exist before initCommonLogic, whose calendar and ruler listeners and
        // final presenter.initLogic() call use it.
        presenter = new AppointmentPresenter(getActivity(), this);
        initCommonLogic(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending OkHttp calls tagged with the presenter's class name, so they stop once
        // the fragment is destroyed.
        OkHttpUtils.getInstance().cancelTag(AppointmentPresenter.class.getName());
    }

    @Override
    protected void initCommonLogic(View view) {
        // super binds the views and runs initTopbar, so the listeners set below already find their
        // fields.
        super.initCommonLogic(view);
        weekCalendar.setOnDateClickListener(new WeekCalendar.OnDateClickListener() {
            @Override
            public void onDateClick(String date) {
                // A new day starts at the default time with one hour; own rooms reload the ruler.
                presenter.setCurSelectedDate(date);
                presenter.restDateAndTimeBySelected();
                presenter.loadData(date, true);
                // refreshTimeAndParties reads the start from the form fields, so it runs after the
                // presenter has handled the new day.
                refreshTimeAndParties();
            }
        });
        ruler.setRulerHandler(new RulerHandler() {
            @Override
            public void markText(String text, float visibleWidth, String roomId) {
                // The ruler's label for its current selection goes straight into the text beside
                // it.
                rulerResult.setText(text);
            }

            @Override
            public void selectChange(String startDate, int startIndex, int endIndex, String roomId) {
                // The indexes count half hours from the ruler's first day, two days before the
                // selected date; the presenter turns them into the pickers' date, time and length.
                presenter.setStartTimeAndDuration(startDate, startIndex, endIndex);
                // A ruler selection, like a picker change, recomputes the zone times and what is
                // free.
                refreshTimeAndParties();
            }

            @Override
            public void clearSelect() {
            }

            @Override
            public void error(RulerError rulerError) {
            }
        });
        // Only these three show or hide other rows; the other switches are only read at booking,
        // through the getters.
        sb_loginzoom.setOnCheckedChangeListener(this);
        sb_interactivelive.setOnCheckedChangeListener(this);
        cb_livediytuiliu.setOnCheckedChangeListener(this);
        // Runs last, once the views, the top bar and the listeners are ready.
        presenter.initLogic();
    }

    @Override
    public void initTopbar() {
        super.initTopbar();
        // The tab has no back arrow; the bar holds reset, the title and the booking action.
        toolBarBack.setVisibility(View.GONE);
        toolbar_reset.setText(R.string.appointment_reset);
        toolBarTitle.setText(appointment);
        toolBarSave.setText(R.string.appointment_appointment);
    }

    @Override
    public void renderFragment() {
        // The form keeps what was entered while another tab was shown.
    }

    @OnClick({R.id.toolbar_reset, R.id.toolbar_save, R.id.turn_change_name, R.id.turn_host_password,
            R.id.turn_change_time_zone, R.id.turn_cycle_meeting, R.id.choice_cycleMeeting_time,
            R.id.turn_number_people, R.id.turn_number_time, R.id.rl_conurrence_setconfparties,
            R.id.tvAvailableHours, R.id.turn_room_list, R.id.turn_add_room, R.id.btn_meeting_status,
            R.id.tv_show_hide, R.id.editText_date, R.id.editText_time, R.id.editText_duration_hour,
            R.id.editText_duration_minutes})
    public void goSubPage(View view) {
        Intent intent;
        // Sub-screens open for a result under request codes that onActivityResult matches: 101
        // topic, 102 password, 107 zone, 108 repeat, 109 parties, 1009 early start, 110 free
        // times, 111 and 113 rooms.
        switch (view.getId()) {
            case R.id.toolbar_reset:
                initViews(UserCache.getInstance().isShareUser());
                break;
            case R.id.toolbar_save:
                appointMeeting();
                break;
            case R.id.turn_change_name:
                intent = new Intent(getActivity(), ChangeNameActivity.class);
                // Each edit screen gets fromPage "1" and the current value to start from.
                intent.putExtra("fromPage", "1");
                intent.putExtra("conf_name", conf_name.getText().toString());
                startActivityForResult(intent, 101);
                break;
            case R.id.turn_host_password:
                intent = new Intent(getActivity(), HostPasswordActivity.class);
                intent.putExtra("fromPage", "1");
                intent.putExtra("conf_password", conf_password.getText().toString());
                startActivityForResult(intent, 102);
                break;
            case R.id.turn_change_time_zone:
                intent = new Intent(getActivity(), ChangeTimeZoneActivity.class);
                intent.putExtra("fromPage", "1");
                intent.putExtra("timeZoneName", presenter.getTimeZoneName());
                startActivityForResult(intent, 107);
                break;
            case R.id.turn_cycle_meeting:
                intent = new Intent(getActivity(), CycleMeetingActivity.class);
                intent.putExtra("cycleMeeting", cycle_meeting_show.getText().toString());
                startActivityForResult(intent, 108);
                break;
            case R.id.choice_cycleMeeting_time:
                // The chosen end date comes back in numberPickerClickYes under this type and is
                // stored as field 118.
                NumberPickerUtil.showDatePicker(getActivity(), this, TYPE_DATE_PICKER_CYCLEMEETING_END);
                break;
            case R.id.turn_number_people:
                // Without a network the size screen does not open; code 401 shows the no-network
                // message.
                if (!NetworkUtil.isNetworkAvailable()) {
                    showError(401, null, null);
                    return;
                }
                intent = new Intent(getActivity(), AppointmentNumberPeopleActivity.class);
                intent.putExtra("confParties", confParties.getText().toString());
                intent.putExtra("position", partiesPosition);
                // The start is sent as yyyy-MM-dd HH:mm:ss from getSelectedTime, and the length as
                // minutes in text, so 1 hour 30 becomes "90".
                intent.putExtra("startTime", getSelectedTime());
                intent.putExtra("durations", getTotalDuration() + "");
                intent.putExtra("earlyTime", tvearlytime.getText().toString());
                startActivityForResult(intent, 109);
                break;
            case R.id.turn_number_time:
                intent = new Intent(getActivity(), StartEarlyTimeActivity.class);
                intent.putExtra("earlyTime", tvearlytime.getText().toString());
                intent.putExtra("earlyTimePosition", earlyTimePosition);
                startActivityForResult(intent, 1009);
                break;
            case R.id.rl_conurrence_setconfparties:
                // The typed number comes back through inputPartiesSure.
                DialogUtil.inputPartiesDialog(getActivity(), getResources().getString(R.string.number_of_meeting_rooms),
                        getResources().getString(R.string.please_enter_parties), sure, cancel, this);
                break;
            case R.id.tvAvailableHours:
                intent = new Intent(getActivity(), AvailableTimeActivity.class);
                intent.putExtra("position", partiesPosition);
                // substring(0, 10) keeps the yyyy-MM-dd part of the selected start.
                intent.putExtra("year", getSelectedTime().substring(0, 10));
                intent.putExtra("time", editText_time.getText().toString());
                intent.putExtra("earlyTime", tvearlytime.getText().toString());
                intent.putExtra("durationsHour", getDurationHour());
                intent.putExtra("durationsMinutes", getDurationMinutes());
                intent.putExtra("confParties", confParties.getText().toString());
                // These are the room sizes last received through getAvailableRooms;
                // partiesPosition marks the chosen one.
                intent.putExtra("confPartiesandavailable", numParties);
                startActivityForResult(intent, 110);
                break;
            case R.id.turn_room_list:
                // Any page type but 701 (recommended rooms) lists every room, from the given date.
                intent = new Intent(getActivity(), RoomsListActivity.class);
                intent.putExtra("pageType", 700);
                intent.putExtra("startTime", getSelectedTime().substring(0, 10));
                intent.putExtra("confParties", getPartiesNumber());
                intent.putExtra("durations", getTotalDuration() + "");
                // The result is handled together with 113: the room's size, start and length fill
                // the form.
                startActivityForResult(intent, 111);
                break;
            case R.id.turn_add_room:
                intent = new Intent(getActivity(), RecommendRoomsActivity.class);
                intent.putExtra("startTime", getSelectedTime());
                intent.putExtra("confParties", getPartiesNumber());
                intent.putExtra("durations", getTotalDuration() + "");
                startActivityForResult(intent, 113);
                break;
            case R.id.btn_meeting_status:
                // Opens the status screen only; no result is read.
                startActivity(new Intent(getActivity(), OccupancyMeetingStatusActivity.class));
                break;
            case R.id.tv_show_hide:
                // The flag flips first, then the label and the input type follow it. When the flag
                // is true, the key shows as plain text and the label offers hide. The variation
                // only takes effect combined with TYPE_CLASS_TEXT.
                hiheOrshowStatus = !hiheOrshowStatus;
                tv_show_hide.setText(hiheOrshowStatus ? R.string.hide : R.string.show);
                et_videoStreamSecretKey.setInputType(InputType.TYPE_CLASS_TEXT | (hiheOrshowStatus ?
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                break;
            case R.id.editText_date:
                // numberPickerClickYes refuses days before today.
                NumberPickerUtil.showDatePicker(getActivity(), this, TYPE_DATE_PICKER);
                break;
            case R.id.editText_time:
                // The form's start is passed in 24-hour form.
                NumberPickerUtil.showTimePicker(getActivity(), this, DateUtil.getHours(), DateUtil.getMinute(), getInputTime());
                break;
            case R.id.editText_duration_hour:
                NumberPickerUtil.showNumberPicker(getActivity(), DateUtil.getHours(), this, TYPE_NUMBER_PICKER_PICKER_HOUR);
                break;
            case R.id.editText_duration_minutes:
                // The minutes picker returns an index, which numberPickerClickYes multiplies by
                // 15.
                NumberPickerUtil.showNumberPicker(getActivity(), DateUtil.getMinute2(), this, TYPE_NUMBER_PICKER_PICKER_MINUTES);
                break;
            default:
                break;
        }
    }

    /**
     * Concurrency accounts must enter between 2 and their capacity, and no more than is free now,
     * as in MeetingEditActivity; shared accounts send the chosen room size.
     */
    private void appointMeeting() {
        // Accounts other than concurrency ones send the confParties text as shown, which may carry
        // a suffix, as in "10(可用)".
        String parties = confParties.getText().toString();
        if (UserCache.getInstance().getIsConcurrency() == 1) {
            // A concurrency account (flag 1) sends the typed or prefilled number instead.
            parties = tv_concurrence_confparties.getText().toString().trim();
            if (TextUtils.isEmpty(parties)) {
                ToastUtil.show(R.string.please_enter_parties);
                return;
            }
            // parseLong expects digits only. With a capacity of 50, both 1 and 60 are refused, and
            // the message names 50.
            if (!(2 <= Long.parseLong(parties) && Long.parseLong(parties) <= UserCache.getInstance().getMaxCapacity())) {
                ToastUtil.show(String.format(getResources().getString(R.string.please_enter_meeting_parties2), UserCache.getInstance().getMaxCapacity()));
                return;
            }
            // The lower bound already held above, so this compares the number with the free
            // parties last stored by updateConCurrenceMaxParties. With 8 free, 10 is refused and
            // the user is asked to try again.
            if (2 <= Long.parseLong(parties) && Long.parseLong(parties) > NetEaseIMUtils.getInstance().getConCurrencyIdMaxParties()) {
                ToastUtil.show(getResources().getString(R.string.concurrency_curernttime_maxparties_try_again));
                return;
            }
        }
        // Kept for the success page: a successful booking empties the form before it opens.
        presenter.setCycleMeeting(cycle_meeting_show.getText().toString());
        presenter.setCycleMeetingEndTime(cycle_meeting_end_time_show.getText().toString());
        // The presenter reads the remaining fields through this fragment's getters.
        presenter.appointMeeting(tvearlytime.getText().toString(), parties);
    }

    /**
     * The number of "10(可用)", as the room screens parse it.
     */
    private String getPartiesNumber() {
        String parties = confParties.getText().toString();
        // Keeps everything before the first "(", trimmed, so "12 (可用)" gives "12". Text without
        // "(" comes back unchanged, including empty text.
        return parties.contains("(") ? parties.substring(0, parties.indexOf("(")).trim() : parties;
    }

    /**
     * Redraws the start and end in the chosen time zone and asks again what is free for the
     * period: the remaining parties of a concurrency account, the room sizes of a shared one while
     * the user has not picked a size.
     */
    private void refreshTimeAndParties() {
        // Zone times are built from the form's start and total minutes, not from the ruler.
        presenter.setTimeZoneTime(presenter.getTimeZoneName(), presenter.getTimeZoneID(), getSelectedTime(), getTotalDuration());
        String earlyTime = tvearlytime.getText().toString();
        if (UserCache.getInstance().getIsConcurrency() == 1) {
            // Concurrency accounts ask for the remaining parties on every change of period or
            // early start.
            presenter.getReMainNumPartis(getSelectedTime(), getTotalDuration() + "", earlyTime);
        } else if (UserCache.getInstance().isShareUser() && StringUtil.isEmpty(presenter.getConfNumPartie())) {
            presenter.getAvailableRooms(getSelectedTime(), getTotalDuration() + "", earlyTime);
        }
    }

    private void setConfParties(String parties) {
        // The size is stored and shown (field 109) together, so the value refreshTimeAndParties
        // checks matches the row.
        presenter.setConfNumPartie(parties);
        presenter.updateFields(109, parties);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one that returns no data, leaves the form as it was.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 101://会议主题
                presenter.updateFields(101, data.getStringExtra("conf_name"));
                break;
            case 102://主持人密码
                // An empty password shows the optional placeholder, which getHostKey maps back to
                // an empty key.
                conf_password.setText(StringUtil.isEmpty(data.getStringExtra("conf_password")) ? optional : data.getStringExtra("conf_password"));
                break;
            case 107://时区：先存 id，名称的时段按它计算
                presenter.updateFields(107, data.getStringExtra("timeZoneId"));
                presenter.updateFields(117, data.getStringExtra("timeZoneName"));
                break;
            case 108://周期会议
                cycle_meeting_show.setText(data.getStringExtra("cycleMeeting"));
                // The end-date row appears only for a repeating choice.
                choice_cycleMeeting_end_time.setVisibility(cycleMeetingNever.equals(data.getStringExtra("cycleMeeting")) ? View.GONE : View.VISIBLE);
                break;
            case 109://会议室方数
                // The index goes back to the party and free-time screens the next time they open.
                partiesPosition = data.getStringExtra("position");
                setConfParties(data.getStringExtra("confParties"));
                break;
            case 1009://提前开启会议
                tvearlytime.setText(data.getStringExtra("earlyTime"));
                // A new early start changes what is free, so the form is refreshed.
                earlyTimePosition = data.getStringExtra("earlyTimePosition");
                refreshTimeAndParties();
                break;
            case 110://可用时段：方数只回传数字，带状态的方数存在 confParties 偏好里
                partiesPosition = data.getStringExtra("position");
                setConfParties(SharedPreferenceUtil.getInstance().getString("confParties"));
                // Only the start (field 104) comes from this screen; the date field keeps its
                // value.
                presenter.updateFields(104, data.getStringExtra("startTime"));
                refreshTimeAndParties();
                break;
            case 111://会议室列表
            case 113://推荐会议室
                // The room's size becomes the parties, as a free size of request 37 reads.
                presenter.setRoomId(data.getStringExtra("roomId"));
                mettingRoomName.setText(data.getStringExtra("confParties") + peopleStr);
                setConfParties(data.getStringExtra("confParties") + "(" + getResources().getString(R.string.available) + ")");
                // startTime is cut into yyyy-MM-dd (0 to 10) and HH:mm (11 to 16). durations is in
                // minutes, so "90" becomes "1" hour and "30" minutes.
                String startTime = data.getStringExtra("startTime");
                // durations must be an integer string, or parseInt throws.
                int durations = Integer.parseInt(data.getStringExtra("durations"));
                upDatePicker(startTime.substring(0, 10), startTime.substring(11, 16), durations / 60 + "", durations % 60 + "");
                refreshTimeAndParties();
                break;
            default:
                break;
        }
    }

    @Override
    public void numberPickerClickYes(int first, int second, int third, int type) {
        switch (type) {
            case TYPE_DATE_PICKER: {
                // Built to match the yyyy-MM-dd pattern it is parsed with.
                String date = first + "-" + NumberUtil.numberComplement(second) + "-" + NumberUtil.numberComplement(third);
                // Both sides are parsed to the start of their day, so today passes and only
                // earlier days get the 406 toast.
                if (DateUtil.str2Date(date, "yyyy-MM-dd").getTime() < DateUtil.str2Date(DateUtil.getTodayStr(), "yyyy-MM-dd").getTime()) {
                    showInfo(406, invalid_time_select_early);
                } else {
                    calendarGoToSpecifiedData(DateUtil.str2Date(date, "yyyy-MM-dd"));
                }
                break;
            }
            case TYPE_TIME_PICKER:// 时、分
                // Hour and minute of the new start.
                presenter.handleSelectTimeChange(first, second);
                refreshTimeAndParties();
                break;
            case TYPE_NUMBER_PICKER_PICKER_HOUR:
                presenter.handleSelectDuration(105, first);
                refreshTimeAndParties();
                break;
            case TYPE_NUMBER_PICKER_PICKER_MINUTES:// 每档15分钟
                // Index 2 gives 30 minutes.
                presenter.handleSelectDuration(106, first * 15);
                refreshTimeAndParties();
                break;
            case TYPE_DATE_PICKER_CYCLEMEETING_END:
                // The end date is only stored; it does not change the period, so nothing is
                // refreshed.
                presenter.updateFields(118, first + "-" + NumberUtil.numberComplement(second) + "-" + NumberUtil.numberComplement(third));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.sb_loginzoom:
                // Without the login area there is no waiting-page watermark.
                rl_watermark.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!isChecked) {
                    // The watermark is cleared at once, without animation, so booking reads 0 even
                    // while its row is hidden.
                    sb_watermark.setCheckedImmediately(false);
                }
                break;
            case R.id.sb_interactivelive:
                ll_live.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_livediytuiliu:
                // The custom stream fields show only while custom push is checked.
                ll_livediytuiliudata.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void inputPartiesSure(String partiesNo) {
        // An empty entry keeps the previous number.
        if (!TextUtils.isEmpty(partiesNo)) {
            tv_concurrence_confparties.setText(partiesNo);
        }
    }

    @Override
    public void clickYes(int type) {
        // Only the shared failure dialog leads to the status screen; clickYes ignores the own-room
        // dialog's type.
        if (type == APPOINTMENT_ERROR_SHARE) {
            startActivity(new Intent(getActivity(), OccupancyMeetingStatusActivity.class));
        }
    }

    @Override
    public void setPartiesEnable(boolean isEdit) {
        // The size row stays visible but stops or starts taking taps.
        turn_number_people.setEnabled(isEdit);
    }

    /**
     * Shows the rows of the account's kind and empties the form. Own (exclusive) rooms book on
     * their ruler and may repeat; shared accounts choose a room size, rooms and an early start;
     * concurrency accounts type the number of parties.
     */
    @Override
    public void initViews(boolean isShareUser) {
        UserCache cache = UserCache.getInstance();
        boolean concurrency = cache.getIsConcurrency() == 1;
        // Rows per account kind: own rooms show the ruler and repeats. Shared accounts show early
        // start, size, free times and add room. Concurrency accounts type the parties unless the
        // number is fixed.
        boolean rooms = isShareUser && !concurrency;
        // A configured initial capacity fixes the parties of a concurrency account.
        boolean fixedParties = cache.isAutoIncreaseCapacity() && cache.getInitCapacity() > 0;
        ruler_layout.setVisibility(isShareUser ? View.GONE : View.VISIBLE);
        turn_cycle_meeting.setVisibility(isShareUser ? View.GONE : View.VISIBLE);
        // Hidden because the repeat is reset to never below.
        choice_cycleMeeting_end_time.setVisibility(View.GONE);
        turn_number_time.setVisibility(isShareUser ? View.VISIBLE : View.GONE);
        turn_number_people.setVisibility(rooms ? View.VISIBLE : View.GONE);
        rlCheckTime.setVisibility(rooms ? View.VISIBLE : View.GONE);
        layout_add_room.setVisibility(rooms ? View.VISIBLE : View.GONE);
        layout_bottom_share.setVisibility(rooms ? View.VISIBLE : View.GONE);
        rl_conurrence_setconfparties.setVisibility(concurrency && !fixedParties ? View.VISIBLE : View.GONE);
        rlMaxSelectParties.setVisibility(concurrency && !fixedParties ? View.VISIBLE : View.GONE);
        // The waiting room shows for concurrency accounts, or for own-room accounts with isBfzs
        // set.
        rl_waitingroom.setVisibility(concurrency || (!isShareUser && cache.isBfzs()) ? View.VISIBLE : View.GONE);
        // Each optional feature row shows only when its account flag is 1.
        rl_loginzoom.setVisibility(cache.getWatermark() == 1 ? View.VISIBLE : View.GONE);
        rl_interactivelive.setVisibility(cache.getIsseetuiliuoption() == 1 ? View.VISIBLE : View.GONE);
        rl_interpretation.setVisibility(cache.getIsseeinterpretation() == 1 ? View.VISIBLE : View.GONE);
        ll_livecompany.setVisibility(cache.getIsseetuiliu() == 1 ? View.VISIBLE : View.GONE);
        ll_livediytuiliu.setVisibility(cache.getIsseediytuiliu() == 1 ? View.VISIBLE : View.GONE);
        btn_meeting_status.setText(meetingStatus);

        conf_password.setText(optional);
        cycle_meeting_show.setText(cycleMeetingNever);
        tvearlytime.setText(R.string.advance_no);
        earlyTimePosition = "0";
        partiesPosition = "0";
        // A fixed capacity of 20 is prefilled as "20"; otherwise the box is left empty and booking
        // asks for a number.
        tv_concurrence_confparties.setText(fixedParties ? cache.getInitCapacity() + "" : "");
        mettingRoomName.setText("");
        // For the login area, live and custom-push controls, a change to unchecked also runs
        // onCheckedChanged, which hides the rows that depend on them.
        for (CompoundButton button : new CompoundButton[]{sb_host_video_open, sb_participants_video_open,
                sb_allow_front_moderator, sb_loginzoom, sb_watermark, sb_interpretation, sb_waitingroom,
                sb_interactivelive, cb_livecompany, cb_livediytuiliu}) {
            button.setChecked(false);
        }
        for (EditText editText : new EditText[]{et_videoStreamUrl, et_videoStreamSecretKey, et_livingUrl}) {
            editText.setText("");
        }
        // Cleared before the reset, so refreshTimeAndParties asks shared accounts for sizes again.
        presenter.setConfNumPartie(null);
        // Today, the default time, one hour, the default zone and topic, the free parties.
        presenter.resetData();
        // The repeat end date starts at the presenter's default.
        presenter.updateFields(118, presenter.getDefaultCycleMeetingEndTime());
        weekCalendar.goToDate(new Date(), false);
        // Loads data for the date that resetData left selected.
        presenter.loadData(presenter.getCurSelectedDate(), true);
    }

    @Override
    public void updateRuler(String date, List<Block> occupyblocks) {
        // The ruler is cleared before drawing, so the previous day's blocks and selection do not
        // remain.
        ruler.resetRuler(true);
        ruler.updateByDate(date, occupyblocks);
    }

    @Override
    public void updateRulerOccupyBlocks(List<Block> occupyblocks) {
        // Only the occupied blocks are replaced; the day is not redrawn.
        ruler.updateOccupyBlocks(occupyblocks);
    }

    @Override
    public boolean updateRulerBySelectPeriod(int durationBlocksNum, int availableMaxBlocks) {
        // (-1, -1) drops the ruler's selection once the pickers set the time instead.
        ruler.updateSelectBlockOnRuler(durationBlocksNum, availableMaxBlocks);
        // Always reports success.
        return true;
    }

    @Override
    public void updateConCurrenceMaxParties(long maxParties) {
        tvMaxParties.setText(String.format(getResources().getString(R.string.currently_available_max_parties), (int) maxParties));
        // The submit check compares against the latest figure.
        NetEaseIMUtils.getInstance().setConCurrencyIdMaxParties(maxParties);
    }

    @Override
    public void scrollRulerTo(int shouldScrollPos) {
        ruler.scrollToRelativeIndex(shouldScrollPos);
    }

    /**
     * Takes the date (yyyy-MM-dd), start (HH:mm) and length in hours and minutes.
     */
    @Override
    public void upDatePicker(String date, String startTime, String hours, String minutes) {
        // The date, the start and both parts of the length go to the presenter in this order, as
        // "1" and "30" do from a room result. The calendar then moves to the date.
        presenter.updateFields(103, date);
        presenter.updateFields(104, startTime);
        presenter.updateFields(105, hours);
        presenter.updateFields(106, minutes);
        weekCalendar.goToDate(DateUtil.str2Date(date, "yyyy-MM-dd"), false);
    }

    /**
     * Shows a value the presenter set, by its field id.
     */
    @Override
    public void updatePageFields(int updateFieldId, String values) {
        // Ids without a case here, such as 107 for the zone id, change nothing on screen.
        switch (updateFieldId) {
            case 101://主题
                conf_name.setText(values);
                break;
            case 103://日期 yyyy-MM-dd，后接星期
                editText_date.setText(DateUtil.convertWithWeektail(values, LocalUtil.isLanguageZH()));
                break;
            case 104://开始时间 HH:mm，以12小时制显示
                editText_time.setText(DateUtil.convert24ToAmPm(values));
                break;
            case 105://时长：时
                // values must be an integer string, or parseInt throws.
                editText_duration_hour.setText(NumberUtil.numberComplement(Integer.parseInt(values)));
                break;
            case 106://时长：分
                editText_duration_minutes.setText(NumberUtil.numberComplement(Integer.parseInt(values)));
                break;
            case 109://方数
                confParties.setText(values);
                break;
            case 116://所选时区的起止时间
                timeZoneResult.setText(values);
                break;
            case 117://时区
                timeZoneName.setText(values);
                break;
            case 118://周期会议结束日期
                cycle_meeting_end_time_show.setText(values);
                break;
            default:
                break;
        }
    }

    /**
     * yyyy-MM-dd HH:mm:ss, from the date field (which ends with the weekday) and the 12-hour start.
     */
    @Override
    public String getSelectedTime() {
        // Joins the first ten characters of the date field, the 24-hour start and ":00", so a
        // start of half past two in the afternoon ends in "14:30:00". The date field must already
        // hold at least ten characters.
        return editText_date.getText().toString().substring(0, 10) + " " + getInputTime() + ":00";
    }

    @Override
    public String getHostKey() {
        // The placeholder text means no password and becomes "".
        return conf_password.getText().toString().equals(optional) ? "" : conf_password.getText().toString();
    }

    @Override
    public boolean getIsCycle() {
        // Any text other than the never label counts as repeating.
        return !cycle_meeting_show.getText().toString().equals(cycleMeetingNever);
    }

    /**
     * Opens the success page with the booked meeting; its start comes back in GMT.
     */
    @Override
    public void showAppointSuccessExclusive(String theme, String meetingNumber, String startTime, String duration,
                                            String confNumParties, String virConfId, String numParties) {
        Intent intent = new Intent(getActivity(), AppointmentSuccessActivity.class);
        intent.putExtra("conf_name", theme);
        intent.putExtra("meetingId", meetingNumber);
        intent.putExtra("startTime", DateUtil.convert2LocalTime(startTime, null));
        intent.putExtra("durations", duration);
        intent.putExtra("cycleMeeting", presenter.getCycleMeeting());
        intent.putExtra("cycle_meeting_end_time", presenter.getCycleMeetingEndTime());
        intent.putExtra("virConfId", virConfId);
        intent.putExtra("confNumParties", confNumParties);
        startActivity(intent);
    }

    @Override
    public void showAppointErrorDialogShare() {
        // The dialog's type comes back through clickYes, which opens the status screen.
        DialogUtil.showAppointmentFailDialog(getActivity(), appointment_fail, appointment_nomeeting, APPOINTMENT_ERROR_SHARE, this);
    }

    @Override
    public void showAppointErrorDialogExclisive() {
        // clickYes ignores this type, so confirming opens nothing.
        DialogUtil.showCheckMsgDialog(getActivity(), appointment_fail_to_recommond, appointment_fail_to_recommond_content_exclusive, sure, APPOINTMENT_ERROR_EXLU, this);
    }

    @Override
    public Context getcurContext() {
        return getActivity();
    }

    @Override
    public void calendarGoToSpecifiedData(Date date) {
        weekCalendar.goToDate(date);
    }

    @Override
    public int getTotalDuration() {
        // "01" and "30" give 90; an empty or non-numeric field makes parseInt throw.
        return Integer.parseInt(getDurationHour()) * 60 + Integer.parseInt(getDurationMinutes());
    }

    @Override
    public String getLiveStreamURL() {
        return et_videoStreamUrl.getText().toString().trim();
    }

    @Override
    public String getLiveStreamKey() {
        return et_videoStreamSecretKey.getText().toString().trim();
    }

    @Override
    public String getDefault_confName() {
        return default_confName;
    }

    @Override
    public String getDurationHour() {
        return editText_duration_hour.getText().toString();
    }

    @Override
    public String getDurationMinutes() {
        return editText_duration_minutes.getText().toString();
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public String getLivingUrl() {
        return et_livingUrl.getText().toString().trim();
    }

    @Override
    public void getAvailableRooms(ArrayList<AvailableRoomsBean.NumPartiesBean> numPartiesBeans) {
        // The presenter shows the first size; the party screens open on it.
        numParties = numPartiesBeans;
        partiesPosition = "0";
    }

    @Override
    public String getString_time() {
        return time;
    }

    /**
     * "1" on, "0" off, "" when the row is hidden.
     */
    @Override
    public String getInterpretation() {
        if (rl_interpretation.getVisibility() == View.VISIBLE) {
            return sb_interpretation.isChecked() ? "1" : "0";
        }
        return "";
    }

    @Override
    public int isDiyLive() {
        // Diy live, join-before-host, watermark and company push use 1 and 0, unlike the video and
        // login-area options, which use 1 and 2.
        return cb_livediytuiliu.isChecked() ? 1 : 0;
    }

    @Override
    public int getOptionJbh() {
        return sb_allow_front_moderator.isChecked() ? 1 : 0;
    }

    @Override
    public int getWaterMarkOPenStatus() {
        return sb_watermark.isChecked() ? 1 : 0;
    }

    /**
     * 1 login area on, 2 off.
     */
    @Override
    public int getMeetingAuthenticationStatus() {
        return sb_loginzoom.isChecked() ? 1 : 2;
    }

    /**
     * Video 1 on, 2 off, as MeetingEditActivity sends it.
     */
    @Override
    public int getOptionVideoParticipants() {
        return sb_participants_video_open.isChecked() ? 1 : 2;
    }

    @Override
    public int getOrdinaryPushFlowStatus() {
        return cb_livecompany.isChecked() ? 1 : 0;
    }

    /**
     * The host's video, sent as optionVideoHost.
     */
    @Override
    public int getOptionStartType() {
        return sb_host_video_open.isChecked() ? 1 : 2;
    }

    /**
     * "1" on, "2" off, "" when the row is hidden.
     */
    @Override
    public String getWaitingRoomState() {
        if (rl_waitingroom.getVisibility() == View.VISIBLE) {
            return sb_waitingroom.isChecked() ? "1" : "2";
        }
        return "";
    }

    @Override
    public String getInputTime() {
        // Undoes the 12-hour display of field 104, so the presenter and getSelectedTime see
        // 24-hour time.
        return DateUtil.convertAmPmTo24Hour(editText_time.getText().toString());
    }

    @Override
    public String getInvalid_time_select_early() {
        return invalid_time_select_early;
    }

    @Override
    public String getInvalid_time_select_occupy_start() {
        return invalid_time_select_occupy_start;
    }

    @Override
    public String getInvalid_time_select_occupy_period() {
        return invalid_time_select_occupy_period;
    }

    @Override
    public String getRequest_appoint_error_filed_required() {
        // The required-fields message depends on the account kind.
        return UserCache.getInstance().isShareUser() ? request_appoint_error_filed_required_share : request_appoint_error_filed_required_exclusive;
    }

    @Override
    public String getRequest_meetings_error() {
        return request_meetings_error;
    }

    @Override
    public String getRequest_appoint_error_time_same() {
        return request_appoint_error_time_same;
    }

    @Override
    public void showAppointedDateOnCalendarView(List<String> occupiedPeriod) {
        // The week calendar marks the days in the list.
        weekCalendar.setSelectDates(occupiedPeriod);
    }
}
