/*
 * Callbacks RoomListPresenter uses to fetch error texts for its two requests, push the accumulated
 * room list, return a chosen slot with its room, and close the screen.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import cn.priridex.vcpro.model.Room;
import cn.priridex.vcpro.module.common.BaseView;

import java.util.List;

public interface RoomListView extends BaseView {
    /**
     * 获取请求失败的提示文字
     */
    String getRequest_recomondList_error();
    /**
     * 获取请求失败的提示文字
     */
    String getRequest_rooms_error();
    void updateResult(String startTime, int duration, String roomId,int roomParties);
    void updateListView(List<Room> listRooms);
    void finishWithoutResult();
}
