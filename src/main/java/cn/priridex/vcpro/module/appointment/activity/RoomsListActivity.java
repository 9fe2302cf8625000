/*
 * Shows the rooms available for a meeting booking, each row holding a ruler on which the user
 * picks a time range, and returns the chosen room and time to the caller. The intent's pageType
 * picks the mode: 701 loads recommended rooms at once and hides the week calendar, while any other
 * value lets the calendar pick the date to load. RoomListPresenter owns the room list, the page
 * index and the selected date, and the adapter reads that list directly. Presenter results come
 * back through updateListView and updateResult. Load-more on the XListView advances the
 * presenter's page index.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.view.ruler.RulerError;
import cn.priridex.vcpro.common.view.ruler.RulerHandler;
import cn.priridex.vcpro.common.view.ruler.RulerShow;
import cn.priridex.vcpro.common.xList.XListView;
import cn.priridex.vcpro.model.Room;
import cn.priridex.vcpro.module.appointment.presenter.RoomListPresenter;
import cn.priridex.vcpro.module.appointment.presenter.RoomListView;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.common.adapter.CommonAdapter;
import cn.priridex.vcpro.module.common.adapter.ViewHolder;

import com.pelroto.weekcalendar.view.WeekCalendar;
import com.bramezo.sdk.util.DateUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * 房间列表
 */
public class RoomsListActivity extends BaseActivity implements RoomListView, XListView.IXListViewListener {

    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;

    @BindString(R.string.people)
    String peopleStr;
    @BindString(R.string.request_rooms_error)
    String request_rooms_error;
    @BindString(R.string.request_recomondList_error)
    String request_recomondList_error;
    /**
     * Replaced with a new instance each time the calendar date changes, so callbacks must read
     * this field rather than keep their own reference.
     */
    private CommonAdapter adapter;

    @BindView(R.id.week_calendar)
    WeekCalendar weekCalendar;
    @BindView(R.id.listView)
    XListView listView;

    /**
     * Created in init; onLoadMore posts through it, so init must run before the list can ask for
     * more.
     */
    private Handler mHandler;

    /**
     * Built with this activity as its view, so presenter results arrive through the RoomListView
     * methods below.
     */
    private RoomListPresenter presenter = new RoomListPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rooms_list);
        initLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkHttp requests under the presenter's class-name tag, so no request
        // started by this screen is still waiting after it is gone.
        OkHttpUtils.getInstance().cancelTag(RoomListPresenter.class.getName());
    }

    /**
     * Presenter state must be set before initCanlendar and initTopbar run, because both read the
     * presenter's page type and selected date.
     */
    @Override
    protected void initLogic() {
        super.initLogic();

        Intent intent = getIntent();
        int pageType = intent.getIntExtra("pageType", -1);
        String startTime = intent.getStringExtra("startTime");
        // The party count arrives as a string and is parsed here; a missing or non-numeric extra
        // makes parseInt throw a NumberFormatException.
        presenter.setParties(Integer.parseInt(intent.getStringExtra("confParties")));
        if (pageType == 701) {
            //推荐会议室
            int durations = Integer.parseInt(intent.getStringExtra("durations"));
            int partyNum = Integer.parseInt(intent.getStringExtra("confParties"));
            presenter.initVaribles(pageType, durations, partyNum, startTime);
            presenter.loadData();
        } else {
            //全部会议室
            presenter.setCurSelectDate(startTime);
        }

        // buildListView runs after the presenter has been set up, because the adapter wraps
        // presenter.getRooms() and the row binding reads the selected date.
        initCanlendar();
        initTopbar();
        buildListView();
        init(pageType);
    }

    /**
     * 关闭下拉刷新，只保留加载更多
     *
     * @param pageType 页面类型
     */
    private void init(int pageType) {
        // Only load-more is used: pull-refresh is off, so onRefresh is never needed.
        mHandler = new Handler();
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(true);

        listView.setXListViewListener(this);
        // In recommend mode the footer is shown from the start, because data loading has already
        // begun in initLogic.
        if (pageType == 701) {
            listView.setFooterVisiable(true);
        }
    }

    private void buildListView() {
        // The adapter wraps the presenter's own room list, so clearing or filling that list
        // changes what the rows show once the adapter is notified.
        adapter = new CommonAdapter<Room>(this, presenter.getRooms(), R.layout.public_room_list_item) {
            @Override
            public void convert(final ViewHolder helper, final Room item, final int position) {
                RulerShow ruler = (RulerShow) helper.getView(R.id.ruler);
                //当房间被重新加载的时候，需要将刻度重置
                if (item.isnewLoading()) {
                    ruler.resetRuler(true);
                    int updateX = ruler.updateStartDate(presenter.getCurSelectDate());
                    //同步当前页面所有房间的滚动位置
                    for (int i = 0; i < presenter.getRooms().size(); i++) {
                        presenter.getRooms().get(i).setCurScrollX(updateX);
                    }
                    item.setIsnewLoading(false);
                }
                // Occupied blocks and room id are set on every bind, because ListView rows are
                // reused for different rooms.
                ruler.updateOccupyBlocks(item.getBlocks());
                ruler.setRoomId(item.getRoomId());
                ruler.setRulerHandler(new RulerHandler() {
                    @Override
                    public void markText(String s, float curX, String roomId) {
                        TextView tv = (TextView) helper.getView(R.id.ruler_result_text);
                        tv.setText(s);
                        for (int i = 0; i < presenter.getRooms().size(); i++) {
                            if (presenter.getRooms().get(i).getRoomId().equals(roomId)) {
                                presenter.getRooms().get(i).setCurScrollX(curX);
                                break;
                            }
                        }
                    }

                    @Override
                    public void selectChange(String timeRange, int start, int end, String roomId) {
                        for (int i = 0; i < presenter.getRooms().size(); i++) {
                            if (presenter.getRooms().get(i).getRoomId().equals(roomId)) {
                                presenter.getRooms().get(i).getSeletedBlock().setStartIndex(start);
                                presenter.getRooms().get(i).getSeletedBlock().setEndIndex(end);
                            } else {
                                presenter.getRooms().get(i).getSeletedBlock().setStartIndex(-1);
                                presenter.getRooms().get(i).getSeletedBlock().setEndIndex(-1);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void clearSelect() {

                    }

                    @Override
                    public void error(RulerError error) {

                    }
                });
                Log.e("阿明", "curX:" + item.getCurScrollX());
                ruler.scrollToCurX(item.getCurScrollX());
                ruler.updateSelectBlockOnRuler(item.getSeletedBlock().getStartIndex(), item.getSeletedBlock().getEndIndex());
                TextView ruler_result_text = (TextView) helper.getView(R.id.ruler_result_text);
                // Each bind resets the label to the selected date in MM-dd form, replacing any
                // text markText set earlier.
                ruler_result_text.setText(DateUtil.getOff0Time(presenter.getCurSelectDate(), 0, "MM-dd"));
                ((TextView) helper.getView(R.id.name)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.name)).setText(item.getRoomName() + "(" + item.getRoomParties() + peopleStr + ")");
            }
        };

        listView.setAdapter(adapter);
    }

    private void initCanlendar() {
        // In recommend mode the calendar is hidden. Otherwise each tapped date starts a fresh
        // first-page load for that day.
        if (presenter.getPageType() == 701) {
            weekCalendar.setVisibility(View.GONE);
        } else {
            weekCalendar.setVisibility(View.VISIBLE);
            weekCalendar.setOnDateClickListener(new WeekCalendar.OnDateClickListener() {
                @Override
                public void onDateClick(String date) {
                    //切换日期时清空数据并重建adapter
                    adapter = null;
                    // Order matters: the page index and room list are reset and the new date
                    // stored before buildListView, so the new adapter starts empty and its rows
                    // read the new date.
                    presenter.setmIndex(1);
                    presenter.getRooms().clear();
                    presenter.setCurSelectDate(date);
                    buildListView();
                    presenter.loadAllRoomsAndMeetings(date);
                    // 重置列表底部
                    listView.resetXfooter();
                }
            });
            // The selected date must parse with the yyyy-MM-dd pattern, the form the calendar is
            // moved to here.
            weekCalendar.goToDate(DateUtil.str2Date(presenter.getCurSelectDate(), "yyyy-MM-dd"));
        }
    }

    @Override
    public void initTopbar() {
        super.initTopbar();
        if (presenter.getPageType() == 701) {
            toolBarTitle.setText(R.string.appointment_recommend_rooms);
        } else {
            toolBarTitle.setText(R.string.appointment_rooms_list);
        }
        toolBarBack.setText(R.string.appointment_appointment);
        toolBarSave.setText(R.string.done);
    }

    /**
     * If the presenter's last index is below 10, the footer shows its nothing-more state;
     * otherwise it just stops the loading indicator. Either way pull-load is switched back on,
     * after onLoadMore turned it off.
     */
    private void onLoad() {
        if (presenter.getMeetingLastIndex() < 10) {
            listView.nothingShow();
        } else {
            listView.stopLoadMore();
        }
        listView.setPullLoadEnable(true);

    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finishWithoutResult();
                break;
            case R.id.toolbar_save:
                // The presenter checks the selection and answers through updateResult or
                // finishWithoutResult.
                presenter.handleResult();
                break;
        }
    }

    @Override
    public void updateListView(List<Room> rooms) {
        // The adapter may have been cleared by a date change. In that case it is rebuilt from the
        // presenter's list, not from the rooms argument.
        if (adapter != null) {
            adapter.setData(rooms);
        } else {
            buildListView();
        }
        onLoad();
    }

    @Override
    public void updateResult(String startTime, int duration, String roomId, int confPaties) {
        // Counts go back as strings, the same form initLogic parses from its own intent, so the
        // caller can pass them straight back on the next visit.
        Intent intent = new Intent();
        intent.putExtra("startTime", startTime);
        intent.putExtra("confParties", String.valueOf(confPaties));
        intent.putExtra("durations", String.valueOf(duration));
        intent.putExtra("roomId", roomId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void finishWithoutResult() {
        finish();
    }

    @Override
    public String getRequest_rooms_error() {
        return request_rooms_error;
    }

    @Override
    public String getRequest_recomondList_error() {
        return request_recomondList_error;
    }

    @Override
    public void onLoadMore() {
        //加载期间禁用上拉加载
        listView.setPullLoadEnable(false);
        // A zero delay still runs the load after the current scroll event ends. When the last
        // index is below 10, nothing more is fetched and the footer is just settled.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter.getMeetingLastIndex() < 10) {
                    onLoad();
                    return;
                }
                presenter.setmIndex(presenter.getmIndex() + 1);
                presenter.loadData();
            }
        }, 0);
    }

    /**
     * Left empty because pull-refresh is turned off in init.
     */
    @Override
    public void onRefresh() {
        //暂不需要刷新
    }
}
