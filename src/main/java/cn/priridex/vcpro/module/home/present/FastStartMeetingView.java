/*
 * Lists the callbacks FastStartMeetingPresenter's HttpCallback makes with parsed results. They
 * cover the booking outcome and its errors, party counts for rooms and time slots, whether a
 * meeting number is valid, and the end-time check.
 */
package cn.priridex.vcpro.module.home.present;

import cn.priridex.vcpro.model.AvailableRoomsBean;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.module.common.BaseView;

import java.util.ArrayList;

public interface FastStartMeetingView extends BaseView {
    void appointmentMeetingSuccess(Meeting meeting);
    void showAppointErrorDialogShare();
    void showAppointErrorDialogExclisive();
    void meetingConflict();

    void showAvaiableRoomParties(String numPartis, String actual, ArrayList<AvailableRoomsBean.NumPartiesBean> avaiableRoomsList);

    void showRoomNumParties(String numParties);

    /**
     * Receives the remaining party count from reply id 44.
     */
    void updateConCurrenceMaxParties(long remainNumParties);

    void showToastMeetingIsExpire(String message);

    void checkMeetingNumberSuccess(boolean isSuccess);

    void checkEndTimeSuccess();

}
