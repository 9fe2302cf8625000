/*
 * View contract that lets PersonalMeetingSettingPresenter read form input and report
 * meeting-setting results.
 */
package cn.priridex.vcpro.module.personal.presenter;

import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.module.common.BaseView;

public interface PersonalMeetingSettingView extends BaseView {
    void personalMeetingSettingSuccess();
    void resetMsg(Meeting meeting);
    /**
     * The presenter sends this int as the optionJbh request parameter.
     */
    int getFrontBeforeHost();
    String getPassword();
    String getRequest_modify_meeting_falied();
    String getRequset_hostKey_null();
    public String getRequest_modify_meeting_success();
}
