/*
 * Shows which meeting rooms are booked on the day the user picks in a week calendar strip.
 * initLogic sets up the toolbar, then the calendar, then the list, in that order. A date click
 * clears the shown rooms, stores the date in the presenter and asks it to load rooms and meetings
 * for that date. The presenter answers through updateListView, which refills the shared mData list
 * and refreshes the adapter. The remaining view callbacks are empty or return null.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.model.Room;
import cn.priridex.vcpro.module.appointment.activity.adapter.OccupancyMeetingStatusAdapter;
import cn.priridex.vcpro.module.appointment.presenter.OccupancyMeetingStatusPresenter;
import cn.priridex.vcpro.module.appointment.presenter.OccupancyMeetingStatusView;
import cn.priridex.vcpro.module.common.BaseActivity;

import com.pelroto.weekcalendar.view.WeekCalendar;
import com.bramezo.sdk.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe :会议室占用情况
 */
public class OccupancyMeetingStatusActivity extends BaseActivity implements OccupancyMeetingStatusView{

    /**
     * Assigned by OccupancyMeetingStatusActivity_ViewBinding from the view found under
     * R.id.toolbar_back, which also routes its clicks to onClick.
     */
    @BindView(R.id.toolbar_back)
    TextView toolbar_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_save)
    TextView toolbar_save;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.week_calendar)
    WeekCalendar weekCalendar;

    private OccupancyMeetingStatusAdapter adapter;
    /**
     * Rows for the current date. The same list object is handed to the adapter in initData,
     * cleared on each date click and refilled by updateListView.
     */
    List<Room> mData = new ArrayList<>();

    /**
     * Built with this activity as its view when the activity object is constructed, so it exists
     * before onCreate runs.
     */
    OccupancyMeetingStatusPresenter presenter = new OccupancyMeetingStatusPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occupancymeeting);
        initLogic();
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        toolbar_back.setText("返回");
        toolbar_title.setText("会议室占用情况");
        toolbar_save.setVisibility(View.GONE);
        // Runs before initData, so the adapter does not exist yet when the date listener is
        // registered.
        initCanlendar();
        initData();
    }

    private void initData(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OccupancyMeetingStatusAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setData(mData);
    }

    private void initCanlendar(){
        weekCalendar.setVisibility(View.VISIBLE);
        weekCalendar.setOnDateClickListener(new WeekCalendar.OnDateClickListener() {
            @Override
            public void onDateClick(String date) {
                // The null check covers a date click that arrives before initData has created the
                // adapter.
                if(adapter != null) adapter.clearData(mData);
                presenter.setCurSelectDate(date);
                presenter.loadAllRoomsAndMeetings(date);
            }
        });
        // Today's date string is parsed with the "yyyy-MM-dd" pattern, and the calendar is
        // positioned on that day.
        weekCalendar.goToDate(DateUtil.str2Date(DateUtil.getTodayStr(), "yyyy-MM-dd"));
    }

    @OnClick({R.id.toolbar_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void updateListView(List<Room> rooms){
        // Clears and refills the existing list rather than replacing it, so the reference given to
        // the adapter in initData stays the one being filled.
        mData.clear();
        mData.addAll(rooms);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishWithoutResult() {

    }

    @Override
    public void updateResult(String status, int requestCode, String bizData, int countdown) {

    }

    @Override
    public String getRequest_recomondList_error() {
        return null;
    }

    @Override
    public String getRequest_rooms_error() {
        return null;
    }
}
