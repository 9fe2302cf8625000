/*
 * Contract between the login screen and its presenter. The String getters supply the typed user
 * name and password and three other texts. The void methods receive results: navigation, site and
 * meeting checks, expiry notices, version updates and a bind prompt.
 */
package cn.priridex.vcpro.module.login.presenter;

import cn.priridex.vcpro.model.LoginInfoMode;
import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.model.VersionModel;
import cn.priridex.vcpro.module.common.BaseView;

public interface LoginView extends BaseView {

    public String getUserName();

    public String getPassword();

    public String getResponse_login_error();

    public String getHint_login_name_or_key();

    public String getLoginFailedThreeTimes();

    public void isFirstChangepassword();

    public void loginFailedExpired();

    public void toHomeActivity();

    public void toLoginActivity();

    /**
     * isSuccess carries the outcome of the site check.
     */
    public void checkSiteSignAD(boolean isSuccess);

    public void loginInfoByUserAndSite(LoginInfoMode bean);

    public void showToastMeetingIsExpire(String confNumber);

    public void confInfoBymeetingNumber(MeetingInfo meetingInfo);

    public void checkMeetingEndTimeSuccess();

    public void checkMeetingInfoNotOpen(String errorCode);

    public void checkMeetingNumberSuccess(boolean isOpen);

    public void showUpdateSuccess(VersionModel versionModel);

    public void urlStartMeetingLoginFail(String confNumber);

    /**
     * This method is implicitly public like the others, even though it leaves out the modifier.
     */
    void isShowBindDialog(String noticeTitle, String bindNoticeDesc);
}
