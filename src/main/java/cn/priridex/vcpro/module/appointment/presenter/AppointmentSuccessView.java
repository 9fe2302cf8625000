/*
 * Callbacks AppointmentSuccessPresenter drives: showing the filled invitation text, offering a BV
 * room dialog for a conference number, and toggling a BV room button.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import cn.priridex.vcpro.model.BvRoomsByConfNo;
import cn.priridex.vcpro.module.common.BaseView;

import java.util.List;

public interface AppointmentSuccessView extends BaseView {
    /**
     * 预约成功
     * @param content
     */
    void  showAppointment(String content);
    /**
     * 根据会议号是否可预约BvRooms会议室显示对话框
     * @param BvroomsByConfNo
     */
    void whetherShowBvroomsDialog(List<BvRoomsByConfNo> BvroomsByConfNo);
    /**
     * 是否显示 bv会议室配置提示。android默认自动配置
     */
    void  showBvroomsBtn(boolean show);

}
