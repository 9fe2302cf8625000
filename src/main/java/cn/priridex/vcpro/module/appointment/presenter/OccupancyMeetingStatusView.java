/*
 * Screen contract for the room-occupancy list: the presenter pushes filtered rooms through
 * updateListView and takes error texts from the view itself when a request fails.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import cn.priridex.vcpro.model.Room;
import cn.priridex.vcpro.module.common.BaseView;

import java.util.List;

public interface OccupancyMeetingStatusView extends BaseView {

    void finishWithoutResult();

    void updateListView(List<Room> rooms);

    void updateResult(String meeting, int mainNum, String mymeeting, int Num);

    /**请求房间列表错误提示信息*/
    String getRequest_rooms_error();

    /**请求推荐列表错误提示信息*/
    String getRequest_recomondList_error();
}
