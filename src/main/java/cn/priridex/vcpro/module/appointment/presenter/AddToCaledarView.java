package cn.priridex.vcpro.module.appointment.presenter;

import cn.priridex.vcpro.module.common.BaseView;

/**
 * 添加日历提醒
 */
public interface AddToCaledarView extends BaseView{

}
