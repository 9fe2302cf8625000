/*
 * Callbacks through which CompileBvRoomsPresenter delivers selectable rooms, invited rooms and a
 * completed deletion to the screen.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import cn.priridex.vcpro.model.BvRoomsByConfNo;
import cn.priridex.vcpro.model.InviteBvroomsBean;
import cn.priridex.vcpro.module.common.BaseView;

import java.util.List;

public interface CompileWebinarMeetingView extends BaseView {

    void getBVRoomsByConfNo(List<BvRoomsByConfNo> bvRooms);

    void showWebinarMeeting(List<InviteBvroomsBean> bvRooms);
    void deleteWebinar();

}
