/*
 * Declares the result callbacks ContactsPresenter makes, one per kind of reply; loading-dialog,
 * showError and loginOut calls made by the presenter are not declared here and come through
 * BaseView.
 */
package cn.priridex.vcpro.module.home.present;

import cn.priridex.vcpro.model.ContactsMode;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.module.common.BaseView;

import java.util.List;

public interface ContactsView extends BaseView {
    void checkEndTimeSuccess();
    void confInfoBymeetingNumber(MeetingInfo meetingInfo);
    void expandedSuccessfully();//并发方扩容操作
    void startConcurrencyMeeting(Meeting meeting);//启会成功
    void getMeetingMsg(Meeting meeting, int requestType);
    void appointmentToFailureToast(String s, String message);

    void getImContants(List<ContactsMode> contantsModes);

    /**
     * deptModes is null on failure, with state carrying the server status.
     */
    void getDepttreeByLoginName(List<ContactsMode> deptModes, int state);

    void getImContantsBypage(List<ContactsMode> contantsModes, int pageCount, int rowsCount, int nowPage);

    void getSearchContactsByPage(List<ContactsMode> datas);

    void getAttendeeListData(List<ContactsMode> datas);

    /**
     * mRequestType is whatever the presenter last stored from getMeetingMsg or getReMainNumPartis.
     */
    void updateConCurrenceMaxParties(long remainNumPartis,int mRequestType);

    void showTips(int status);

    void ordinaryPush(String watchUrl);
}
