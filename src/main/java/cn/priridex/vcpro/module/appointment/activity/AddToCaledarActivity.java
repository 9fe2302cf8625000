/*
 * Collects a meeting's name, id, invitation text, start, duration and recurrence from the
 * launching Intent and passes the times to an AddToCaledarPresenter. The user can change the
 * reminder on EventRemiderActivity. Saving writes the event through CalanderUtil.getCycleMeeting
 * and closes the screen, while back closes it with nothing written. The presenter holds the times
 * and the reminder between these steps, and the activity reads them back only at save time.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.util.CalanderUtil;
import cn.priridex.vcpro.constant.StatusCode;
import cn.priridex.vcpro.module.appointment.presenter.AddToCaledarPresenter;
import cn.priridex.vcpro.module.appointment.presenter.AddToCaledarView;
import cn.priridex.vcpro.module.common.BaseActivity;

/**
 * 添加到日历：选择提醒时间后把会议写入手机日历
 */
public class AddToCaledarActivity extends BaseActivity implements AddToCaledarView {
    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    @BindView(R.id.event_remind_show)
    TextView remindShow;// 提醒时间

    @BindString(R.string.appointment_success_add_event)
    String addEvent;
    @BindString(R.string.remind_time_before_10_min)
    String min10;
    @BindString(R.string.appointment_cycle_meeting_day)
    String day;
    @BindString(R.string.appointment_cycle_meeting_week)
    String week;
    @BindString(R.string.appointment_cycle_meeting_two_week)
    String two_week;
    @BindString(R.string.appointment_cycle_meeting_mouth)
    String mouth;
    @BindString(R.string.appointment_cycle_meeting_year)
    String year;

    /**
     * Built with the activity at construction, before any view exists; it keeps the state that
     * onActivityResult and the save click share.
     */
    private AddToCaledarPresenter presenter = new AddToCaledarPresenter(this);
    private String confName;
    private String meetingId;
    private String meetingInvitationMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_caledar);
        // Must follow setContentView, because the base initLogic binds the ButterKnife fields from
        // the inflated layout.
        initLogic();
    }

    @Override
    protected void initLogic() {
        // Runs first so the toolbar fields below are bound; without it they stay null.
        super.initLogic();
        toolBarBack.setText(R.string.back);
        toolBarTitle.setText(addEvent);
        toolBarSave.setText(R.string.done);
        Intent intent = getIntent();
        confName = intent.getStringExtra("conf_name");
        meetingId = intent.getStringExtra("meetingId");
        meetingInvitationMsg = intent.getStringExtra("meetingInvitationMsg");
        // The start is local time, yyyy-MM-dd HH:mm:ss; the duration is in minutes.
        presenter.setSatrtTime(intent.getStringExtra("startTime"));
        presenter.setDurations(intent.getStringExtra("durations"));
        presenter.setCycleMeetingEndTime(intent.getStringExtra("cycle_meeting_end_time"));
        presenter.setCycleMeeting(getCycleType(intent.getStringExtra("cycleMeeting")));
        // The presenter starts with a reminder 10 minutes before the start.
        remindShow.setText(min10);
    }

    /**
     * The recurrence arrives as the label CycleMeetingActivity shows; anything else, the empty
     * string from the personal list included, is a meeting that does not repeat.
     */
    private int getCycleType(String cycleMeeting) {
        // Calling equals on the bound label means a null extra throws nothing and falls through to
        // CYCLEMEETINGNEVER.
        if (day.equals(cycleMeeting)) {
            return StatusCode.CYCLEMEETINGDAY;
        } else if (week.equals(cycleMeeting)) {
            return StatusCode.CYCLEMEETINGWEEK;
        } else if (two_week.equals(cycleMeeting)) {
            return StatusCode.CYCLEMEETINGTWOWEEK;
        } else if (mouth.equals(cycleMeeting)) {
            return StatusCode.CYCLEMEETINGMOUTH;
        } else if (year.equals(cycleMeeting)) {
            return StatusCode.CYCLEMEETINGYEAR;
        }
        return StatusCode.CYCLEMEETINGNEVER;
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_save, R.id.turn_event_remind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.turn_event_remind:
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(new Intent(this, EventRemiderActivity.class), 1);
                break;
            // The duration goes in as milliseconds, so "90" minutes becomes 90 * 60 * 1000 =
            // 5,400,000. A null or non-numeric durations extra makes parseInt throw.
            case R.id.toolbar_save:
                // The invitation text becomes the event's description.
                CalanderUtil.getCycleMeeting(this, meetingId, confName, meetingInvitationMsg, presenter.getSatrtTime(),
                        Integer.parseInt(presenter.getDurations()) * 60 * 1000, presenter.getReminderTime(),
                        presenter.getCycleMeetingEndTime(), presenter.getCycleMeeting());
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data changes anything; backing out of the picker keeps the
        // current reminder and its label.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The label is shown as the picker returned it. The minutes are parsed separately, so
            // a non-numeric remindTime throws after the label has already changed.
            remindShow.setText(data.getStringExtra("remind"));
            // Minutes before the start.
            presenter.setReminderTime(Integer.parseInt(data.getStringExtra("remindTime")));
        }
    }
}
