/*
 * Callbacks the concurrency presenter uses to hand its view remaining parties, an updated
 * duration, meeting details and request success; it also declares push and promotion callbacks.
 */
package cn.priridex.vcpro.module.home.present;

import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.module.common.BaseView;

public interface ConcurrencyView extends BaseView{
    void updateConCurrenceMaxParties(long totalPartiesRemained);

    void remaindTime(int parseInt);

    void ordinaryPush(String parties);

    void requeseSucces();

    void confInfoBymeetingNumber(MeetingInfo confInfoBymeetingNumberInfo);

    void getMeetingMsg(Meeting data);

    void promoteDurationSuccess();
    void promotepartiesSuccess();
}
