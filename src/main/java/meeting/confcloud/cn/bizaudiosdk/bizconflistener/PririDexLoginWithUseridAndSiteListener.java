/*
 * Success and failure callbacks for login and logout; the login ones also carry the user id.
 */
package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

public interface PririDexLoginWithUseridAndSiteListener {

    void  loginWithUserAndSiteSuccess(long  userId,String message);

    void  loginWithUserAndSiteFail(long  userId,String message);

    void  logoutWithUserAndSiteSuccess(String message);

    void  logoutWithUserAndSiteFail(String message);
}
