/*
 * Callbacks AddRoomsPresenter uses to fill the room-size list, read the chosen size and report the
 * add-room outcome.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import cn.priridex.vcpro.module.common.BaseView;

import java.util.List;

public interface AddRoomsView extends BaseView {

    void addRoomsSuccess();
    void addRoomsError();
    void setListView(List<String> rooms);
    String getRoomParties();
    String getResponse_addroom_fail();
    String getResponse_addroom_ok();
}
