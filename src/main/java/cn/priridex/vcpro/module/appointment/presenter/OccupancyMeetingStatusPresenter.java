/*
 * Fetches the rooms and meetings for one selected day and passes on to the view only the rooms
 * that have meetings. loadAllRoomsAndMeetings sends request code 6 with GMT day bounds. On success
 * the callback resets originalRooms and rooms; handleRoomListResponse then converts each meeting
 * start to local time, collects rooms with at least one meeting and calls updateListView. The
 * rooms list is the one handed to the view and can be replaced through setRooms, and curSelectDate
 * is only kept for callers through its getter and setter.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import android.util.Log;

import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.Room;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.bramezo.sdk.util.DateUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class OccupancyMeetingStatusPresenter extends BasePresenter {

    private OccupancyMeetingStatusView view;
    /**
     * Holds the unfiltered room list from the last successful reply: the reply's data list, or a
     * new empty list when data is null.
     */
    private List<Room> originalRooms = new ArrayList<>();
    /**
     * This filtered list is passed to the view. It is cleared on each successful reply and then
     * refilled, so unless setRooms replaced it, the view receives the same list object each time.
     */
    private List<Room> rooms = new ArrayList<>();
    private int mIndex = 1;

    private String curSelectDate;

    public OccupancyMeetingStatusPresenter(OccupancyMeetingStatusView view) {
        this.view = view;
    }

    /**
     * 获取所有会议室以及会议
     *
     */
    public void loadAllRoomsAndMeetings( String startDate) {

        // 接口要求时间转换为GMT时间
        String startTime = DateUtil.convert2GMTTime(DateUtil.getSpecifiedDayZeroTimeStr(startDate,0));
        // Both bounds come from DateUtil with offsets 0 and 1 applied to the same startDate, and
        // both are converted to GMT.
        String endTime = DateUtil.convert2GMTTime(DateUtil.getSpecifiedDayZeroTimeStr(startDate,1));

        Log.i("loadAllRoomsAndMeetings", "startDate=" + startTime);
        Log.i("loadAllRoomsAndMeetings", "endDate=" + endTime);

        Map<String, String> params = getRequestBasicInfo();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("pageNo", "1");//页码
        // Only the first page of 10 rooms is requested; nothing asks for later pages.
        params.put("pageSize", String.valueOf(10));//条数
        Log.e("God", "获取会议室列表传递的参数为" + params.toString());

        HttpConnectUtil.request(OccupancyMeetingStatusPresenter.class.getName(), params, 6, new HttpCallback());

    }

    /**
     * 处理会议数据
     *
     *
     */
    private void handleRoomListResponse(List<Room> rooms) {
        // Start times are overwritten in place on the Meeting objects, so originalRooms also holds
        // local times afterwards.
        for (Room item : rooms) {
            List<Meeting> meetingList=item.getConfs();
            if (meetingList != null) {
                for (Meeting meeting :meetingList){
                   meeting.setStartTime(DateUtil.convert2LocalTime(meeting.getStartTime(), null)); //将接口返回的数据格式转换为Local本地的格式,统一列表的时间展示
                    Log.e("God","刷新会议列表返回item startTime ： "+meeting.getStartTime()+" duration: "+meeting.getDuration()+" room名称："+item.getRoomName());
                }
            }

            // Rooms with a null or empty meeting list are dropped. For example, of three rooms
            // with 2, 0 and null meetings, only the first reaches the view.
            if(item.getConfs()!=null && item.getConfs().size() > 0) {
                this.rooms.add(item);
            }
        }

        // The view is updated even when no room passes the filter, in which case it gets an empty
        // list.
        view.updateListView(this.rooms);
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

    public class HttpCallback extends StringCallback {

        @Override
        public void onBefore(Request request, int requestCode) {
            super.onBefore(request, requestCode);
        }

        @Override
        public void onAfter(int requestCode) {
            super.onAfter(requestCode);
        }

        @Override
        public void onError(Call call, Exception exception, int requestCode) {
            Log.e(TAG, "onError: " + exception);
            // Failures are shown only for code 6, as error 402 with the view's own rooms-error
            // text.
            if (requestCode == 6) {
                view.showError(402, view.getRequest_rooms_error(), null);
            }
        }

        @Override
        public void onResponse(String response, int requestCode) {
            Log.e(TAG, "onResponse：complete: " + response);

            if (GsonUtil.isInvalidJson(response)) {
                view.showError(403, null, null);
                return;
            }

            if (requestCode == 6 ) {
                CommonResponse<List<Room>> commonResponse = new GsonResponseParser<List<Room>>() {}.parse(response);
                if (isResponseSuccess(commonResponse.getStatus(), commonResponse.getMessage())) {
                    // rooms must be cleared here because handleRoomListResponse only appends to
                    // it.
                    originalRooms.clear();
                    rooms.clear();
                    originalRooms = commonResponse.getData() != null ? commonResponse.getData() : new ArrayList<Room>();
                    handleRoomListResponse(originalRooms);
                } else {
                    if (isPasswordChanged(commonResponse.getStatus())) { //登陆过期，修改密码了
                        view.loginOut();
                        return;
                    } else {
                        if (requestCode == 6) {
                            view.showError(402, view.getRequest_rooms_error(), null);
                        } else {
                            view.showError(402, view.getRequest_recomondList_error(), null);
                        }
                    }
                }
            }
        }
    }
}
