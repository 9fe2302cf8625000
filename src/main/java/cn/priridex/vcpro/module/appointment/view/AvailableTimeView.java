package cn.priridex.vcpro.module.appointment.view;

import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.Room;
import cn.priridex.vcpro.module.common.BaseView;

import java.util.List;

/**
 * The available-time screen as AvailableTimePresenter drives it.
 */
public interface AvailableTimeView extends BaseView {
    /**
     * The user's own meetings of the day (request 3).
     */
    void getMyselfConfs(List<Meeting> conferences);

    /**
     * The rooms with their meetings (request 6).
     */
    void showRoomsAndConfs(List<Room> rooms);

    void setListView(String[] stringList);
}
