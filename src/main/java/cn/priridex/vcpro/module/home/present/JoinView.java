/*
 * Callbacks that JoinPresenter uses to report meeting-number checks, not-yet-open meetings and
 * meeting info lookups.
 */
package cn.priridex.vcpro.module.home.present;

import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.module.common.BaseView;

public interface JoinView extends BaseView{
    /**
     * 验证会议号成功
     */
    void checkMeetingNumberSuccess(boolean isSuccess);
    /**
     * 会议未开启
     */
    void checkMeetingInfoNotOpen(String msg);
    void showToastMeetingIsExpire(String msg);
    /**
     * 根据会议号查询会议信息
     */
    void confInfoBymeetingNumber(MeetingInfo msg);
}
