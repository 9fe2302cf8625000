/*
 * Lets the user pick a meeting start slot on a chosen day. Half-hour slots are greyed out when
 * they clash with the user's own meetings, or when no room with the chosen party count is free.
 * initLogic parses the booking parameters from intent extras through SetConfStatus and fills the
 * party-count spinner from the serialized room list. Each spinner selection calls
 * presenter.loadMeetingsBySpecifiedRoom and rebuilds the slot grid through getCurrentTime and
 * addNumBtn. getMyselfConfs puts own clashes into noAvailable24Time and calls
 * presenter.getRoomsAndConfs; showRoomsAndConfs then adds room clashes to the same list, hands it
 * to the adapter and clears it, so the two callbacks share that list and must run in that order.
 * Save returns the chosen slot, party count and spinner position as the activity result.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.model.AvaialableTimeBean;
import cn.priridex.vcpro.model.AvailableRoomsBean;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.Room;
import cn.priridex.vcpro.module.appointment.activity.adapter.AvailableTimeAdapter;
import cn.priridex.vcpro.module.appointment.presenter.AvailableTimePresenter;
import cn.priridex.vcpro.module.appointment.view.AvailableTimeSelectListener;
import cn.priridex.vcpro.module.appointment.view.AvailableTimeView;
import cn.priridex.vcpro.module.common.BaseActivity;

import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.NumberUtil;
import com.bramezo.sdk.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts both as the presenter's view callback target and as the grid adapter's slot-selection
 * listener, registered in setGridViewAdapter.
 */
public class AvailableTimeActivity extends BaseActivity implements AvailableTimeView, AvailableTimeSelectListener {


    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.tv_confStatus)
    TextView tv_confStatus;


    private String mTime;      /*预约时间*/
    private String earlyTime;      /*提前入会时间*/
    private String mParties;  /*参会方数*/
    private int mHour;    /*会议时长的小时*/
    private int mMinutes; /*会议时长的分钟*/
    /**
     * Set only by getSelectTime, so it stays null until a slot is tapped.
     */
    private String intentTime;   /*用户选择的预约时间*/
    /**
     * Kept as a "yyyy-MM-dd" string because it is compared by equality with today's date string
     * and joined with times in "HH:mm:ss" form.
     */
    private String intentYearMD; /*预约的年月日*/
    private String intentHourandMin; /*预约的时分*/

    /**
     * Party count plus a bracketed available or reserved label, for example "6(" + available +
     * ")"; it is written to SharedPreferences under "confParties" on save.
     */
    private String result;
    /**
     * Length of the booking in minutes: 1 h 30 min gives 90. It is added to each slot to get that
     * slot's end time.
     */
    private int meetingDuration;
    private String requestStartTime;
    /**
     * Spinner position, first read from the "position" extra and then replaced on each selection;
     * it is returned as a string.
     */
    private int checkId;
    private AvailableTimePresenter presenter;
    private AvailableTimeAdapter gridAdapter;
    private List<String> meetingNumberList;
    /**
     * "HH:mm" slot labels shown in the grid, rebuilt on every spinner selection.
     */
    private ArrayList<AvaialableTimeBean> available24Time;
    /**
     * The same slots as full "yyyy-MM-dd HH:mm:ss" strings, built with hmToymdhms for the overlap
     * checks.
     */
    private ArrayList<AvaialableTimeBean> mAvailable24Time;
    /**
     * Slots found busy: getMyselfConfs fills it, showRoomsAndConfs extends it, and it is emptied
     * after the adapter is refreshed.
     */
    private ArrayList<AvaialableTimeBean> noAvailable24Time;
    private ArrayList<AvaialableTimeBean> noAvailable24TimeShare;
    /**
     * Spinner positions index this list directly, because meetingNumberList is built from it in
     * the same order.
     */
    private ArrayList<AvailableRoomsBean.NumPartiesBean> newroomsList;

    public AvailableTimeActivity() {
        presenter = new AvailableTimePresenter(this);
        meetingNumberList = new ArrayList<>();
        available24Time = new ArrayList<>();
        mAvailable24Time = new ArrayList<>();
        noAvailable24Time = new ArrayList<>();
        noAvailable24TimeShare = new ArrayList<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_availabletime);
        initLogic();
        initData();
    }

    private void initData() {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, meetingNumberList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                toolBarSave.setVisibility(View.GONE);
                Log.i("onItemSelected", position + "");
                checkId = position;
                // A room count above zero labels the option as available, otherwise as reserved;
                // num_counts must parse as an integer.
                result = newroomsList.get(position).getNum_partis() + (Integer.valueOf(newroomsList.get(position).getNum_counts()) > 0 ? '(' + getResources().getString(R.string.available) + ')' : '(' + getResources().getString(R.string.be_reserved) + ')');
                try {
                    Date intentDate = DateUtil.stringToDate(intentYearMD, "yyyy-MM-dd");
                    Date currentTime = DateUtil.stringToDate(DateUtil.getTodayDetailStr(), "yyyy-MM-dd HH:mm:ss");
                    // If midnight of the chosen day lies after now (a future day), the query
                    // starts at that midnight; otherwise it starts at the current time, so hours
                    // already past today are not queried.
                    if (intentDate.getTime() > currentTime.getTime()) {
                        presenter.loadMeetingsBySpecifiedRoom(intentYearMD + " 00:00:00");
                    } else {
                        presenter.loadMeetingsBySpecifiedRoom(DateUtil.getTodayDetailStr());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mParties = meetingNumberList.get(position);
                // getCurrentTime clears these lists again; they are emptied before the grid is
                // rebuilt for the new party count.
                clearData();
                setGridViewAdapter();
                setConfStatus(mHour, mMinutes, mParties);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Selects the entry that matches the party count taken from the intent, so the listener
        // above runs for that count without a tap.
        for (int i = 0, length = meetingNumberList.size(); i < length; i++) {
            if (meetingNumberList.get(i).equals(mParties)) {
                spinner.setSelection(i, true);
            }
        }
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        toolBarBack.setText(R.string.appointment_appointment);
        toolBarTitle.setText(R.string.select_available_hours);
        toolBarSave.setText(R.string.done);

        // Must run before initData, whose selection loop compares entries against the mParties
        // value that SetConfStatus sets.
        SetConfStatus();

        // If the extra is absent, the spinner stays empty and no slot grid or presenter call is
        // made.
        newroomsList = (ArrayList<AvailableRoomsBean.NumPartiesBean>) getIntent().getSerializableExtra("confPartiesandavailable");
        if (newroomsList != null) {
            for (int i = 0, length = newroomsList.size(); i < length; i++) {
                meetingNumberList.add(newroomsList.get(i).getNum_partis());
            }
        }

    }


    private void setGridViewAdapter() {
        // Fills available24Time before the adapter is built; each selection creates a new adapter
        // and registers this activity on it again.
        getCurrentTime();
        gridAdapter = new AvailableTimeAdapter(this, available24Time);
        gridAdapter.addListener(this);
        gridView.setAdapter(gridAdapter);
    }

    /**
     * Starts from the current time when the chosen day is today, else from 00:00 of that day, and
     * adds half-hour slots up to 23:30.
     */
    private void getCurrentTime() {
        clearData();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        try {
            String str;
            if (dateFormat.format(new Date()).equals(intentYearMD)) {
                str = format.format(new Date());
            } else {
                str = format.format(DateUtil.stringToDate(intentYearMD, "yyyy-MM-dd"));
            }
            int hour = Integer.parseInt(str.substring(0, str.indexOf(":")));
            int minutes = Integer.parseInt(str.substring(str.indexOf(":") + 1, str.length()));

            // 00:00 gives all 48 slots from 00:00. 14:10 gives 19 slots from 14:30, and 14:00 also
            // falls in this branch. 14:45 gives 18 slots from 15:00, and 23:45 gives none.
            if (hour == 0 && minutes == 0) {
                addNumBtn((24 - hour) * 2, hour, 0);
            } else if (minutes >= 0 && minutes < 30) {
                addNumBtn((24 - hour) * 2 - 1, hour, 1);
            } else {
                addNumBtn((24 - hour) * 2 - 2, hour, 2);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    private void clearData() {
        available24Time.clear();
        noAvailable24Time.clear();
        mAvailable24Time.clear();
    }


    /**
     * Writes count labels in half-hour steps. nextZone sets the first label: 0 gives hour:00, 1
     * gives hour:30, 2 gives (hour+1):00. The counts from getCurrentTime make the last label
     * 23:30.
     */
    private void addNumBtn(int count, int hour, int nextZone) {
        switch (nextZone) {
            case 0:
                for (int i = 0; i < count; i++) {
                    if (i % 2 == 0) {
                        if (hour >= 0 && hour < 10) {
                            available24Time.add(new AvaialableTimeBean("0" + hour + ":00", 0));
                        } else {
                            available24Time.add(new AvaialableTimeBean(hour + ":00", 0));
                        }
                    } else {
                        if (hour < 10) {
                            available24Time.add(new AvaialableTimeBean("0" + hour + ":30", 0));
                        } else {
                            available24Time.add(new AvaialableTimeBean(hour + ":30", 0));
                        }
                        // The hour advances only after the :30 label, so labels alternate :00, :30
                        // within each hour.
                        hour++;
                    }
                    Log.i("", available24Time + "");
                }
                break;
            case 1:
                for (int i = 0; i < count; i++) {
                    // Here the even steps write :30 and then advance the hour, so 14 gives 14:30,
                    // 15:00, 15:30 and so on.
                    if (i % 2 != 0) {
                        if (hour < 10) {
                            available24Time.add(new AvaialableTimeBean("0" + hour + ":00", 0));
                        } else {
                            available24Time.add(new AvaialableTimeBean(hour + ":00", 0));
                        }
                    } else {
                        if (hour >= 10) {
                            available24Time.add(new AvaialableTimeBean(hour + ":30", 0));
                        } else {
                            available24Time.add(new AvaialableTimeBean("0" + hour + ":30", 0));
                        }
                        hour++;
                    }
                    Log.i("", available24Time + "");
                }
                break;

            case 2:
                for (int i = 0; i < count; i++) {
                    if (i % 2 == 0) {
                        // The hour is bumped before the :00 label, so the first label is the next
                        // full hour.
                        hour++;
                        available24Time.add(new AvaialableTimeBean(NumberUtil.numberComplement(hour) + ":00", 0));
                    } else {
                        available24Time.add(new AvaialableTimeBean(NumberUtil.numberComplement(hour) + ":30", 0));
                    }
                    Log.i("", available24Time + "");
                }
                break;
        }
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_save})
    public void clickEvents(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_save:
                Intent intent = new Intent();
                intent.putExtra("confParties", mParties);
                intent.putExtra("startTime", intentTime);
                // Sent as a string because SetConfStatus reads "position" with getStringExtra and
                // parses it.
                intent.putExtra("position", "" + checkId);
                setResult(RESULT_OK, intent);
                SharedPreferenceUtil.getInstance().setString("confParties", result);
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * 读取传入的预约参数，并显示会议状态说明。
     */
    public void SetConfStatus() {
        // "position", "durationsHour" and "durationsMinutes" must hold numeric strings; if one is
        // missing or not numeric, parsing throws and onCreate fails.
        checkId = Integer.valueOf(getIntent().getStringExtra("position"));
        intentYearMD = getIntent().getStringExtra("year");
        mTime = getIntent().getStringExtra("time");
        earlyTime = getIntent().getStringExtra("earlyTime");
        // Converts the AM/PM time extra into 24-hour form; this field is later turned into
        // "HH:mm:ss".
        intentHourandMin = DateUtil.convertAmPmTo24Hour(mTime);

        try {
            String time = DateUtil.stringhmToStringhms(intentHourandMin);
            requestStartTime = intentYearMD + " " + time;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String mHours = getIntent().getStringExtra("durationsHour");
        String mMinitues = getIntent().getStringExtra("durationsMinutes");
        String numParties = getIntent().getStringExtra("confParties");
        mHour = Integer.parseInt(mHours);
        mMinutes = Integer.parseInt(mMinitues);
        meetingDuration = mHour * 60 + mMinutes;

        // "6(...)" gives "6". Without a "(" in the value, mParties stays null and no status text
        // is set here.
        if (!TextUtils.isEmpty(numParties) && numParties.contains("(")) {
            mParties = numParties.substring(0, numParties.indexOf("("));
            setConfStatus(mHour, mMinutes, mParties);
        }
    }

    /**
     * Leaves out a zero part: 0 h 45 shows minutes only, 2 h 0 shows hours only, 1 h 30 shows
     * both. 0 h 0 takes the minutes branch.
     */
    private void setConfStatus(int mHour, int mMinutes, String mParties) {
        String confIntroduce = getResources().getString(R.string.availabletime_conf_introduce1);
        String hour = getResources().getString(R.string.hour);
        String min = getResources().getString(R.string.min);
        String confIntroduce2 = getResources().getString(R.string.availabletime_conf_introduce2);
        String confIntroduce3 = getResources().getString(R.string.availabletime_conf_introduce3);

        if (mHour == 0) {
            tv_confStatus.setText(confIntroduce + mMinutes + min + confIntroduce2 + mParties + confIntroduce3);
        } else if (mMinutes == 0) {
            tv_confStatus.setText(confIntroduce + mHour + hour + confIntroduce2 + mParties + confIntroduce3);
        } else {
            tv_confStatus.setText(confIntroduce + mHour + hour + mMinutes + min + confIntroduce2 + mParties + confIntroduce3);
        }
    }


    @Override
    public void setListView(String[] stringList) {

    }


    @Override
    public void showRoomsAndConfs(List<Room> rooms) {
        // getMyselfConfs appends to this list without clearing it, so clearing and rebuilding here
        // keeps one entry per slot.
        mAvailable24Time.clear();
        int  avaibleTimeSize = available24Time.size();
        if (avaibleTimeSize > 0){
            for (int i = 0; i < avaibleTimeSize; i++) {
                try {
                    String tempTime = DateUtil.hmToymdhms(available24Time.get(i).getTimeData(), intentYearMD);
                    mAvailable24Time.add(new AvaialableTimeBean(tempTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                    // On a parse failure, the remaining slots are left out of the room check.
                    break;
                }
            }
        }
        try {
            /*耗时统计日志*/
           Log.i("TimeEfficiency","start="+System.currentTimeMillis()/(1000*60)
                   +" \n rooms="+rooms.size()
                   +"\n"+"mAvailable24Time="+mAvailable24Time.size()
                   +"\n"+ " room.getConfs()=" );
            // These counters only feed the timing log below.
            int first =0;
            int second=0;
            int third=0;
            // A labelled loop, so that finding an empty room of the right size can move straight
            // to the next slot; that slot then never enters the busy list.
            beanLoop:
            for (AvaialableTimeBean bean : mAvailable24Time) {
                int availableConfNum = 0;
                first++;
                for (int i = 0; i < rooms.size(); i++) {
                    second++;
                    // Counts rooms whose party count equals mParties, which must parse as an
                    // integer. The count is recomputed for every i and gives the same result each
                    // time.
                    int allPartiesConfsNum = 0;
                    int LengthNum = rooms.size();
                    for (int j = 0; j < LengthNum; j++) {
                        if (rooms.get(j).getRoomParties() == Integer.parseInt(mParties)) {               /**筛选拼接会议室方数**/
                            allPartiesConfsNum++;
                            if (rooms.get(j).getConfs().size() == 0) {
                                /*有同方数的空会议室，该时段可用*/
                                continue beanLoop;
                            }
                        }
                    }
                    if (rooms.get(i).getRoomParties() == Integer.parseInt(mParties)) {        /**筛选拼接会议室方数**/
                        int confsLength = rooms.get(i).getConfs().size();
                        for (int j = 0; j < confsLength; j++) {
                            third++;
                            String advanceStart;
                            // Lead time from the earlyTime text: advance_no gives 0 minutes,
                            // advance_60 gives 60, and any other value gives 30.
                            if (earlyTime.equals(getResources().getString(R.string.advance_no))) {       /**提前入会时间**/
                                advanceStart = bean.getTimeData();
                            } else if (earlyTime.equals(getResources().getString(R.string.advance_60))) {
                                advanceStart = DateUtil.dateSubtractandAdd(bean.getTimeData(), -60);
                            } else {
                                advanceStart = DateUtil.dateSubtractandAdd(bean.getTimeData(), -30);
                            }
                            String endTime = DateUtil.dateSubtractandAdd(bean.getTimeData(), meetingDuration);
                            // The existing meeting's window runs from its local start minus its
                            // own lead time (beforeTime) to start plus duration.
                            String advanceStart2 = DateUtil.dateSubtractandAdd(DateUtil.convert2LocalTime(((Meeting) rooms.get(i).getConfs().get(j)).getStartTime(), ""), -((Meeting) rooms.get(i).getConfs().get(j)).getBeforeTime());        /*每个会议开始前的提前入会时间*/
                            String endTime2 = DateUtil.dateSubtractandAdd(DateUtil.convert2LocalTime(((Meeting) rooms.get(i).getConfs().get(j)).getStartTime(), ""), ((Meeting) rooms.get(i).getConfs().get(j)).getDuration());    /*每个会议结束时间*/
                            // The user's own meetings are skipped here, since getMyselfConfs
                            // already checked them. With several matching rooms, a room counts as
                            // busy on its first overlapping meeting; the break keeps each room to
                            // a single count.
                            if (!((Meeting) rooms.get(i).getConfs().get(j)).isMe() && allPartiesConfsNum > 1) {
                                if (isAvaialableTime(advanceStart, endTime, advanceStart2, endTime2)) {
                                    availableConfNum++;
                                    break;
                                }
                            } else if (!((Meeting) rooms.get(i).getConfs().get(j)).isMe() && allPartiesConfsNum == 1
                                    && isAvaialableTime(advanceStart, endTime, advanceStart2, endTime2)) {
                                noAvailable24Time.add(bean);
                                break;
                            }
                        }
                    }
                    // After the last room, the slot is busy if every matching room is busy: 3
                    // rooms with 2 busy stay free, and 3 with 3 busy do not. With no matching room
                    // both counts are 0, so the slot is marked busy. In the single-room case
                    // availableConfNum stays 0, so the slot is not added twice.
                    if (i == rooms.size() - 1 && availableConfNum == allPartiesConfsNum){
                        noAvailable24Time.add(bean);
                    }
                }
            }
            Log.i("TimeEfficiency","end="+System.currentTimeMillis()/(1000*60));
            Log.i("TimeEfficiency","first="+first+"\n second="+second+" \nthird="+third);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The list is cleared after the handoff so the next selection starts empty.
        gridAdapter.refreshAvailableTime(noAvailable24Time, intentYearMD);
        noAvailable24Time.clear();
    }

    /**
     * 判断预约时段与已有会议时段是否重叠。
     */
    private boolean isAvaialableTime(String advanceStartTime, String endTime, String advanceStartTime2, String endTime2) throws ParseException {
        Date startTimes = DateUtil.stringToDate(advanceStartTime2, "yyyy-MM-dd HH:mm:ss");
        Date endTimes = DateUtil.stringToDate(endTime2, "yyyy-MM-dd HH:mm:ss");
        Date startDate = DateUtil.stringToDate(advanceStartTime, "yyyy-MM-dd HH:mm:ss");
        Date endDate = DateUtil.stringToDate(endTime, "yyyy-MM-dd HH:mm:ss");

        return isTimeMixed(startTimes, endTimes, startDate, endDate);
    }

    /**
     * 查询自己的会议，与自己会议时间重叠的时段标记为不可用，然后请求会议室及其会议。
     * 重叠的条件是
     * 本次会议的结束时间  >  已有会议开始时间
     * 且
     * 本次会议的开始时间   <  已有会议结束时间
     */
    @Override
    public void getMyselfConfs(List<Meeting> conferences) {
        // Appends to mAvailable24Time without clearing it; showRoomsAndConfs later clears and
        // rebuilds it.
        int  avaibleTimeSize = available24Time.size();
        if (avaibleTimeSize > 0){
            for (int i = 0; i < avaibleTimeSize; i++) {
                try {
                    String tempTime = DateUtil.hmToymdhms(available24Time.get(i).getTimeData(), intentYearMD);
                    mAvailable24Time.add(new AvaialableTimeBean(tempTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        try {
            // Each slot is compared with every own meeting; the first overlap adds it to the busy
            // list, and the break stops it being added twice.
            for (AvaialableTimeBean bean : mAvailable24Time) {
                for (int i = 0; i < conferences.size(); i++) {
                    String advanceStart;
                    if (earlyTime.equals(getResources().getString(R.string.advance_no))) {       /**提前入会时间**/
                        advanceStart = bean.getTimeData();
                    } else if (earlyTime.equals(getResources().getString(R.string.advance_60))) {
                        advanceStart = DateUtil.dateSubtractandAdd(bean.getTimeData(), -60);
                    } else {
                        advanceStart = DateUtil.dateSubtractandAdd(bean.getTimeData(), -30);
                    }
                    String endTime = DateUtil.dateSubtractandAdd(bean.getTimeData(), meetingDuration);
                    /*每个会议开始前的提前入会时间*/
                    String advanceStart2 = DateUtil.dateSubtractandAdd(DateUtil.convert2LocalTime(conferences.get(i).getStartTime(), ""), -conferences.get(i).getBeforeTime());
                    /*每个会议结束时间*/
                    String endTime2 = DateUtil.dateSubtractandAdd(DateUtil.convert2LocalTime(conferences.get(i).getStartTime(), ""), conferences.get(i).getDuration());
                    boolean availableTime = isAvaialableTime(advanceStart, endTime, advanceStart2, endTime2);
                    if (availableTime) {
                        noAvailable24Time.add(bean);
                        break;
                    }
                }
            }
            String nowTime = DateUtil.stringhmToStringhms(intentHourandMin);
            String requestTimes = intentYearMD + " " + DateUtil.stringhmToStringhms(intentHourandMin);
            Date startTimes = DateUtil.stringToDate(requestTimes, "yyyy-MM-dd HH:mm:ss");
            String currentTimes = DateUtil.getTodayDetailStr();
            Date endTimes = DateUtil.stringToDate(currentTimes, "yyyy-MM-dd HH:mm:ss");
            // Duration in minutes as text: 2 h 15 gives "135".
            String timeDuration = mHour * 60 + mMinutes + "";

            String currentRequestYear = DateUtil.ymdhmsToymd(DateUtil.getTodayDetailStr());
            // The same day queries from now. Any other date, past ones included, queries from that
            // day's midnight because this is a plain string comparison.
            if (intentYearMD.equals(currentRequestYear)) {
                presenter.getRoomsAndConfs(DateUtil.getTodayDetailStr(), timeDuration, "");
            } else {
                presenter.getRoomsAndConfs(intentYearMD + " 00:00:00", timeDuration, "");
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for a real overlap; windows that just touch count as free. An existing
     * meeting at 15:00–16:00 and a slot at 14:00–15:00 give false, while 14:30–15:30 against
     * 14:00–15:00 gives true.
     */
    private boolean isTimeMixed(Date meetingStartTime, Date meetingEndTime, Date startDate, Date endDate) {
        if (meetingEndTime.getTime() == startDate.getTime()) {     //连续会议时间           //如果1 -- 3  和 3 -- 5 的时间  结束时间 = 开始时间  则自由时间
            return false;
        }
        if (meetingEndTime.before(startDate)) {     //间隔会议时间      //如果1 -- 3  和 4 -- 5 的时间  结束时间  <  开始时间   则自由时间
            return false;
        }
        if (meetingStartTime.getTime() == endDate.getTime()) {      //连续会议时间       //如果4 -- 5  和 1 -- 4 的时间  开始时间 =  结束时间  则自由时间
            return false;
        }
        if (meetingStartTime.after(endDate)) {      //间隔会议时间        //如果4 -- 5  和 1 -- 3 的时间  开始时间 >  结束时间  则自由时间
            return false;
        }
        return true;

    }


    /**
     * Called through the adapter's listener. An empty selection is ignored, so save appears only
     * after a real slot is chosen; a new spinner selection hides it again.
     */
    @Override
    public void getSelectTime(String selectedTime) {
        if (!TextUtils.isEmpty(selectedTime)) {
            intentTime = selectedTime;
            toolBarSave.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttp requests tagged with AvailableTimePresenter's class name when the screen
        // is destroyed.
        OkHttpUtils.getInstance().cancelTag(AvailableTimePresenter.class.getName());
    }
}
