/*
 * Sends login, version-check and meeting-check requests for a login or welcome screen and routes
 * each reply back to a LoginView. Each public request method builds a parameter map, picks a
 * request tag, and calls HttpConnectUtil.request with a numeric id; the one inner HttpCallback
 * class then switches on that id to parse the reply and drive the view. Replies to ids 1, 24, 26
 * and 40 that pass isResponseSuccess go through handleLoginResponse, except an id 1 user who must
 * still bind a phone; it copies the returned User into the UserCache singleton and opens the home
 * screen. Fields carry state between a request and its reply: isFromWelcomePage,
 * authLogin/authMeetingNo and mettingIdHistory. A group of private helpers keeps per-name login
 * failure records as one comma-separated string in UserCache.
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

public class WelcomeLoginPresenter2 extends BasePresenter {

    /**
     * All user feedback goes through this view, both from the request methods and from every
     * HttpCallback branch.
     */
    private LoginView view;

    /**
     * 是否从欢迎页面调用登录接口，在登录接口调用成功时需要用
     */
    private boolean isFromWelcomePage;
    /**
     * Name used to find or create this user's failure record in getlist and loginFiled; it is set
     * only through setLoginName.
     */
    private String loginName;
    private VersionModel versionModel;

    private String meetingNumber;
    /**
     * Saved by checkIsTimeOn and copied into MemoryVariables when reply 38 succeeds; a second
     * check sent before the first reply arrives overwrites it.
     */
    private String mettingIdHistory;
    /**
     * Picks Chinese or English server messages in the reply branches for ids 1, 24, 26, 40 and 45;
     * the branch for id 38 checks the device locale instead.
     */
    private boolean zh;
    /**
     * Written on each step of the scan in getLoginFalied and then read once the scan ends.
     */
    private boolean hasCoum;

    public boolean isZh() {
        return zh;
    }

    public void setZh(boolean zh) {
        this.zh = zh;
    }

    /**
     * isFromWelcomePage is fixed here for the presenter's whole life and decides password
     * encoding, request tags and dialog and error handling for id 1.
     */
    public WelcomeLoginPresenter2(LoginView view, boolean isFromWelcomePage) {
        this.view = view;
        this.isFromWelcomePage = isFromWelcomePage;
    }

    /**
     * Both credentials come from the view; if either is empty no request is made and the view gets
     * code 400 with the missing-input hint.
     */
    public void login() {
        String userName = view.getUserName();
        String password = view.getPassword();
        // 账号密码不为空
        if (!StringUtil.isEmpty(userName) && !StringUtil.isEmpty(password)) {
            serverLogin(userName, password);
        } else {
            view.showInfo(400, view.getHint_login_name_or_key());
        }
    }

    /**
     * AD账号登录
     *
     * @param siteSign
     */
    public void loginAD(String siteSign) {
        // Same empty check as login, but a filled form goes to the AD endpoint together with the
        // chosen site sign.
        String userName = view.getUserName();
        String password = view.getPassword();
        // 账号密码不为空
        if (!StringUtil.isEmpty(userName) && !StringUtil.isEmpty(password)) {
            serverLoginAD(userName, password, siteSign);
        } else {
            view.showInfo(400, view.getHint_login_name_or_key());
        }
    }

    /**
     * 检测版本更新
     *
     * @param versionName
     */
    public void checkUpdate(String versionName) {
        // The version sent is everything after the first "V": for "V2.3.1" indexOf gives 0, start
        // becomes 1 and "2.3.1" is sent; with no "V" indexOf gives -1, start becomes 0 and the
        // whole string is sent.
        Map<String, String> param = new HashMap<>();
        param.put("systemName", "android");
        param.put("productName", "cn.priridex.vcpro");
        int start = versionName.indexOf("V") + 1;
        String number = versionName.substring(start);
        param.put("versionId", number);
        Log.e("God", "pamrms值" + param.toString());
        // The tag is the class name of whichever activity owns this presenter.
        String tag = isFromWelcomePage ? WelcomeActivity.class.getName() : LoginActivity.class.getName();
        // The reply (id 23) calls setVersionModel only when isUpdateSuccess accepts it; empty data
        // or a rejected reply ends in checkedUpdate(false).
        HttpConnectUtil.request(tag, param, 23, new HttpCallback());
    }

    /**
     * Keeps the model for getVersionModel before handing it to the view, so later reads return the
     * same object the view was shown.
     */
    private void setVersionModel(VersionModel versionModel) {
        this.versionModel = versionModel;
        view.showUpdateSuccess(versionModel);
    }

    /**
     * 访问终端侧获取会议剩余时间和状态
     */
    public void requestServiceGetMeetingTerminalTime( String meetingNunber, String isStart) {
        // Reply and error for id 27 both end in checkMeetingEndTimeSuccess, so the view goes on
        // whether or not the server answered.
        Map<String, String> param = new HashMap<>();
        param.put("meetingNumber", meetingNunber);
        param.put("isStart", isStart);
        Log.e("God", "pamrms值++++" + param.toString());
        String tag = LoginJoinActivity.class.getName();
        HttpConnectUtil.request(tag, param, 27, new HttpCallback());
    }

    /**
     * The server start time is converted to local time at minute precision, and the view hears
     * only about a meeting that starts after now. For example, a start at 10:00 local when it is
     * 09:30 calls checkMeetingInfoNotOpen with the 10:00 string; a start time that has passed does
     * nothing.
     */
    private void getMeetingInfoSuccess(MeetingInfo info) {
        if (StringUtil.isEmpty(info.getStartTime())) {
            return;
        }
        String d1 = DateUtil.convert2LocalTime(info.getStartTime(), "yyyy-MM-dd HH:mm");
        Date date = DateUtil.str2Date(d1, "yyyy-MM-dd HH:mm");
        Date dateNow = new Date();
        if (date.getTime() > dateNow.getTime()) {
            view.checkMeetingInfoNotOpen(DateUtil.date2Str(date, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * 处理登录返回结果
     */
    private void handleLoginResponse(User user) {

        // Copies the returned User field by field into the UserCache singleton, which later
        // screens read after toHomeActivity.
        UserCache.getInstance().setAutoIncreaseCapacity(user.isAutoIncreaseCapacity());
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
        UserCache.getInstance().setImAccid(user.getImAccid());
        UserCache.getInstance().setImToken(user.getImToken());
        UserCache.getInstance().setIsContacts(user.getIsContacts());
        UserCache.getInstance().setIsSupportIm(user.getIsSupportIm());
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
        // The auth flags come from the fields last set by authLogin or the setters; when authLogin
        // is false, the meeting number is cleared to null so no earlier value stays in the cache.
        if (authLogin) {
            UserCache.getInstance().setAuthLogin(true);
            UserCache.getInstance().setAuthMeetingNo(authMeetingNo);
        } else {
            UserCache.getInstance().setAuthLogin(false);
            UserCache.getInstance().setAuthMeetingNo(null);
        }
        // The cache is marked logged in before the view navigates away.
        UserCache.getInstance().setLoginPro(true);
        view.toHomeActivity();
    }

    public void checkSiteSignAD(String siteSign) {
        Map<String, String> param = new HashMap<>();
        // The token is the MD5 of the site sign, a fixed key and the same timestamp sent in the
        // map, joined with "|" in that order.
        String timeStamp = DateUtil.getTimeStamp();
        param.put("siteSign", siteSign);
        param.put("timeStamp", timeStamp);
        String md5 = MD5Tool.getMD5(siteSign + "|<VIRTUALUSER_AUTH_KEY>|" + timeStamp);
        param.put("token", md5);
        Log.e("God", "pamrms值" + param.toString());
        String tag = isFromWelcomePage ? WelcomeActivity.class.getName() : LoginActivity.class.getName();
        // Reply 45 shows the server message in the chosen language and calls
        // view.checkSiteSignAD(true) only for status 100, false otherwise.
        HttpConnectUtil.request(tag, param, 45, new HttpCallback());
    }

    // 加入所有人界面
    public void authLogin(String meetingNo, Boolean isAuthLogin) {
        // The flags are stored before the request goes out so that handleLoginResponse can read
        // them when reply 24 arrives; a null isAuthLogin fails on unboxing here, before any
        // request.
        setAuthLogin(isAuthLogin);
        setAuthMeetingNo(meetingNo);
        Map<String, String> param = new HashMap<>();
        String timeStamp = DateUtil.getTimeStamp();
        param.put("meetingNumber", meetingNo);
        param.put("timeStamp", timeStamp);
        param.put("token", MD5Tool.getMD5(meetingNo + "|<VIRTUALUSER_AUTH_KEY>|" + timeStamp));
        Log.e("God", "登录信息" + param.toString());
        String tag = isFromWelcomePage ? WelcomeActivity.class.getName() : LoginActivity.class.getName();
        // The same token scheme as checkSiteSignAD, with the meeting number in place of the site
        // sign.
        HttpConnectUtil.request(tag, param, 24, new HttpCallback());
    }

    /**
     * 访问终端侧登录会议
     */
    public void checkMeetingNuber(String meetingNunber) {
        // This check hashes with a different fixed key from the other meeting checks; reply 25
        // leads to getMeetingInfoSuccess, and an error on 25 calls checkMeetingEndTimeSuccess.
        Map<String, String> param = new HashMap<>();
        String timeStamp = DateUtil.getTimeStamp();
        param.put("meetingNumber", meetingNunber);
        param.put("timeStamp", timeStamp);
        String token = MD5Tool.getMD5(meetingNunber + "|<EMAILINFO_AUTH_KEY>|" + timeStamp);
        param.put("token", token);
        Log.e("God", "pamrms值" + param.toString());
        String tag = isFromWelcomePage ? WelcomeActivity.class.getName() : LoginActivity.class.getName();
        HttpConnectUtil.request(tag, param, 25, new HttpCallback());
    }

    /**
     * 根据会议号获取用户信息
     *
     * @param meetingNumber
     * @param hostId
     */
    public void getConfInfoBymeetingNumber(String meetingNumber, String hostId) {
        this.meetingNumber = meetingNumber;
        Map<String, String> param = new HashMap<>();
        String timeStamp = DateUtil.getTimeStamp();
        param.put("meetingNumber", meetingNumber);
        param.put("hostId", hostId);
        // Here the hash covers meeting number, host id, a fixed key and the timestamp, each joined
        // with "|".
        String md5 = MD5Tool.getMD5(meetingNumber + "|" + hostId + "|<CONF_INFO_API_KEY>|" + timeStamp);
        param.put("token", md5);
        param.put("timeStamp", timeStamp);
        Log.e("God", "pamrms值" + param.toString());
        // Tagged with the presenter class rather than an activity; reply 61 is passed to the view
        // whatever its status.
        HttpConnectUtil.request(WelcomeLoginPresenter2.class.getName(), param, 61, new HttpCallback());
    }

    /**
     * 检查时间是否能进入会议
     *
     * @param mettingNumber
     */
    public void checkIsTimeOn(String mettingNumber) {
        this.mettingIdHistory = mettingNumber;
        Map<String, String> param = new HashMap<>();
        String timeStamp = DateUtil.getTimeStamp();
        param.put("meetingNumber", mettingNumber);
        param.put("timeStamp", timeStamp);
        String md5 = MD5Tool.getMD5(mettingNumber + "|<VIRTUALUSER_AUTH_KEY>|" + timeStamp);
        param.put("token", md5);
        Log.e("God", "pamrms值" + "----" + param.toString());

        String tag = WelcomeLoginPresenter2.class.getName();
        // Reply 38 with status 100 tells the view the meeting can be joined and stores the
        // conference name and this meeting number in MemoryVariables.
        HttpConnectUtil.request(tag, param, 38, new HttpCallback());
    }

    /**
     * The token and timestamp come from the caller and are sent unchanged; reply 66 goes to the
     * view only for status 100, otherwise the server message is shown as a toast.
     */
    public void getLoginInfoByUserAndSite(String userId,String loginName, String token, String siteSign, String timeStamp, String
            isStart) {
        Map<String, String> param = new HashMap<>();
        param.put("userId", userId);
        param.put("loginName", loginName);
        param.put("token", token);
        param.put("siteSign", siteSign);
        param.put("timeStamp", timeStamp);
        param.put("isStart", isStart);
        Log.e("God", "pamrms值" + param.toString());
        HttpConnectUtil.request(WelcomeLoginPresenter2.class.getName(), param, 66, new HttpCallback());
    }

    /**
     * 进行单点登录获取参数
     */
    public void singleSingOnService(Uri uri) {
        // Uri.getQueryParameter gives null for an absent key, and HashMap keeps that null, so a
        // link missing a value still sends the request.
        Map<String, String> param = new HashMap<>();
        String userId = uri.getQueryParameter("userId");
        String siteSign = uri.getQueryParameter("siteSign");
        String timeStamp = uri.getQueryParameter("timeStamp");
        String token = uri.getQueryParameter("token");
        String trueName = uri.getQueryParameter("trueName");
        param.put("userId", userId);
        param.put("siteSign", siteSign);
        param.put("timeStamp", timeStamp);
        param.put("token", token);
        param.put("trueName", trueName);
        Log.e("God", "单点登录信息" + param.toString());
        String tag = LoginActivity.class.getName();
        // Reply 26 is handled like 24; since this method does not touch authLogin or
        // authMeetingNo, handleLoginResponse uses whatever those fields already hold.
        HttpConnectUtil.request(tag, param, 26, new HttpCallback());
    }

    // 登录账号信息
    private void serverLogin(String userName, String passWord) {
        Map<String, String> param = new HashMap<>();
        param.put("loginName", userName);
        // From the welcome page the password is sent unchanged; from the login screen it is
        // MD5-hashed first.
        if (isFromWelcomePage) {
            param.put("loginPass", passWord);
        } else {
            param.put("loginPass", MD5Tool.getMD5(passWord));
        }
        param.put("systemVersion", MDMUtils.getVersion(PririDexApplication.mAppContext, PririDexApplication.mAppContext.getPackageName()));
        Log.e("God", "普通登录参数信息： userName=" + userName);
        String tag = isFromWelcomePage ? WelcomeActivity.class.getName() : LoginActivity.class.getName();
        HttpConnectUtil.request(tag, param, 1, new HttpCallback());
    }

    // 登录账号信息
    private void serverLoginAD(String userName, String passWord, String siteSign) {
        Map<String, String> param = new HashMap<>();
        // The site's email suffix from the current AD selection is appended to the typed name,
        // while the plain name is cached below.
        param.put("loginName", userName + UserCache.getInstance().getCurrentSelectadSiteSignEmail());
        param.put("siteSign", siteSign);
        // If encryption throws, the stack trace is printed and the request is still sent with
        // whatever parameters were already put, which then lacks loginPass.
        try {
            if (isFromWelcomePage) {
                param.put("loginPass", passWord);
            } else {
                String encryptedPwd = AESUtil.encrypt(passWord, "<AD_AES_KEY>");
                param.put("loginPass", encryptedPwd);
            }
            param.put("systemVersion", MDMUtils.getVersion(PririDexApplication.mAppContext, PririDexApplication.mAppContext.getPackageName()));
            // Caches the typed name and the unencrypted password for later use by other code.
            UserCache.getInstance().setMeLoginName(userName);
            UserCache.getInstance().setAdLoginPassword(passWord);
            Log.e("God", "AD登录参数信息 userName=" + userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String tag = isFromWelcomePage ? WelcomeActivity.class.getName() : LoginActivity.class.getName();
        HttpConnectUtil.request(tag, param, 40, new HttpCallback());
    }

    /**
     * Parses the stored record string, in which entries are split by "," and fields by "=" as
     * name=count=locking=time. For example, "bob=1=false=T" gives name bob, count 1, locking
     * "false" and last failure T. An empty store gives one fresh entry for loginName with count 0.
     */
    private List<LoginFalied> getlist() {
        List<LoginFalied> lstLoginFalieds = new ArrayList<>();
        LoginFalied loginFalied;
        String[] split;
        String contents = UserCache.getInstance().getLoginFalied();
        Log.e("God", "内容值为" + contents);
        String[] split1 = contents.split(",");
        if (StringUtil.isEmpty(UserCache.getInstance().getLoginFalied())) {
            loginFalied = new LoginFalied();
            loginFalied.setLoginName(loginName);
            loginFalied.setCount(0);
            loginFalied.setIsLocking("false");
            loginFalied.setLastFaliedTime(DateUtil.date2Str(new Date(), "yyyy-MM-dd HH:mm:ss"));
            lstLoginFalieds.add(loginFalied);
        } else {
            // Each entry must have four "="-separated parts with an integer second part, or this
            // loop throws ArrayIndexOutOfBoundsException or NumberFormatException.
            for (String aSplit1 : split1) {
                split = aSplit1.split("=");
                loginFalied = new LoginFalied();
                loginFalied.setLoginName(split[0]);
                loginFalied.setCount(Integer.parseInt(split[1]));
                loginFalied.setIsLocking(split[2]);
                loginFalied.setLastFaliedTime(split[3]);
                lstLoginFalieds.add(loginFalied);
            }
        }
        return lstLoginFalieds;
    }

    /**
     * A linear scan returns the first entry whose name equals the given name; if none matches, a
     * new zeroed entry is appended to the caller's list and returned, so saveMsg will persist it.
     */
    private LoginFalied getLoginFalied(List<LoginFalied> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            Log.e("God", "内容值为" + list.get(i).getLoginName());
            if (list.get(i).getLoginName().equals(name)) {
                hasCoum = true;
                return list.get(i);
            } else {
                hasCoum = false;
            }
        }
        if (!hasCoum) {
            LoginFalied loginFalied = new LoginFalied();
            loginFalied.setLoginName(name);
            loginFalied.setCount(0);
            loginFalied.setIsLocking("false");
            loginFalied.setLastFaliedTime(DateUtil.date2Str(new Date(), "yyyy-MM-dd HH:mm:ss"));
            list.add(loginFalied);
            return loginFalied;
        } else {
            return null;
        }
    }

    // 计时开始
    private void loginFiled() {
        // The entry is changed in place inside the list, so saveMsg must run after setTimer for
        // the new count and time to be stored.
        List<LoginFalied> list = getlist();
        LoginFalied loginFalied = getLoginFalied(list, loginName);
        setTimer(loginFalied);
        saveMsg(list);
    }

    private void setTimer(LoginFalied loginFalied) {
        // Only when getOffsetLoginFiled returns true for the last failure time and 10 does the
        // count grow; otherwise just the failure time is refreshed.
        boolean offsetLoginFiled = DateUtil.getOffsetLoginFiled(loginFalied.getLastFaliedTime(), 10);
        if (offsetLoginFiled) {
            Log.e("God", "count值为" + loginFalied.getCount());
            loginFalied.setCount(loginFalied.getCount() + 1);
            loginFalied.setLastFaliedTime(DateUtil.date2Str(new Date(), "yyyy-MM-dd HH:mm:ss"));

            // The third counted failure locks the entry: from count 2 the increment gives 3, which
            // is greater than 2, so the view gets code 407, locking becomes "true" and the count
            // restarts at 0.
            if (loginFalied.getCount() > 2) { // 失败3次
                loginFalied.setIsLocking("true");
                view.showInfo(407, view.getLoginFailedThreeTimes());
                loginFalied.setCount(0);
            }
        } else {
            loginFalied.setLastFaliedTime(DateUtil.date2Str(new Date(), "yyyy-MM-dd HH:mm:ss"));
        }
        Log.e("God", "count值为" + loginFalied.getCount());
    }

    /**
     * Builds the same name=count=locking=time format that getlist parses, with no comma before the
     * first entry; an empty list leaves msg null and stores null.
     */
    private void saveMsg(List<LoginFalied> list) {

        String msg = null;
        for (LoginFalied loginFalied : list) {
            if (StringUtil.isEmpty(msg)) {

                msg = loginFalied.getLoginName() + "=" + loginFalied.getCount() + "=" + loginFalied.getIsLocking() + "=" + loginFalied.getLastFaliedTime();
            } else {
                msg = msg + "," + loginFalied.getLoginName() + "=" + loginFalied.getCount() + "=" + loginFalied.getIsLocking() + "=" + loginFalied.getLastFaliedTime();
            }
        }
        UserCache.getInstance().setLoginFalied(msg);
        Log.e("God", "插入值为" + msg);
    }

    /**
     * 访问服务器的回调
     */
    private class HttpCallback extends StringCallback {

        @Override
        public void onBefore(Request request, int id) {
            // For id 1 a loading dialog appears only outside the welcome page; ids 25, 38, 40 and
            // 66 always show one, and other ids show none.
            switch (id) {
                case 1:
                    if (!isFromWelcomePage) {
                        view.showLoadingDialog();
                    }
                    break;
                case 25:
                case 38:
                case 40:
                case 66:
                    view.showLoadingDialog();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onAfter(int id) {
            // Runs for every id, so each dialog opened in onBefore is closed here.
            view.dismissLoadingDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Also called from onResponse for invalid JSON, so call and e may both be null.
            view.dismissLoadingDialog();
            switch (id) {
                case 1:
                    // A failed request from the welcome page goes to the login screen; on the
                    // login screen it is reported as error 401.
                    if (isFromWelcomePage) {
                        view.toLoginActivity();
                    } else {
                        view.showError(401, null, e);
                    }
                    break;
                case 25:
                    // A failed meeting check is treated as done so the view can go on.
                    view.checkMeetingEndTimeSuccess();
                    break;
                default:
                    break;
            }
            switch (id) {
                case 27:
                    view.checkMeetingEndTimeSuccess();
                    break;
                default:
                    break;
            }
        }


        @Override
        public void onResponse(String response, int id) {
            Log.e(TAG, response);
            // After error 403, the per-id fallback in onError still runs, so id 1 from the welcome
            // page still moves to the login screen.
            if (GsonUtil.isInvalidJson(response)) {
                view.showError(403, null, null);
                onError(null, null, id);
                return;
            }
            switch (id) {
                case 61:
                    MeetingInfo info;
                    info = new Gson().fromJson(response, MeetingInfo.class);
                    // Status 100 only adds a log line; the view receives the info object either
                    // way.
                    if(info.getStatus()==100){
                        LogutilGeorge.logi("watermark","interface:根据会议获取用户相关信息"+response.toString());
                    }
                    view.confInfoBymeetingNumber(info);
                    break;
                case 66:
                    LoginInfoMode modell;
                    modell = new Gson().fromJson(response, LoginInfoMode.class);
                    if (modell.getStatus() == 100) {
                        view.loginInfoByUserAndSite(modell);
                    } else {
                        ToastUtil.showLong(modell.getMessage());
                    }
                    break;
                case 23:
                    // 版本更新信息判断
                    if (GsonUtil.isEmptyData(response)) {
                        checkedUpdate(false);
                    } else {
                        CommonResponse<VersionModel> versionResponse = new GsonResponseParser<VersionModel>() {
                        }.parse(
                                response);
                        if (isUpdateSuccess(versionResponse.getStatus(), versionResponse.getResult())) {
                            Log.e("God", "成功返回" + response);
                            VersionModel data = versionResponse.getData();
                            setVersionModel(data);
                        } else {
                            Log.e("God", "失败返回" + response);
                            checkedUpdate(false);
                        }
                    }
                    break;
                case 24:
                case 26:
                    CommonResponse<User> singleResponse = new GsonResponseParser<User>() {
                    }.parse(response);
                    Log.e("God", "登录返回信息 status=" + singleResponse.getStatus());
                    if (isResponseSuccess(singleResponse.getStatus(), singleResponse.getMessage())) {
                        handleLoginResponse(singleResponse.getData());
                    } else {
                        if (isZh()) {
                            ToastUtil.show(singleResponse.getMessageCH());
                        } else {
                            ToastUtil.show(singleResponse.getMessageEN());
                        }
                        view.toLoginActivity();
                    }
                    break;
                case 1:
                    CommonResponse<User> response2 = new GsonResponseParser<User>() {
                    }.parse(response);
                    Log.e("God", "普通登录返回信息" + response);
                    if (isResponseSuccess(response2.getStatus(), response2.getMessage())) {
                        User data = response2.getData();
                        // A mobile verification flag of 1 with no bound phone (0) opens the bind
                        // dialog instead of finishing the login, so the cache is not filled and no
                        // login event is logged.
                        if ((1 == data.getMobileVerification()) && (data.getIsBindPhone() == 0)) {
                            view.isShowBindDialog(data.getLoginName(), data.getLoginPass());
                        } else {
                            // IsFirst is stored here unless it is "2"; handleLoginResponse below
                            // then stores it again.
                            if (!"2".equals(data.getIsFirst())) {
                                UserCache.getInstance().setIsFirst(data.getIsFirst());
                            }
                            handleLoginResponse(response2.getData());
                            // 用户登录成功记录日志
                            SaveEventLogUtils.getInstance().saveEventLogs("APP_LOGIN","登录：");
                        }
                    } else {
                        if (isZh()) {
                            ToastUtil.show(response2.getMessageCH());
                        } else {
                            ToastUtil.show(response2.getMessageEN());
                        }
                        view.toLoginActivity();
                        // A rejected normal login also clears the cached password.
                        UserCache.getInstance().setLoginPassword("");
                    }

                    break;
                case 27:
                    // The parsed status is not used; any valid reply counts as success.
                    new Gson().fromJson(response, ConfRemainedTimeEntity.class).getStatus();
                    view.checkMeetingEndTimeSuccess();
                    break;
                case 45:
                    Gson gsons = new Gson();
                    ConfRemainedTimeEntity entitys = gsons.fromJson(response, ConfRemainedTimeEntity.class);
                    int statuss = entitys.getStatus();
                    String measgs ;
                    if (isZh()) {
                        measgs = entitys.getMessage_cn();
                    } else {
                        measgs = entitys.getMessage_en();
                    }
                    ToastUtil.show(measgs);
                    if (statuss == 100) {
                        view.checkSiteSignAD(true);
                    } else {
                        view.checkSiteSignAD(false);
                    }
                    break;
                case 25:
                    // An empty data payload ends handling with no view call.
                    if (GsonUtil.isEmptyData(response)) {
                        return;
                    }
                    CommonResponse<MeetingInfo> response3 = new GsonResponseParser<MeetingInfo>() {
                    }.parse(response);
                    if (isResponseSuccess(response3.getStatus(), response3.getMessage())) {
                        Log.e("God", "成功返回" + response);
                        getMeetingInfoSuccess(response3.getData());
                    } else {
                        Log.e("God", "失败返回" + response);
                    }
                    break;

                case 40:
                    CommonResponse<User> response4 = new GsonResponseParser<User>() {
                    }.parse(response);
                    Log.e("God", "AD登录返回信息" + response);
                    if (isResponseSuccess(response4.getStatus(), response4.getMessage())) {
                        User data = response4.getData();
                        handleLoginResponse(response4.getData());
                        // 用户登录成功记录日志
                        SaveEventLogUtils.getInstance().saveEventLogs("AD_LOGIN","AD登录：");
                    } else {
                        if (isZh()) {
                            ToastUtil.show(response4.getMessageCH());
                        } else {
                            ToastUtil.show(response4.getMessageEN());
                        }
                        view.toLoginActivity();
                    }
                    break;
                case 38:
                    CheckJoinMeeting model;
                    model = new Gson().fromJson(response, CheckJoinMeeting.class);
                    // A null model gives no view call and no toast.
                    if (model != null && model.getStatus() == 100) {
                        Log.e("God", "成功返回" + response);
                        view.checkMeetingNumberSuccess(true);
                        MemoryVariables.getInstance().setHistoryUserName(model.getConfName());
                        MemoryVariables.getInstance().setTempMeetingId(mettingIdHistory);
                    } else if (model != null) {
                        Log.e("God", "失败返回" + response);
                        // This branch picks the message language from the device locale, not from
                        // the zh field.
                        if (Locale.getDefault().getLanguage().equals("zh")) {
                            ToastUtil.show(model.getMessage_cn());
                        } else {
                            ToastUtil.show(model.getMessage_en());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stays null until a version reply is accepted through setVersionModel.
     */
    public VersionModel getVersionModel() {
        return versionModel;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * Set by authLogin() before request 24 and read by handleLoginResponse to decide the cached
     * auth state.
     */
    private boolean authLogin;

    public boolean isAuthLogin() {
        return authLogin;
    }

    public void setAuthLogin(boolean authLogin) {
        this.authLogin = authLogin;
    }

    /**
     * Meeting number sent by authLogin(); handleLoginResponse caches it only while authLogin is
     * true.
     */
    private String authMeetingNo;

    public String getAuthMeetingNo() {
        return authMeetingNo;
    }

    public void setAuthMeetingNo(String authMeetingNo) {
        this.authMeetingNo = authMeetingNo;
    }
}
