/*
 * Defines what MeetingEditPresenter needs from its screen. The presenter reads localized messages,
 * form values and authentication status from the view. It pushes back loaded meeting data, edit
 * success and remaining concurrent parties.
 */
package cn.priridex.vcpro.module.personal.presenter;

import android.content.Context;

import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.module.common.BaseView;

public interface MeetingEditView extends BaseView {

    void showMeetingEditSuccess();
    Context getCurContext();

    String getInterpretation();

    String getHostkey();

    /**
     * 改变界面上显示的会议的信息
     *
     */
    void resetTimePicker(String start_time, int duration, String confname, Boolean jBH, Boolean
            moderators_video, Boolean all_members_video, String hostkey, String confNumParties,
                         int confType, int beforeTime);

    String getRequest_modify_meeting_conflict();

    String getRequest_modify_meeting_success();

    String getRequest_modify_meeting_error();

    String getRequest_modify_meeting_no_durations();

    String getRequest_midify_meeting_time_early();

    /**
     * Called with the raw fetched meeting right after resetTimePicker has shown its fields.
     */
    void ordinaryPush(Meeting meeting);

    int isDiyLive();

    String getLivingUrl();

    String getLiveStreamURL();

    String getLiveStreamKey();

    /**
     * Gets the remaining party count from a successful id-44 reply.
     */
    void updateConCurrenceMaxParties(long confNumParties);

    String getWaitingRoomState();

    /*
      * 获取入会认证状态
      */
    int getMeetingAuthenticationStatus();
}
