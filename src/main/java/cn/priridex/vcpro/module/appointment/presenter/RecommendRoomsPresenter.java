/*
 * Loads recommended meeting rooms for the party count, start time and duration the view supplies.
 * It then requests each returned room's meetings and turns a ruler selection into a start time and
 * duration. The success path of the list request rebuilds listRooms, sends one meetings request
 * per room and draws up to three rulers. Each meetings response is then merged into the matching
 * listRooms entries by handleRoomMeetingsResponse. setStartTimeAndDuration does not depend on the
 * requests and reports its result through view.getStartTimeAndDuration.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import android.util.Log;

import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.common.view.ruler.Block;
import cn.priridex.vcpro.common.view.ruler.RulerUtil;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.MeetingRoom;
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

/**
 * Presenter for the recommended-room screen. Request id 11 fetches the recommended rooms and id
 * 5 fetches one room's meetings; one HttpCallback dispatches both by id.
 */
public class RecommendRoomsPresenter extends BasePresenter {
    private RecommendRoomsView view;
    /**
     * Start time last computed by setStartTimeAndDuration; the requests read the view's start
     * time, not this field.
     */
    private String startTime;
    /**
     * Duration in minutes from the last ruler selection, a multiple of 30.
     */
    private int duration;
    /**
     * Rooms from the latest list response, in server order; entries 0 to 2 feed rulers 1 to 3, and
     * meetings responses update the entries in place.
     */
    private List<Room> listRooms = new ArrayList<>();
    private List<List<Block>> occupyBlocks;
    private int[] parties = new int[3];
    private String confNumPartie = "10";

    public RecommendRoomsPresenter(RecommendRoomsView view) {
        this.view = view;
    }

    /**
     * 获取推荐会议室列表
     */
    public void RecommendRooms() {
        // All three inputs are read from the view at call time, so the view must already hold its
        // current choices.
        serverRecommend(view.getRoomParties(), view.getStartTime(), view.getDurations());
    }

    /**
     * 获取推荐会议室列表
     */
    private void serverRecommend(String roomParties,String startTime,int duration) {
        // Starts from the shared base parameters and adds the search criteria; the start time is
        // sent as the view gave it, without GMT conversion.
        Map<String, String> params = getRequestBasicInfo();

        params.put("startTime", startTime);
        params.put("durations", duration + "");
        params.put("confParties", roomParties);
        HttpConnectUtil.request(RecommendRoomsPresenter.class.getName(), params, 11, new HttpCallback());
    }

    /**
     * 保存房间列表
     */
    public void saveRooms(Room room) {
        // Appends without a duplicate check; the next list response clears the list.
        listRooms.add(room);
    }

    /**
     * 加载会议室占用情况
     */
    private void loadMeetingsBySpecifiedRoom(String roomId, String startTime) {
        // endTime is derived before startTime is reassigned, so both ends come from the local
        // input and are then converted to GMT. The window ends at the value
        // getSpecifiedDayZeroTimeStr gives for offset 2.
        String endTime = DateUtil.convert2GMTTime(DateUtil.getSpecifiedDayZeroTimeStr(startTime, 2));
        startTime = DateUtil.convert2GMTTime(startTime);
        Map<String, String> params = getRequestBasicInfo();
        params.put("roomId", roomId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        HttpConnectUtil.request(RecommendRoomsPresenter.class.getName(), params, 5, new HttpCallback());
    }

    /**
     * 处理返回的房间列表
     * @param roomIdList
     */
    private void handleRoomIdListResponse(List<Room> roomIdList) {
        // Cleared first so rooms from an earlier response do not mix with this one.
        listRooms.clear();
        if (roomIdList != null) {
            for (Room room : roomIdList) {
                // Its id-5 response reaches handleRoomMeetingsResponse, which matches rooms in
                // listRooms by roomId.
                loadMeetingsBySpecifiedRoom(room.getRoomId(), view.getStartTime());
                listRooms.add(room);
            }
            // Receives 0 for an empty list; only a null list counts as an error.
            view.showRooms(listRooms.size());
            // Only the first three rooms get a ruler. Rooms 0 and 2 are drawn only when their
            // confs came in this response, while room 1 is drawn with its current blocks even when
            // confs is null. Confs merged later from meetings responses do not redraw any ruler.
            if (listRooms.size() > 0) {
                if (listRooms.get(0).getConfs() != null) {
                    if (listRooms.get(0).getConfs() != null) {
                        listRooms.get(0).setBlocks(RulerUtil.getBlocks(listRooms.get(0).getConfs(), view.getStartTime()));
                    }
                    view.updateRuler1(view.getStartTime(), listRooms.get(0).getBlocks());
                }
                if (listRooms.size() > 1) {
                    if (listRooms.get(1).getConfs() != null) {
                        listRooms.get(1).setBlocks(RulerUtil.getBlocks(listRooms.get(1).getConfs(), view.getStartTime()));
                    }
                    view.updateRuler2(view.getStartTime(), listRooms.get(1).getBlocks());
                }
                if (listRooms.size() > 2) {
                    if (listRooms.get(2).getConfs() != null) {
                        if (listRooms.get(2).getConfs() != null) {
                            listRooms.get(2).setBlocks(RulerUtil.getBlocks(listRooms.get(2).getConfs(), view.getStartTime()));
                        }
                        view.updateRuler3(view.getStartTime(), listRooms.get(2).getBlocks());
                    }
                }

            }
        } else {
            // 405 means the server returned success with no room list.
            view.showError(405, null, null);
        }
    }

    /**
     * 处理返回的会议室基本信息和会议记录
     * @param room
     */
    private void handleRoomMeetingsResponse(MeetingRoom room) {

        // Linear match on roomId: every entry with that id takes the response's confs and party
        // count. A response for a room no longer in the list changes nothing.
        for (Room room1 : listRooms) {
            if (room1.getRoomId().equals(room.getRoom().getRoomId())) {
                room1.setConfs(room.getConfs());
                room1.setRoomParties(room.getRoom().getRoomParties());
            }
        }
    }

    /**
     * 处理页面传来的选中的开始时间和持续时间
     * @param startIndex
     * @param endIndex
     */
    public void setStartTimeAndDuration(int startIndex, int endIndex) {
        // -1 for both indexes means no slot is selected, so the stored start time, duration and
        // view stay as they were.
        if (startIndex == -1 && endIndex == -1) {
            return;
        }

        Calendar calendar = DateUtil.str2Calendar(view.getStartTime(), "yyyy-MM-dd");
        // The ruler starts two days before the date, as in RoomListPresenter.
        calendar.add(Calendar.DAY_OF_YEAR, -2);
        // Each ruler index is a half-hour slot: index / 2 sets the hour field and an odd index
        // adds 30 minutes, e.g. index 5 gives hour field 2, minute 30.
        if (startIndex % 2 == 0) {
            calendar.set(Calendar.HOUR, startIndex/ 2);
        } else {
            calendar.set(Calendar.HOUR, startIndex / 2);
            calendar.set(Calendar.MINUTE, 30);
        }

        // Counts the slots between the two indexes inclusive, in either order: start 5, end 8
        // gives (3 + 1) * 30 = 120 minutes. With no end index a single 30-minute slot is used.
        if (endIndex == -1) {
            duration = 30;
        } else {
            duration = ((Math.abs(startIndex - endIndex) + 1) * 30);
        }
        setStartTime(DateUtil.date2Str(calendar));
        Log.e("God", "传入时间" + view.getStartTime());
        Log.e("God", "开始时间:" + DateUtil.date2Str(calendar) + " 持续时间：" + duration);
        view.getStartTimeAndDuration(DateUtil.date2Str(calendar), duration);
    }

    /**
     * A new instance is made for every request; the id given to HttpConnectUtil.request arrives in
     * each callback and selects the branch.
     */
    public class HttpCallback extends StringCallback{
        @Override
        public void onBefore(Request request, int id) {
            // Only the list request shows the loading dialog, so the per-room meetings requests
            // run without toggling it.
            if (id == 11) {
                view.showLoadingDialog();
            }
        }

        @Override
        public void onAfter(int id) {
            if (id == 11) {
                view.dismissLoadingDialog();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Dismissed for any id, then reported as 401 with the exception.
            view.dismissLoadingDialog();
            view.showError(401,  null,e);
        }

        @Override
        public void onResponse(String result, int id) {
            // An unparseable body is reported as 403 before the id is looked at.
            if (GsonUtil.isInvalidJson(result)) {
                view.showError(403, null, null);
                return;
            }
            switch (id) {
                case 5:
                    CommonResponse<MeetingRoom> mrResponse = new GsonResponseParser<MeetingRoom>(){}.parse(result);
                    if (isResponseSuccess(mrResponse.getStatus(), mrResponse.getMessage())) {
                        Log.e("God", "会议室详情："+result);
                        handleRoomMeetingsResponse(mrResponse.getData());
                    } else {
                        // A status signalling a changed password logs the user out; any other
                        // failure shows 402 with the recommend-list error text, for meetings
                        // requests as well.
                        if (isPasswordChanged(mrResponse.getStatus())) {
                            view.loginOut();
                        } else {
                            view.showError(402, view.getRequest_recomondList_error(), null);
                        }
                    }
                    break;
                case 11:
                    CommonResponse<List<Room>> response = new GsonResponseParser<List<Room>>() {
                    }.parse(result);
                    if (isResponseSuccess(response.getStatus(), response.getMessage())) {
                        Log.e("God", "推荐会议室："+result);
                        handleRoomIdListResponse(response.getData());
                    } else {
                        if (isPasswordChanged(response.getStatus())) {
                            view.loginOut();
                        } else {
                            view.showError(402, view.getRequest_recomondList_error(), null);
                        }
                    }
                default:
                    break;
            }
        }
    }


    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<Room> getListRooms() {
        return listRooms;
    }

    public void setListRooms(List<Room> listRooms) {
        this.listRooms = listRooms;
    }

    public int[] getParties() {
        return parties;
    }

    public void setParties(int[] parties) {
        this.parties = parties;
    }
}
