/*
 * Runs the login and meeting-check requests for a LoginView. Public methods take input from the
 * view or from their arguments, put it into a parameter map and send it through
 * HttpConnectUtil.request with a numeric request id. Every request gets a new instance of the
 * inner HttpCallback, and its onResponse switches on that id. A successful login copies the
 * returned User into the UserCache singleton and asks the view to go home; a failure shows a toast
 * in the chosen language and returns to the login screen. Fields such as mettingIdHistory,
 * authLogin and authMeetingNo are written when a request is sent and read when its response
 * arrives, so each must be set before the matching request goes out.
 */
package cn.priridex.vcpro.module.login.presenter;

import android.net.Uri;
import android.util.Log;

import cn.priridex.common.util.AESUtil;
import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.common.app.PririDexApplication;
import cn.priridex.vcpro.common.app.MemoryVariables;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.common.util.SaveEventLogUtils;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.model.CheckJoinMeeting;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.LoginFalied;
import cn.priridex.vcpro.model.LoginInfoMode;
import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.model.User;
import cn.priridex.vcpro.model.VersionModel;
import meeting.confcloud.cn.bizaudiosdk.webservice.bean.ConfRemainedTimeEntity;
import cn.priridex.vcpro.module.common.BasePresenter;
import cn.priridex.vcpro.module.login.activity.LoginActivity;
import cn.priridex.vcpro.module.login.activity.LoginJoinActivity;
import cn.priridex.vcpro.module.login.activity.WelcomeActivity;

import com.google.gson.Gson;
import com.bramezo.sdk.algo.MD5Tool;
import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.MDMUtils;
import com.bramezo.sdk.util.StringUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The callback below uses TAG, isResponseSuccess, isUpdateSuccess and checkedUpdate, which are not
 * declared here and are reached through BasePresenter.
 */
public class WelcomeLoginPresenter extends BasePresenter {
    /**
     * Receives every UI callback; it is set once in the constructor and never replaced.
     */
    private LoginView view;
    /**
     * Fixed at construction. It decides the request tag (WelcomeActivity or one of the login
     * screens), whether passwords are sent as given or encoded, whether a normal login shows a
     * loading dialog, and whether a failed normal login goes to the login screen or shows an
     * error.
     */
    private boolean isFromWelcomePage;
    /**
     * Last version info accepted from request 23; it stays null until an update check succeeds.
     */
    private VersionModel versionModel;
    private String meetingNumber;
    /**
     * The name whose failure record loginFiled looks up; only setLoginName writes it.
     */
    private String loginName;
    /**
     * Set by getLoginFalied to record whether the name it searched for matched a stored failure
     * record.
     */
    private boolean hasCoum;//登录失败用户是否有表内
    /**
     * Written by authLogin() before request 24 and read in handleLoginResponse. The cached
     * temporary-user flag therefore follows the most recent value set here.
     */
    private boolean authLogin;
    /**
     * Meeting number stored with the temporary-user flag; handleLoginResponse caches it only while
     * authLogin is true.
     */
    private String authMeetingNo;
    /**
     * Meeting number passed to checkIsTimeOn. It is kept so the response to request 38 can save it
     * as the temporary meeting id.
     */
    private String mettingIdHistory;
    /**
     * Chooses Chinese over English server messages in the toasts for requests 1, 24, 26, 40 and
     * 45. Request 38 checks the device locale instead.
     */
    private boolean zh;

    public boolean isZh() {
        return zh;
    }

    public void setZh(boolean zh) {
        this.zh = zh;
    }

    public WelcomeLoginPresenter(LoginView view, boolean isFromWelcomePage) {
        this.view = view;
        this.isFromWelcomePage = isFromWelcomePage;
    }


    /**
     * Both fields must be non-empty. Otherwise the view shows code 400 with the hint text and no
     * request is sent.
     */
    public void login() {
        String loginName = view.getUserName();
        String loginPass = view.getPassword();
        if (StringUtil.isEmpty(loginName) || StringUtil.isEmpty(loginPass)) {
            view.showInfo(400, view.getHint_login_name_or_key());
            return;
        }
        serverLogin(loginName, loginPass);
    }

    /**
     * ad账号登录
     *
     * @param siteSign
     */
    public void loginAD(String siteSign) {
        // Same empty-field check as login(), then the AD path adds the site sign and encodes the
        // password differently.
        String loginName = view.getUserName();
        String loginPass = view.getPassword();
        if (StringUtil.isEmpty(loginName) || StringUtil.isEmpty(loginPass)) {
            view.showInfo(400, view.getHint_login_name_or_key());
            return;
        }
        serverLoginAD(loginName, loginPass, siteSign);
    }

    /**
     * The response is handled in case 23. The tag names WelcomeActivity when the presenter came
     * from the welcome page, otherwise LoginJoinActivity.
     */
    public void checkUpdate(String appName) {
        Map<String, String> params = new HashMap<>();
        params.put("systemName", "android");
        // 传递具体产品的包名
        params.put("productName", "cn.priridex.vcpro");
        // Everything after the first 'V' is sent as the version. For example, "App V2.3.1" has
        // indexOf 4, giving "2.3.1". With no 'V', indexOf is -1, substring(0) applies and the
        // whole name is sent.
        String verionCode = appName.substring(appName.indexOf("V") + 1);
        params.put("versionId", verionCode);
        Log.e("God", "pamrms值" + params.toString());
        String tag = (isFromWelcomePage) ? WelcomeActivity.class.getName() : LoginJoinActivity.class.getName();
        HttpConnectUtil.request(tag, params, 23, new HttpCallback());
    }

    /**
     * Keeps the model for getVersionModel and passes it to the view in the same step.
     */
    private void setVersionModel(VersionModel versionModel) {
        this.versionModel = versionModel;
        view.showUpdateSuccess(versionModel);
    }

    /**
     * The response goes to case 27, which calls checkMeetingEndTimeSuccess whatever status comes
     * back. A network error or invalid JSON does the same through onError.
     */
    public void requestServiceGetMeetingTerminalTime(String meetingNumber, String isStart) {//会议开始后查询接口
        Map<String, String> params = new HashMap<>();
        params.put("meetingNumber", meetingNumber);
        params.put("isStart", isStart);
        Log.e("God", "pamrms值++++" + params.toString());
        HttpConnectUtil.request(LoginJoinActivity.class.getName(), params, 27, new HttpCallback());
    }

    /**
     * The start time is converted to a local "yyyy-MM-dd HH:mm" string, parsed back into a Date
     * and compared with now. Only a start still in the future reaches the view. For a meeting
     * starting in an hour, checkMeetingInfoNotOpen receives that local time; a meeting already
     * started produces no callback.
     */
    private void getMeetingInfoSuccess(MeetingInfo meetingInfo) {
        //-*-*-*-*-*-*-*- 获得会议的开始时间与当前时间对比 (begin)-*-*-*-*-*-*-*-*-*-*-*
        if (StringUtil.isEmpty(meetingInfo.getStartTime())) {
            return;
        }
        // 会议开始时间
        Date beginDate = DateUtil.str2Date(DateUtil.convert2LocalTime(meetingInfo.getStartTime(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
        Date curDate = new Date();
        if (beginDate.getTime() > curDate.getTime()) {//会议未开始,提示用户会议开始时间
            view.checkMeetingInfoNotOpen(DateUtil.date2Str(beginDate, "yyyy-MM-dd HH:mm"));
        }
    }

    /***
     * 处理登录返回的参数
     * @param user
     */
    private void handleLoginResponse(User user) {
        // 登录成功后用户设置保存到本地
        UserCache.getInstance().setAutoIncreaseCapacity(user.isAutoIncreaseCapacity());
        // Every field is written to the UserCache singleton before view.toHomeActivity(), so the
        // cache is already filled when navigation is requested. This runs on success for requests
        // 1, 24, 26 and 40.
        UserCache.getInstance().setInitCapacity(user.getInitCapacity());
        UserCache.getInstance().setIsseeinterpretation(user.getIsseeinterpretation());
        UserCache.getInstance().setMobileVerification(user.getMobileVerification());
        UserCache.getInstance().setForceModifyPwd(user.getForceModifyPwd());
        UserCache.getInstance().setIsseetuiliuoption(user.getIsseetuiliuoption());
        UserCache.getInstance().setIsseetuiliu(user.getIsseetuiliu());
        UserCache.getInstance().setIsseediytuiliu(user.getIsseediytuiliu());
        UserCache.getInstance().setUserEmail(user.getUserEmail());
        UserCache.getInstance().setPhone(user.getPhone());
        UserCache.getInstance().setIsBindPhone(user.getIsBindPhone());
        UserCache.getInstance().setWatermark(user.getWatermark());

        UserCache.getInstance().setZoomLoginName(user.getZoomLoginName());
        UserCache.getInstance().setZoomLoginPass(user.getZoomLoginPass());
        UserCache.getInstance().setZoomUserId(user.getZoomUserId());

        UserCache.getInstance().setDeptId(user.getDeptId());
        UserCache.getInstance().setIsConcurrency(user.getIsConcurrency());
        UserCache.getInstance().setBfzs(user.isBfzs());

        UserCache.getInstance().setCcCapacity(user.getCcCapacity());
        UserCache.getInstance().setMaxCapacity(user.getMaxCapacity());

        // im
        UserCache.getInstance().setImAccid(user.getImAccid());
        UserCache.getInstance().setImToken(user.getImToken());
        UserCache.getInstance().setIsContacts(user.getIsContacts());
        UserCache.getInstance().setIsSupportIm(user.getIsSupportIm());
        // Case 1 may already have stored isFirst; this line writes the returned value again
        // unconditionally.
        UserCache.getInstance().setIsFirst(user.getIsFirst());

        UserCache.getInstance().setLoginName(user.getLoginName());
        UserCache.getInstance().setLoginPassword(user.getLoginPass());
        UserCache.getInstance().setShareUser(user.isShareUser());
        UserCache.getInstance().setSupportCreateNewUser(user.isSupportCreateNewUser());
        UserCache.getInstance().setNickName(user.getNickName());
        UserCache.getInstance().setSiteUrl(user.getSite_url());

        UserCache.getInstance().setImgFile(user.getImgFile());
        UserCache.getInstance().setPmiId(user.getPmiId());
        UserCache.getInstance().setNumParties(user.getNumParties());
        UserCache.getInstance().setPersonalRoom(user.getPersonalRoom());

        UserCache.getInstance().setT_token(user.getT_token());
        UserCache.getInstance().setT_userId(user.getT_userId());
        UserCache.getInstance().setUserId(user.getUserId());

        // The flag comes from the field set by authLogin(), not from the response. A temporary
        // login stores its meeting number, and any other login clears it to null.
        if (authLogin) {//记录是否是临时用户
            UserCache.getInstance().setAuthLogin(true);
            UserCache.getInstance().setAuthMeetingNo(authMeetingNo);
        } else {
            UserCache.getInstance().setAuthLogin(false);
            UserCache.getInstance().setAuthMeetingNo(null);
        }

        // The login flag is set last, after all user data is stored.
        UserCache.getInstance().setLoginPro(true);
        view.toHomeActivity();
    }

    /**
     * 根据ad账号提取贵公司的人员登陆
     *
     * @param  siteSign
     *            登录身份标识，用来告诉云会议后台是哪个公司的用户来登录，由安装包制定，唯一标识
     */
    public void checkSiteSignAD(String siteSign) {
        // Request 45 checks an AD site sign before an AD login. The response toasts the server
        // message and reports status 100 as true to view.checkSiteSignAD.
        Map<String, String> params = new HashMap<>();
        String timeStamp = DateUtil.getTimeStamp();//时间戳
        params.put("siteSign", siteSign);
        params.put("timeStamp", timeStamp);
        // The token is the MD5 of siteSign, the fixed key string and the timestamp joined with
        // '|'. For siteSign "s1" and stamp "t", the text "s1|<key>|t" is hashed. The same
        // timestamp goes into the timeStamp parameter.
        params.put("token", MD5Tool.getMD5(siteSign + "|VIRTUAL_USER_AUTH_KEY_PLACEHOLDER|" + timeStamp));
        Log.e("God", "pamrms值" + params.toString());
        String tag = isFromWelcomePage ? WelcomeActivity.class.getName() : LoginActivity.class.getName();
        HttpConnectUtil.request(tag, params, 45, new HttpCallback());
    }


    /**
     * 通过临时登录邀请函登陆
     *
     * @param meetingNumber
     * @param auth
     */
    public void authLogin(String meetingNumber, Boolean auth) {
        // The flags are stored before sending so that a successful case 24 caches this user as
        // temporary with this meeting number.
        setAuthLogin(auth);
        setAuthMeetingNo(meetingNumber);
        Map<String, String> params = new HashMap<>();
        String timeStamp = DateUtil.getTimeStamp();
        params.put("meetingNumber", meetingNumber);
        params.put("timeStamp", timeStamp);

        // The token is built like the site-sign token, with the meeting number in place of
        // siteSign.
        params.put("token", MD5Tool.getMD5(meetingNumber + "|VIRTUAL_USER_AUTH_KEY_PLACEHOLDER|" + timeStamp));

        Log.e("God", "登录信息" + params.toString());
        String tag = isFromWelcomePage ? WelcomeActivity.class.getName() : LoginActivity.class.getName();
        HttpConnectUtil.request(tag, params, 24, new HttpCallback());

    }


    /**
     * 检验会议号有效性
     *
     * @param meetingNumber
     */

    public void checkMeetingNuber(String meetingNumber) {
        // The token uses a different fixed key string from authLogin. In case 25, success passes
        // the MeetingInfo to getMeetingInfoSuccess and failure is only logged. A network error or
        // invalid JSON calls checkMeetingEndTimeSuccess through onError.
        Map<String, String> params = new HashMap<>();
        String timeStamp = DateUtil.getTimeStamp();
        params.put("meetingNumber", meetingNumber);
        params.put("timeStamp", timeStamp);

        // The hashed text is meetingNumber|key|timeStamp, with the same timestamp sent alongside
        // it.
        params.put("token", MD5Tool.getMD5(meetingNumber + "|EMAIL_INFO_AUTH_KEY_PLACEHOLDER|" + timeStamp));
        Log.e("God", "pamrms值" + params.toString());
        String tag = (isFromWelcomePage) ? WelcomeActivity.class.getName() : LoginActivity.class.getName();
        HttpConnectUtil.request(tag, params, 25, new HttpCallback());
    }

    /**
     * 获取用户特征值所需要的
     *
     * @param meetingNumber
     * @param hostId
     */


    public void getConfInfoBymeetingNumber(String meetingNumber, String hostId) {
        // The token here also covers hostId: it is the MD5 of meetingNumber|hostId|key|timeStamp.
        this.meetingNumber = meetingNumber;
        Map<String, String> params = new HashMap<>();
        String timeStamp = DateUtil.getTimeStamp();
        params.put("meetingNumber", meetingNumber);
        params.put("hostId", hostId);
        params.put("token", MD5Tool.getMD5(meetingNumber + "|" + hostId + "|CONF_INFO_KEY_PLACEHOLDER|" + timeStamp));
        params.put("timeStamp", timeStamp);
        Log.e("God", "pamrms值" + params.toString());
        // Tagged with this class rather than an activity. Case 61 passes the parsed MeetingInfo to
        // the view whatever its status.
        HttpConnectUtil.request(WelcomeLoginPresenter.class.getName(), params, 61, new HttpCallback());
    }

    /**
     * 验证会议室是否开启
     */
    public void checkIsTimeOn(String mettingIdHistory) {
        // Stored first because the case 38 response reads it to set the temporary meeting id in
        // MemoryVariables. A second call made before the first answer arrives overwrites it.
        this.mettingIdHistory = mettingIdHistory;
        Map<String, String> params = new HashMap<>();
        String timeStamp = DateUtil.getTimeStamp();
        params.put("meetingNumber", mettingIdHistory);
        params.put("timeStamp", timeStamp);
        params.put("token", MD5Tool.getMD5(mettingIdHistory + "|VIRTUAL_USER_AUTH_KEY_PLACEHOLDER|" + timeStamp));
        Log.e("God", "pamrms值----" + params.toString());
        HttpConnectUtil.request(WelcomeLoginPresenter.class.getName(), params, 38, new HttpCallback());
    }

    /**
     * 根据用户和站点获取登录信息
     *
     * @param userId
     * @param  loginName
     *            登录账号，不强制传递，如果为token验证的不需要传递
     * @param  token
     *            from请求方获取的临时认证信息，不强制传递，如果为账号密码登录的话不需要传递
     * @param  siteSign
     *            登录身份标识，用来告诉云会议后台是哪个公司的用户来登录，由安装包制定，唯一标识
     * @param  timeStamp
     *            时间戳（如果from为token验证的方式，该参数必须传递）
     * @param  isStart
     *            是否参会
     */
    public void getLoginInfoByUserAndSite(String userId, String loginName, String token, String siteSign, String timeStamp, String isStart) {
        this.meetingNumber = meetingNumber;
        // Each argument is sent as given, including null for the optional ones. Case 66 passes the
        // LoginInfoMode to the view on status 100 and otherwise shows its message in a long toast.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("loginName", loginName);
        params.put("token", token);
        params.put("siteSign", siteSign);
        params.put("timeStamp", timeStamp);
        params.put("isStart", isStart);
        Log.e("God", "pamrms值" + "" + params.toString());
        HttpConnectUtil.request(WelcomeLoginPresenter.class.getName(), params, 66, new HttpCallback());
    }

    /***
     * ---------统一登录----------
     * @param uri
     */
    public void singleSingOnService(Uri uri) {
        // Query parameters missing from the Uri become null values in the map, because
        // Uri.getQueryParameter returns null for an absent key.
        Map<String, String> params = new HashMap<>();
        params.put("userId", uri.getQueryParameter("userId"));
        params.put("siteSign", uri.getQueryParameter("siteSign"));
        params.put("timeStamp", uri.getQueryParameter("timeStamp"));
        params.put("token", uri.getQueryParameter("token"));
        params.put("trueName", uri.getQueryParameter("trueName"));
        Log.e("God", "单点登录信息" + params.toString());
        String tag = LoginActivity.class.getName();
        // The tag is always LoginActivity. Case 26 caches the user like a normal login, but
        // without the phone-binding check.
        HttpConnectUtil.request(tag, params, 26, new HttpCallback());
    }

    private void serverLoginAD(String loginName, String loginPass, String siteSign) {
        Map<String, String> params = new HashMap<>();
        // The AD email suffix currently selected in UserCache is appended to the typed name before
        // sending.
        params.put("loginName", loginName + UserCache.getInstance().getCurrentSelectadSiteSignEmail());
        params.put("siteSign", siteSign);
        try {
            // From the welcome page the password is sent as given; otherwise it is AES-encrypted
            // with a fixed key string.
            if (isFromWelcomePage) {
                params.put("loginPass", loginPass);
            } else {
                params.put("loginPass", AESUtil.encrypt(loginPass, "AES_KEY_PLACEHOLDER"));
            }
            params.put("systemVersion", MDMUtils.getVersion(PririDexApplication.mAppContext, PririDexApplication.mAppContext.getPackageName()));
            // UserCache keeps the typed name without the suffix, and the password as typed.
            UserCache.getInstance().setMeLoginName(loginName);
            UserCache.getInstance().setAdLoginPassword(loginPass);
            Log.e("God", "AD登录参数信息 userName=" + loginName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String tag = isFromWelcomePage ? WelcomeActivity.class.getName() : LoginActivity.class.getName();
        HttpConnectUtil.request(tag, params, 40, new HttpCallback());
    }

    public void serverLogin(String loginName, String loginPass) {
        Map<String, String> params = new HashMap<>();
        params.put("loginName", loginName);
        // From the welcome page the password goes out unchanged; from the login screen only its
        // MD5 hash is sent.
        if (isFromWelcomePage) {
            params.put("loginPass", loginPass);
        } else {
            params.put("loginPass", MD5Tool.getMD5(loginPass));
        }
        params.put("systemVersion", MDMUtils.getVersion(PririDexApplication.mAppContext, PririDexApplication.mAppContext.getPackageName()));
        Log.e("God", "普通登录参数信息： userName=" + loginName);
        String tag = (isFromWelcomePage) ? WelcomeActivity.class.getName() : LoginActivity.class.getName();
        // For id 1, onBefore shows the loading dialog only when not from the welcome page. On a
        // network error, the welcome page is sent to the login screen instead of showing error
        // 401.
        HttpConnectUtil.request(tag, params, 1, new HttpCallback());
    }

    /**
     * 登录失败判断
     */
    private List<LoginFalied> getlist() {
        // Parses the stored failure string: records are separated by commas, and each is
        // name=count=locking=time. For example, "u1=2=false=T1,u2=0=true=T2" gives two records
        // with counts 2 and 0. When the store is empty, the method returns a single record for
        // loginName with count 0, unlocked, stamped with the current time.
        List<LoginFalied> list;
        list = new ArrayList<>();
        Log.e("God", "内容值为" + UserCache.getInstance().getLoginFalied());
        String[] retValue = UserCache.getInstance().getLoginFalied().split(",");
        if (StringUtil.isEmpty(UserCache.getInstance().getLoginFalied())) {
            LoginFalied falied = new LoginFalied();
            falied.setLoginName(loginName);
            falied.setCount(0);
            falied.setIsLocking("false");
            falied.setLastFaliedTime(DateUtil.date2Str(new Date(),"yyyy-MM-dd HH:mm:ss"));
            list.add(falied);
        } else {
            for (String content : retValue) {
                String[] user = content.split("=");
                LoginFalied falied = new LoginFalied();
                falied.setLoginName(user[0]);
                falied.setCount(Integer.parseInt(user[1]));
                falied.setIsLocking(user[2]);
                falied.setLastFaliedTime(user[3]);
                list.add(falied);
            }
        }
        return list;

    }

    /**
     * Returns the first record whose name equals name. If none matches, a new unlocked record with
     * count 0 is appended to the passed list, so saveMsg persists it along with the others.
     */
    private LoginFalied getLoginFalied(List<LoginFalied> loginFalied, String name) {
        for (int i = 0; i < loginFalied.size(); i++) {
            Log.e("God", "内容值为" + loginFalied.get(i).getLoginName());
            if (loginFalied.get(i).getLoginName().equals(name)) {
                hasCoum = true;
                return loginFalied.get(i);
            } else {
                hasCoum = false;
            }
        }

        if (hasCoum == false) {
            LoginFalied falied = new LoginFalied();
            falied.setLoginName(name);
            falied.setCount(0);
            falied.setIsLocking("false");
            falied.setLastFaliedTime(DateUtil.date2Str(new Date(),"yyyy-MM-dd HH:mm:ss"));
            loginFalied.add(falied);
            return falied;
        }
        return null;
    }

    /**
     * Loads the records, updates the matching one, then writes the whole list back. The order
     * matters because saveMsg serializes the same objects that setTimer changed.
     */
    private void loginFiled() {
        List<LoginFalied> loginFalied = getlist();
        setTimer(getLoginFalied(loginFalied, loginName));
        saveMsg(loginFalied);
    }

    private void setTimer(LoginFalied falied) {
        // When DateUtil.getOffsetLoginFiled accepts the last failure time with offset 10, the
        // count rises and the time is refreshed; otherwise only the time is refreshed.
        if (DateUtil.getOffsetLoginFiled(falied.getLastFaliedTime(), 10)) {
            Log.e("God", "count值为" + falied.getCount());
            falied.setCount(falied.getCount() + 1);
            falied.setLastFaliedTime(DateUtil.date2Str(new Date(),"yyyy-MM-dd HH:mm:ss"));
            // A count above 2 locks the record, shows code 407 and resets the count. A record at 2
            // becomes 3, so it is marked "true" and saved with count 0.
            if (falied.getCount() > 2) {
                falied.setIsLocking("true");
                view.showInfo(407, view.getLoginFailedThreeTimes());
                falied.setCount(0);
            }
        } else {
            falied.setLastFaliedTime(DateUtil.date2Str(new Date(),"yyyy-MM-dd HH:mm:ss"));
        }
        Log.e("God", "count值为" + falied.getCount());
    }

    /**
     * Rebuilds the store in the name=count=locking=time format that getlist reads, with records
     * joined by commas. An empty list leaves insertData null, and null is what gets stored.
     */
    private void saveMsg(List<LoginFalied> list) {
        String insertData = null;
        for (LoginFalied loginFalied : list) {
            if (StringUtil.isEmpty(insertData)) {
                insertData = loginFalied.getLoginName() + "=" + String.valueOf(loginFalied.getCount()) + "=" + loginFalied.getIsLocking() + "=" + loginFalied.getLastFaliedTime();
            } else {
                insertData = insertData + "," + loginFalied.getLoginName() + "=" + String.valueOf(loginFalied.getCount()) + "=" + loginFalied.getIsLocking() + "=" + loginFalied.getLastFaliedTime();
            }
        }
        UserCache.getInstance().setLoginFalied(insertData);
        Log.e("God", "插入值为" + insertData);
    }

    /**
     * The id passed to HttpConnectUtil.request selects the branch in each callback method.
     */
    private class HttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            LogutilGeorge.logi("okhtt请求执行方法","onBefore");
            // The loading dialog appears for requests 25, 40, 38 and 66, and for 1 only outside
            // the welcome page. Other ids show none.
            switch (id) {
                case 25:   //验证会议ID号等有效性
                case 40:   //AD登录
                case 38:   //验证会议室是否开启
                case 66:
                    view.showLoadingDialog();
                    break;
                case 1:   //普通登录
                    if(!isFromWelcomePage){//判断是否为启动加载页点来的登录
                        view.showLoadingDialog();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onAfter(int id) {
            LogutilGeorge.logi("okhtt请求执行方法","onAfter");
            // The dialog is dismissed for every id, including ids that never showed one.
            view.dismissLoadingDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogutilGeorge.logi("okhtt请求执行方法","onError");
            view.dismissLoadingDialog();
            if (id == 1) {  //判断为普通登录
                if (isFromWelcomePage) {
                    view.toLoginActivity();
                } else {
                    view.showError(401, null, e);
                }

            } else if (id == 27) {
                view.checkMeetingEndTimeSuccess();
            } else if (id == 25) {
                view.checkMeetingEndTimeSuccess();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            LogutilGeorge.logi("okhtt请求执行方法","onResponse");
            Log.e(TAG, "response id=" + id);
            // Invalid JSON shows error 403 and then runs the same per-id failure handling as a
            // network error.
            if (GsonUtil.isInvalidJson(response)) {
                view.showError(403, null, null);
                onError(null, null, id);
                return;
            }

            switch (id) {
                case 38: {// 验证会议室是否开启
                    CheckJoinMeeting tm = new Gson().fromJson(response, CheckJoinMeeting.class);
                    // Status 100 means the meeting can be joined. The conference name and the
                    // meeting number kept by checkIsTimeOn are then saved in MemoryVariables.
                    if (tm != null && tm.getStatus() == 100) {
                        Log.e("God", "成功返回" + response);
                        view.checkMeetingNumberSuccess(true);
                        MemoryVariables.getInstance().setHistoryUserName(tm.getConfName());
                        MemoryVariables.getInstance().setTempMeetingId(mettingIdHistory);
                    } else {
                        view.checkMeetingNumberSuccess(false);
                        Log.e("God", "失败返回" + response);
                        // Unlike the other branches, this one picks the message language from the
                        // device locale rather than the zh field.
                        if (Locale.getDefault().getLanguage().equals("zh")) {
                            ToastUtil.show(tm.getMessage_cn());
                        } else {
                            ToastUtil.show(tm.getMessage_en());
                        }
                    }
                    break;
                }
                case 40: {
                    CommonResponse user = new GsonResponseParser<User>() {
                    }.parse(response);
                    Log.e("God", "AD登录返回信息" + user.getStatus());
                    // A successful AD login logs the event and caches the user. A failure shows
                    // the server message and returns to the login screen.
                    if (isResponseSuccess(user.getStatus(), user.getMessage())) {
                        SaveEventLogUtils.getInstance().saveEventLogs("AD_LOGIN", "AD登录：");
                        User loginResponse = (User) user.getData();
                        handleLoginResponse((User) user.getData());
                    } else {
                        if (isZh()) {
                            ToastUtil.show(user.getMessageCH());
                        } else {
                            ToastUtil.show(user.getMessageEN());
                        }
                        view.toLoginActivity();
                    }
                    break;
                }
                case 1: {//普通登录
                    CommonResponse user = new GsonResponseParser<User>() {
                    }.parse(response);
                    Log.e("God", "普通登录返回信息" + user.getStatus());
                    if (isResponseSuccess(user.getStatus(), user.getMessage())) {
                        SaveEventLogUtils.getInstance().saveEventLogs("APP_LOGIN", "登录：");
                        User loginResponse = (User) user.getData();
                        //根据MobileVerfication判断是否需要进行电话绑定
                        if (loginResponse.getMobileVerification() == 1 && loginResponse.getIsBindPhone() == 0) {//绑定电话,显示绑定对话框
                            view.isShowBindDialog(loginResponse.getLoginName(), loginResponse.getLoginPass());
                            return;
                        } else {
                            //将第一次登录标志存储到本地
                            if (!"2".equals(loginResponse.getIsFirst())) {
                                UserCache.getInstance().setIsFirst(loginResponse.getIsFirst());
                            }
                        }
                        handleLoginResponse((User) user.getData());
                    } else {
                        if (isZh()) {
                            ToastUtil.show(user.getMessageCH());
                        } else {
                            ToastUtil.show(user.getMessageEN());
                        }
                        view.toLoginActivity();
                        // After a failed normal login the cached password is cleared to an empty
                        // string.
                        UserCache.getInstance().setLoginPassword("");
                    }

                    break;
                }

                case 27: {//检测会议是否结束
                    //处理解析返回会议倒计时
                    Gson gson = new Gson();
                    ConfRemainedTimeEntity remainedTimeEntity = gson.fromJson(response, ConfRemainedTimeEntity.class);//将返回值转换成实体类
                    // The status is read, but the view is told checkMeetingEndTimeSuccess whatever
                    // its value.
                    int status = remainedTimeEntity.getStatus();

                    view.checkMeetingEndTimeSuccess();

                    break;
                }

                case 45: {// 校验AD站点标识
                    ConfRemainedTimeEntity confRemainedTimeEntity = new Gson().fromJson(response, ConfRemainedTimeEntity.class);
                    int status = confRemainedTimeEntity.getStatus();
                    // The server message is toasted whether the check passed or failed; only
                    // status 100 counts as valid.
                    if (isZh()) {
                        ToastUtil.show(confRemainedTimeEntity.getMessage_cn());
                    } else {
                        ToastUtil.show(confRemainedTimeEntity.getMessage_en());
                    }
                    if (status == 100) {
                        view.checkSiteSignAD(true);
                    } else {
                        view.checkSiteSignAD(false);
                    }
                    break;
                }
                // 检测更新的解析操作
                case 23: {
                    // An empty data payload counts as no update, and checkedUpdate(false) runs
                    // without parsing. Success needs isUpdateSuccess on both status and result.
                    if (GsonUtil.isEmptyData(response)) {
                        checkedUpdate(false);
                        return;
                    }
                    CommonResponse result = new GsonResponseParser<VersionModel>() {
                    }.parse(response);
                    if (isUpdateSuccess(result.getStatus(), result.getResult())) {
                        Log.e("God", "成功返回" + response);
                        setVersionModel((VersionModel) result.getData());

                    } else {
                        Log.e("God", "失败返回" + response);
                        checkedUpdate(false);
                    }
                    break;
                }
                case 25: {// 检验会议号有效性
                    // An empty data payload ends handling without any view callback.
                    if (GsonUtil.isEmptyData(response)) {
                        return;
                    }
                    CommonResponse result = new GsonResponseParser<MeetingInfo>() {
                    }.parse(response);
                    if (isResponseSuccess(result.getStatus(), result.getMessage())) {
                        Log.e("God", "成功返回" + response);
                        getMeetingInfoSuccess((MeetingInfo) result.getData());
                    } else {
                        Log.e("God", "失败返回" + response);
                    }
                    break;
                }
                case 61: {//根据会议ID获取会议信息
                    MeetingInfo meetingInfo_bg = new Gson().fromJson(response, MeetingInfo.class);
                    // Status 100 only adds a log line; the view receives the MeetingInfo either
                    // way.
                    if(meetingInfo_bg.getStatus()==100){
                        LogutilGeorge.logi("watermark","interface:根据会议获取用户相关信息"+response.toString());
                    }
                    view.confInfoBymeetingNumber(meetingInfo_bg);
                    break;
                }
                case 66: {//根据用户id获取会议（实现统一登录）

                    LoginInfoMode loginInfoMode = new Gson().fromJson(response, LoginInfoMode.class);
                    // Only status 100 reaches the view; any other status shows the server message
                    // in a long toast.
                    if (loginInfoMode.getStatus() == 100) {
                        view.loginInfoByUserAndSite(loginInfoMode);
                    } else {
                        ToastUtil.showLong(loginInfoMode.getMessage());
                    }
                    break;
                }
                case 24: {//临时登录邀请函登录
                    CommonResponse user = new GsonResponseParser<User>() {
                    }.parse(response);
                    Log.e("God", "登录返回信息" + user.getStatus());
                    // On success the user is cached, with the temporary flag that authLogin()
                    // stored earlier.
                    if (isResponseSuccess(user.getStatus(), user.getMessage())) {
                        handleLoginResponse((User) user.getData());
                    } else {
                        if (isZh()) {
                            ToastUtil.show(user.getMessageCH());
                        } else {
                            ToastUtil.show(user.getMessageEN());
                        }
                        view.toLoginActivity();
                    }
                    break;
                }
                case 26: {//单点登陆
                    CommonResponse user = new GsonResponseParser<User>() {
                    }.parse(response);
                    Log.e("God", "登录返回信息" + user.getStatus());
                    // Same success and failure handling as case 24. The temporary flag comes from
                    // whatever authLogin last held.
                    if (isResponseSuccess(user.getStatus(), user.getMessage())) {
                        handleLoginResponse((User) user.getData());
                    } else {
                        if (isZh()) {
                            ToastUtil.show(user.getMessageCH());
                        } else {
                            ToastUtil.show(user.getMessageEN());
                        }
                        view.toLoginActivity();
                    }
                    break;

                }
                default:
                    break;
            }
        }
    }

    /**
     * Null until an update check succeeds.
     */
    public VersionModel getVersionModel() {
        return versionModel;
    }

    public String getLoginName() {
        return loginName;
    }

    /**
     * Must be set before loginFiled runs, since that method looks up the failure record by this
     * name.
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public boolean isAuthLogin() {
        return authLogin;
    }

    /**
     * authLogin() sets this itself. A direct call changes what the next successful login caches.
     */
    public void setAuthLogin(boolean authLogin) {
        this.authLogin = authLogin;
    }

    public String getAuthMeetingNo() {
        return authMeetingNo;
    }

    public void setAuthMeetingNo(String authMeetingNo) {
        this.authMeetingNo = authMeetingNo;
    }

}
