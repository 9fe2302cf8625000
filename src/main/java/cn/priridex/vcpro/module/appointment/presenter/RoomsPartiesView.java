/*
 * Receives the available party-count list from RoomsPartiesPresenter's available-rooms response.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import cn.priridex.vcpro.model.AvailableRoomsBean;
import cn.priridex.vcpro.module.common.BaseView;

import java.util.ArrayList;

public interface RoomsPartiesView extends BaseView {
    void setListView(ArrayList<AvailableRoomsBean.NumPartiesBean> list);
}
