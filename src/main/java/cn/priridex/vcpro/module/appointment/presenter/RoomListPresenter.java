/*
 * Fetches either recommended rooms or a page of all rooms with their meetings, accumulates them
 * for the list view, and turns one room's ruler selection into a booking result. initVaribles must
 * run first, because loadData picks the request by pageType and both requests use the stored date
 * and criteria. Both requests share one callback, and each success goes through
 * handleRoomListResponse. That method converts meeting times, builds ruler blocks and appends to
 * rooms. handleResult then scans rooms for the first selection, hands it to the view through
 * updateResult and finishes the screen.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import android.util.Log;

import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.common.view.ruler.RulerUtil;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.Room;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.bramezo.sdk.util.DateUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class RoomListPresenter extends BasePresenter {
    protected static final String TAG = BasePresenter.class.getName();
    private RoomListView view;
    /**
     * Date the ruler blocks and the all-rooms window are based on; loadAllRoomsAndMeetings
     * overwrites it with each date it loads.
     */
    private String curSelectDate;
    /**
     * Only appended to, by handleRoomListResponse, or replaced through setRooms, so results
     * accumulate across pages.
     */
    private List<Room> rooms = new ArrayList<Room>();//会议室列表
    /**
     * 701 selects the recommend request in loadData; any other value loads all rooms.
     */
    private int pageType;
    private int parties;
    private int duration;
    /**
     * Starts at 1, and only page 1 shows the loading dialog; within this class only setmIndex
     * changes it.
     */
    private int mIndex = 1;//当前页码
    /**
     * A null or empty page leaves it unchanged.
     */
    private int meetingLastIndex;//最近一次返回的数据条数

    public RoomListPresenter(RoomListView view) {
        this.view = view;
    }

    /**
     * 页面执行P之前的入参
     * @param pageType
     * @param duration
     * @param parties
     * @param curSelectDate
     */
    public void initVaribles(int pageType, int duration, int parties, String curSelectDate) {
        this.pageType = pageType;
        this.duration = duration;
        this.parties = parties;
        this.curSelectDate = curSelectDate;
    }


    /**
     * 处理选择结果
     */
    public void handleResult() {
        // Takes the first room in list order whose selection is not -1/-1; if no room has a
        // selection, no result is reported.
        for (int i = 0; i < getRooms().size(); i++) {
            if (getRooms().get(i).getSeletedBlock().getStartIndex() == -1 && getRooms().get(i).getSeletedBlock().getEndIndex() == -1) {
            } else {
                setStartTimeAndDuration(getRooms().get(i));
                break;
            }
        }

        // Runs whether or not a result was reported.
        view.finishWithoutResult();

    }

    /**
     * 返回选中的日历范围
     */
    public void setStartTimeAndDuration(Room room) {
        int startIndex = room.getSeletedBlock().getStartIndex();
        int endIndex = room.getSeletedBlock().getEndIndex();
        if (startIndex == -1 && endIndex == -1) {

            return;
        }

        Calendar calendar = DateUtil.str2Calendar(getCurSelectDate(), "yyyy-MM-dd");
        // Steps back two days, matching the -2 offset used for the start of the all-rooms query
        // window, e.g. day 100 becomes day 98.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 2);
        //起始时间/选中时间段
        if (startIndex % 2 == 0) {
            // Same half-hour mapping as RecommendRoomsPresenter: index 7 gives hour field 3 and
            // minute 30.
            calendar.set(Calendar.HOUR, startIndex / 2);
        } else {
            calendar.set(Calendar.HOUR, startIndex / 2);
            calendar.set(Calendar.MINUTE, 30);
        }

        // A local variable, so the duration field set by initVaribles is left untouched; start 2,
        // end 0 gives (2 + 1) * 30 = 90 minutes.
        int duration = 0;
        if (endIndex == -1) {
            duration = 30;
        } else {
            duration = ((Math.abs(startIndex - endIndex) + 1) * 30);
        }
        // The view gets the room's id and party count together with the time range.
        view.updateResult(DateUtil.date2Str(calendar), duration, room.getRoomId(), room.getRoomParties());

    }

    /**
     * 处理会议室列表
     * @param list
     */
    private void handleRoomListResponse(List<Room> list) {
        // A null or empty page skips processing and meetingLastIndex but still refreshes the view
        // with the rooms held so far.
        if (list != null && list.size() > 0) {
            for (Room room : list) {
                List<Meeting> meetings = room.getConfs();
                for (Meeting m : meetings) {
                    // Start times are rewritten in place to local time before the blocks are built
                    // from them.
                    m.setStartTime(DateUtil.convert2LocalTime(m.getStartTime(), null));
                    Log.e("God", "刷新会议列表返回item startTime ： " + m.getStartTime() + " duration: " + m.getDuration() + " room名称：" + room.getRoomName());
                }
                room.setIsnewLoading(true);
                room.setBlocks(RulerUtil.getBlocks(room.getConfs(), curSelectDate));

            }

            rooms.addAll(list);

            setMeetingLastIndex(list.size());
        }

        view.updateListView(rooms);
    }


    public void loadData() {
        // With pageType still 0, because initVaribles has not run, this falls to the all-rooms
        // request.
        if (pageType == 701) {
            loadRecommendRooms(String.valueOf(parties), curSelectDate, duration);
        } else {
            loadAllRoomsAndMeetings(curSelectDate);
        }
    }

    /*
     * 所有会议室列表
     * */
    public void loadAllRoomsAndMeetings(String showDate) {
        curSelectDate = showDate;
        // The window runs from showDate with offset -2 to showDate with offset 2, both in GMT;
        // pages hold 10 rooms and are numbered by mIndex.
        String endTime = DateUtil.convert2GMTTime(DateUtil.getSpecifiedDayZeroTimeStr(showDate, 2));
        String startTime = DateUtil.convert2GMTTime(DateUtil.getSpecifiedDayZeroTimeStr(showDate, -2));
        Map<String, String> params = getRequestBasicInfo();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("pageNo",String.valueOf(mIndex));
        params.put("pageSize",String.valueOf(10));
        Log.e("God", "获取会议室列表传递的参数为" + params.toString());
        HttpConnectUtil.request(RoomListPresenter.class.getName(), params, 6, new HttpCallback());
    }

    /**
     * 推荐会议室
     */
    private void loadRecommendRooms(String partiesNum, String showDate, int dur) {
        Map<String, String> params = getRequestBasicInfo();
        // The start time goes out as passed, without the GMT conversion the all-rooms request
        // applies.
        params.put("startTime", showDate);
        params.put("durations", dur + "");
        params.put("confParties", partiesNum);
        HttpConnectUtil.request(RoomListPresenter.class.getName(), params, 11, new HttpCallback());
    }

    private class HttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            // Only page 1 shows the dialog, yet onAfter dismisses it for every page of either
            // request.
            if ((id == 6 || id == 11)
                    && getmIndex() == 1) {
                view.showLoadingDialog();
            }
        }

        @Override
        public void onAfter(int id) {
            if (id == 6 || id == 11) {
                view.dismissLoadingDialog();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            view.dismissLoadingDialog();
            view.showError(401, null, e);
        }

        @Override
        public void onResponse(String result, int id) {
            Log.e(TAG, "onResponse：complete: "+result);
            if (GsonUtil.isInvalidJson(result)) {
                view.showError(403, null, null);
                return;
            }
            // Both ids parse the same room-list shape and share handleRoomListResponse; only the
            // failure text differs.
            if (id == 6 || id == 11) {
                CommonResponse<List<Room>> response = new GsonResponseParser<List<Room>>() {
                }.parse(result);
                if (isResponseSuccess(response.getStatus(), response.getMessage())) {
                    handleRoomListResponse(response.getData());
                } else {
                    if (isPasswordChanged(response.getStatus())) {
                        view.loginOut();
                    } else {
                        if (id == 6) {
                            view.showError(402, view.getRequest_rooms_error(), null);
                        } else {
                            view.showError(402, view.getRequest_recomondList_error(), null);
                        }
                    }
                }
            }
        }
    }

    public String getCurSelectDate() {
        return curSelectDate;
    }

    public void setCurSelectDate(String curSelectDate) {
        this.curSelectDate = curSelectDate;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    public void setRooms(List<Room> rooms) {
        this.rooms = rooms;
    }

    public int getPageType() {
        return pageType;
    }

    public int getParties() {
        return parties;
    }

    public void setParties(int parties) {
        this.parties = parties;
    }

    public int getmIndex() {
        return mIndex;
    }

    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public int getMeetingLastIndex() {
        return meetingLastIndex;
    }

    public void setMeetingLastIndex(int meetingLastIndex) {
        this.meetingLastIndex = meetingLastIndex;
    }

}
