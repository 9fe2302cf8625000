package cn.priridex.vcpro.module.appointment.presenter;

import cn.priridex.vcpro.model.BvRoomsByConfNo;
import cn.priridex.vcpro.module.common.BaseView;

import java.util.List;

/**
 * The BV room selection screen as SelectWebinarMeetingPresenter drives it.
 */
public interface SelectWebinarMeetingView extends BaseView {
    /**
     * The rooms that can be invited to the meeting (request 33); null when the reply has none.
     */
    void showWebinarMeeting(List<BvRoomsByConfNo> bvRooms);

    /**
     * The invitation (request 32) was accepted.
     */
    void showSuccessDialog();

    void showFailDialog();
}
