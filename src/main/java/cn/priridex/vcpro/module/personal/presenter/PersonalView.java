/*
 * View contract that a personal-meeting screen implements on top of BaseView, covering meeting
 * checks, meeting lists, calendar updates, room lists and invitation sharing channels.
 */
package cn.priridex.vcpro.module.personal.presenter;

import cn.priridex.vcpro.model.BvRoomsByConfNo;
import cn.priridex.vcpro.model.InviteBvroomsBean;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.module.common.BaseView;

import java.util.List;

public interface PersonalView extends BaseView {

    String getWXmessage();

    void checkEndTimeSuccess();

    void checkMeetingNumberSuccess(boolean isSucessLoadSaveDb);

    /**
     * Receives a success flag together with the latest Meeting, so a meeting may arrive with
     * either flag value.
     */
    void requestLatestMeetingInfoCB(boolean isSuccessLoadSaveDb, Meeting lastMeeting);

    /**
     * Receives the meetings to display for the chosen date.
     */
    void updateSelectedDateListView(List<Meeting> aDad);

    String getMeeting_ing_remove_failed();

    String getRequest_cancelMeeting_error();

    void removeCaledar(String id, String subject, String cttClassIds);

    /**
     * Receives the dates to mark as booked, as strings.
     */
    void updateAppointedDates(List<String> markDateList);

    void confInfoBymeetingNumber(MeetingInfo meetingInfo);

    void showBvroomsBtn(boolean hasPer);

    void showgetInvitedBvRooms(List<InviteBvroomsBean> confs);

    void showWebinarMeeting(List<BvRoomsByConfNo> bvRoomsByConfNo);

    void showToastMeetingIsExpire(String string);

    /**
     * Each invitation channel method takes one string to send through that channel.
     */
    void invation_WX(String string);

    void invation_Email(String string);

    void invation_SMS(String string);

    void inbation_copy(String string);

    void invation_addCalendar(String string);

    void showShareDialog();
}
