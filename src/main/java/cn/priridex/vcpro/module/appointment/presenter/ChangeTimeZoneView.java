/*
 * Marker view type for the time-zone screen; it adds no methods to BaseView.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import cn.priridex.vcpro.module.common.BaseView;

public interface ChangeTimeZoneView extends BaseView {

}
