/*
 * Holds the current user's session data and settings as one shared object reached through
 * getInstance. Its getters follow three patterns: some return an in-memory field only; some
 * re-read SharedPreferenceUtil on every call and overwrite the field, so the stored value is what
 * callers see; and some read storage only when the field is empty. Setters for persisted values
 * write both the field and the preference key, so values survive a new instance. cleanData logs
 * out of the IM and Zoom SDKs and resets most values.
 */
package cn.priridex.vcpro.common.app;

import cn.priridex.vcpro.im.NetEaseIMUtils;

import com.bramezo.sdk.util.SharedPreferenceUtil;
import com.bramezo.sdk.util.StringUtil;

import us.zoom.sdk.ZoomSDK;

public class UserCache {
	/**
	 * Shared instance, created on first getInstance call; setmInstance can replace it or set it
	 * back to null.
	 */
	private static UserCache mInstance = null;

	private String userEmail;

	private boolean isLoginPro;

	/**
	 * Both fields are overwritten from the "zoomName" and "zoomPass" preference keys on each get,
	 * so the field alone never decides what the getters return.
	 */
	private String zoomLoginName, zoomLoginPass; // zoom登录用户名和密码

	private String zoomUserId;  // zoom用户ID

	private String phone;

	private int isBindPhone;

	private int forceModifyPwd;

	private int isModifyPwd;

	private int mobileVerification;

	private int disableInviteBySMS;

	/**
	 * Cached copy of preference "loginFalied", refilled from storage only while this field is
	 * empty.
	 */
	private String loginFalied;
	private String site_url;

	private String nickName;

	private String noLoginJoinMeetingName;

	private String loginJoinMeetingName;

	private String adSiteSignEmail;

	private String currentSelectadSiteSignEmail;

	private String adLoginSiteSign;

	private String isFirst;

	private String loginPassword;

	private String adLoginPassword;

	private String loginName;

	private String userId;

	private String t_userId;

	private String t_token;

	private String receiveSid;
	private String sendSid;

	/**
	 * Memory only; cleanData writes 0 here.
	 */
	private int watermark; //水印

	private int isShowMeetingNumber;

	private int isContacts;

	private int isSupportIm;

	private String pmiId;//个人会议id

	private String personalRoom;

	private String imAccid;

	private String imToken;

	private int isseeinterpretation;

	private boolean isShareUser;

	private boolean isSupportCreateNewUser;//创建主持人

	private String imgFile;

	private String deptId; //部门id

	private int isConcurrency;

	private boolean bfzs;

	private int ccCapacity;  //分配辅流容量

	private int maxCapacity; //最大容量

	private String joinName;

	private String joinId;

	private String meLoginName;  //会议ID登入且无账户的 用户名

	private boolean isMeetingIng;//是否开会了

	private boolean authLogin;//是否授权登入

	private String authMeetingNo;//该用户的授权会议号

	private boolean isUpdate; //true可以更新，false不可以更新

	private int isseetuiliu;

	private int isseetuiliuoption;

	private int isseediytuiliu;

	private boolean autoIncreaseCapacity;

	private int initCapacity;

	/**
	 * Memory only; after cleanData this reads -1, not 0.
	 */
	private int numParties;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public boolean isAutoIncreaseCapacity() {
		return autoIncreaseCapacity;
	}

	public void setAutoIncreaseCapacity(boolean autoIncreaseCapacity) {
		this.autoIncreaseCapacity = autoIncreaseCapacity;
	}

	public int getInitCapacity() {
		return initCapacity;
	}

	public void setInitCapacity(int initCapacity) {
		this.initCapacity = initCapacity;
	}

	public int getIsseeinterpretation() {
		return isseeinterpretation;
	}

	public void setIsseeinterpretation(int isseeinterpretation) {
		this.isseeinterpretation = isseeinterpretation;
	}

	public int getIsShowMeetingNumber() {
		return isShowMeetingNumber;
	}

	public void setIsShowMeetingNumber(int isShowMeetingNumber) {
		this.isShowMeetingNumber = isShowMeetingNumber;
	}

	public int getIsseetuiliuoption() {
		return isseetuiliuoption;
	}

	public void setIsseetuiliuoption(int isseetuiliuoption) {
		this.isseetuiliuoption = isseetuiliuoption;
	}

	public int getIsseediytuiliu() {
		return isseediytuiliu;
	}

	public void setIsseediytuiliu(int isseediytuiliu) {
		this.isseediytuiliu = isseediytuiliu;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getForceModifyPwd() {
		return forceModifyPwd;
	}

	public void setForceModifyPwd(int forceModifyPwd) {
		this.forceModifyPwd = forceModifyPwd;
	}

	public int getIsModifyPwd() {
		return isModifyPwd;
	}

	public void setIsModifyPwd(int isModifyPwd) {
		this.isModifyPwd = isModifyPwd;
	}

	public int getMobileVerification() {
		return mobileVerification;
	}

	public void setMobileVerification(int mobileVerification) {
		this.mobileVerification = mobileVerification;
	}

	public int getDisableInviteBySMS() {
		return disableInviteBySMS;
	}

	public void setDisableInviteBySMS(int disableInviteBySMS) {
		this.disableInviteBySMS = disableInviteBySMS;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public int getIsBindPhone() {
		return isBindPhone;
	}

	public void setIsBindPhone(int isBindPhone) {
		this.isBindPhone = isBindPhone;
	}

	public int getWatermark() {
		return watermark;
	}

	public void setWatermark(int watermark) {
		this.watermark = watermark;
	}

	public String getZoomLoginName() {
		// Reads "zoomName" from preferences and assigns it to the field before returning, so a
		// value written before the instance was created is still returned.
		return   zoomLoginName = SharedPreferenceUtil.getInstance().getString("zoomName");
	}

	public void setZoomLoginName(String zoomLoginName) {
		this.zoomLoginName = zoomLoginName;
		SharedPreferenceUtil.getInstance().setString("zoomName", zoomLoginName);
	}

	public String getZoomLoginPass() {
		return zoomLoginPass = SharedPreferenceUtil.getInstance().getString("zoomPass");
	}

	public void setZoomLoginPass(String zoomLoginPass) {
		this.zoomLoginPass = zoomLoginPass;
		SharedPreferenceUtil.getInstance().setString("zoomPass", zoomLoginPass);
	}

	public String getZoomUserId() {
		return zoomUserId;
	}

	public void setZoomUserId(String zoomUserId) {
		this.zoomUserId = zoomUserId;
	}

	public boolean isLoginPro() {
		// Returns false when the "isLoginPro" key is absent, which matches the value cleanData
		// stores.
		return   isLoginPro = SharedPreferenceUtil.getInstance().getBoolean("isLoginPro", false);
	}

	public void setLoginPro(boolean isLoginPro) {
		this.isLoginPro = isLoginPro;
		SharedPreferenceUtil.getInstance().setBoolean("isLoginPro", isLoginPro);
	}

	/**
	 * Not persisted, so a setBaseUrl change is lost when a new instance is built, which starts
	 * again from this default.
	 */
	private String baseUrl = "https://api.meeting.example";

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public String getDeptId() {
		return deptId = SharedPreferenceUtil.getInstance().getString("deptId");
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
		SharedPreferenceUtil.getInstance().setString("deptId", deptId);
	}

	public int getMaxCapacity() {
		// Returns 0 when the "maxCapacity" key has never been written.
		return  maxCapacity = SharedPreferenceUtil.getInstance().getInt("maxCapacity",0);
	}

	public void setMaxCapacity(int maxCapacity) {
		this.maxCapacity = maxCapacity;
		SharedPreferenceUtil.getInstance().setInt("maxCapacity",maxCapacity);
	}

	public int getIsConcurrency() {
		// Defaults to 0 when the key is missing, but cleanData stores 5, so after a cleanData call
		// this returns 5 rather than 0.
		return isConcurrency =SharedPreferenceUtil.getInstance().getInt("isConcurrency",0) ;
	}

	public void setIsConcurrency(int isConcurrency) {
		this.isConcurrency = isConcurrency;
		SharedPreferenceUtil.getInstance().setInt("isConcurrency",isConcurrency);
	}

	public boolean isBfzs() {
		return bfzs;
	}

	public void setBfzs(boolean bfzs) {
		this.bfzs = bfzs;
	}

	public int getCcCapacity() {
		return ccCapacity = SharedPreferenceUtil.getInstance().getInt("ccCapacity",0);
	}

	public void setCcCapacity(int ccCapacity) {
		this.ccCapacity = ccCapacity;
		SharedPreferenceUtil.getInstance().setInt("ccCapacity",ccCapacity);
	}

	public String getSendSid() {
		return sendSid;
	}

	public void setSendSid(String sendSid) {
		this.sendSid = sendSid;
	}

	public String getReceiveSid() {
		// Received sid is persisted under the key "sid", while sendSid above stays in memory only.
		return  receiveSid = SharedPreferenceUtil.getInstance().getString("sid");
	}

	public void setReceiveSid(String receiveSid) {
		this.receiveSid = receiveSid;
		SharedPreferenceUtil.getInstance().setString("sid", receiveSid);

	}

	public int getIsContacts() {
		return isContacts;
	}

	public void setIsContacts(int isContacts) {
		this.isContacts = isContacts;
	}

	public int getIsSupportIm() {
		return isSupportIm;
	}

	public void setIsSupportIm(int isSupportIm) {
		this.isSupportIm = isSupportIm;
	}

	public String getImAccid() {
		// IM account id and token are persisted; cleanData sets both to an empty string after
		// logging out of the IM SDK.
		return imAccid = SharedPreferenceUtil.getInstance().getString("imAccid");
	}

	public void setImAccid(String imAccid) {
		this.imAccid = imAccid;
		SharedPreferenceUtil.getInstance().setString("imAccid", imAccid);
	}

	public String getImToken() {
		return imToken = SharedPreferenceUtil.getInstance().getString("imToken");
	}

	public void setImToken(String imToken) {
		this.imToken = imToken;
		SharedPreferenceUtil.getInstance().setString("imToken", imToken);
	}



	public int getIsseetuiliu() {

		// Passes the current field as the default, so when the key is missing it returns whatever
		// was last held in memory (0 for a new instance) instead of a fixed value.
		isseetuiliu = SharedPreferenceUtil.getInstance().getInt("isseetuiliu", isseetuiliu);
		return isseetuiliu;
	}

	public void setIsseetuiliu(int isseetuiliu) {
		this.isseetuiliu = isseetuiliu;
		SharedPreferenceUtil.getInstance().setInt("isseetuiliu", isseetuiliu);
	}

	/**
	 * 获取实例
	 *
	 * @return UserCache
	 */
	public static UserCache getInstance() {
		// Builds the instance on the first call and returns that same object on later calls until
		// setmInstance swaps it.
		if (mInstance == null) {
			mInstance = new UserCache();
		}
		return mInstance;
	}

	/***
	 * 清除用戶數據
	 */
	public void cleanData() {
		// Works through getInstance() rather than this, so it resets the shared instance even if
		// called on another UserCache object; the login join nickname is cleared before the SDK
		// logouts.
		getInstance().setLoginJoinMeetingName("");
		NetEaseIMUtils.getInstance().logout();
		// Zoom logout is attempted only when the SDK reports a logged-in user, so calling
		// cleanData twice does not request a second logout.
		if (ZoomSDK.getInstance().isLoggedIn()) {
			ZoomSDK.getInstance().logoutZoom();
		}
		getInstance().setUserEmail("");
		getInstance().setLoginPro(false);
		getInstance().setZoomLoginName("");  //zoom用户名
		getInstance().setZoomLoginPass("");  //zoom密码
		// zoomUserId is memory only, so this reset does not touch preferences.
		getInstance().setZoomUserId("");  //zoom用户ID
		getInstance().setWatermark(0);  //水印
		getInstance().setLoginName("");  //用户名
		// Stores 5, unlike the 0 written for the capacity values below and the 0 the getter falls
		// back to.
		getInstance().setIsConcurrency(5);
		getInstance().setCcCapacity(0);  //辅流分配容量
		getInstance().setMaxCapacity(0);  //最大容量
		getInstance().setImAccid("");
		getInstance().setImToken("");
		getInstance().setIsFirst("");
		// With the fields now null, the next getLoginPassword and getAdLoginPassword calls see
		// them as empty and read their preference keys again, so what those return depends on what
		// SharedPreferenceUtil stored here.
		getInstance().setAdLoginPassword(null);
		getInstance().setLoginPassword(null);
		// After cleanData, isShareUser is true; it is memory only, so a new instance starts at
		// false instead.
		getInstance().setShareUser(true);
		getInstance().setSupportCreateNewUser(false);
		getInstance().setImgFile(null);
		getInstance().setPmiId(null);
		// -1 after a reset, distinct from the 0 a new instance holds.
		getInstance().setNumParties(-1);
		getInstance().setPersonalRoom(null);
		getInstance().setT_token(null);
		getInstance().setAuthLogin(false);
		getInstance().setAuthMeetingNo(null);
		getInstance().setIsseetuiliu(0);
		getInstance().setIsSupportIm(0);
		// "confParties" has no field in this class; only its preference value is cleared here.
		SharedPreferenceUtil.getInstance().setString("confParties","");
	}

	public String getJoinName() {
		// Lazy pattern: the field is used while non-empty and preferences are read only when
		// StringUtil.isEmpty reports it empty, so a value stored by other code is not seen while
		// this field already holds text.
		if (StringUtil.isEmpty(joinName)) {
			joinName = SharedPreferenceUtil.getInstance().getString("joinName");
		}
		return joinName;
	}

	public void setJoinName(String joinName) {
		this.joinName = joinName;
		SharedPreferenceUtil.getInstance().setString("joinName", joinName);
	}

	public String getJoinId() {
		// Same lazy pattern as getJoinName, under key "joinId".
		if (StringUtil.isEmpty(joinId)) {
			joinId = SharedPreferenceUtil.getInstance().getString("joinId");
		}
		return joinId;
	}

	public void setJoinId(String joinId) {
		this.joinId = joinId;
		SharedPreferenceUtil.getInstance().setString("joinId", joinId);
	}

	public String getMeLoginName() {
		if (StringUtil.isEmpty(meLoginName)) {
			meLoginName = SharedPreferenceUtil.getInstance().getString("melogin_name");
		}
		return meLoginName;
	}

	/**
	 * Parameter is named loginName but it sets meLoginName under key "melogin_name", separate from
	 * the "login_name" key used by setLoginName.
	 */
	public void setMeLoginName(String loginName) {
		this.meLoginName = loginName;
		SharedPreferenceUtil.getInstance().setString("melogin_name", loginName);
	}
	public String getLoginPassword() {
		if (StringUtil.isEmpty(loginPassword)) {
			loginPassword = SharedPreferenceUtil.getInstance().getString("login_password");
		}
		return loginPassword;
	}

	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
		SharedPreferenceUtil.getInstance().setString("login_password", loginPassword);
	}


	public String getAdLoginPassword() {
		// Reads "adlogin_password", a separate key from "login_password", only when the field is
		// empty.
		if (StringUtil.isEmpty(adLoginPassword)) {
			adLoginPassword = SharedPreferenceUtil.getInstance().getString("adlogin_password");
		}
		return adLoginPassword;
	}

	public void setAdLoginPassword(String adLoginPassword) {
		this.adLoginPassword = adLoginPassword;
		SharedPreferenceUtil.getInstance().setString("adlogin_password", adLoginPassword);
	}

	public String getLoginName() {
		// cleanData sets this to an empty string, so the next call reads "login_name" again, which
		// cleanData also cleared through setLoginName.
		if (StringUtil.isEmpty(loginName)) {
			loginName = SharedPreferenceUtil.getInstance().getString("login_name");
		}
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
		SharedPreferenceUtil.getInstance().setString("login_name", loginName);
	}

	public String getLoginFalied() {
		if (StringUtil.isEmpty(loginFalied)) {
			loginFalied = SharedPreferenceUtil.getInstance().getString("loginFalied");
		}
		return loginFalied;
	}

	public void setLoginFalied(String loginFalied) {
		// Writes the preference before the field; readers go through getLoginFalied, which prefers
		// the field while it is non-empty.
		SharedPreferenceUtil.getInstance().setString("loginFalied", loginFalied);
		this.loginFalied = loginFalied;
	}

	public boolean getMeetingIng() {
		// Re-read from "isMeetingIng" on every call, defaulting to false when the key is absent.
		return  isMeetingIng = SharedPreferenceUtil.getInstance().getBoolean("isMeetingIng", false);
	}


	public void setMeetingIng(boolean meetingIng) {
		this.isMeetingIng = meetingIng;
		SharedPreferenceUtil.getInstance().setBoolean("isMeetingIng", meetingIng);
	}



	/**
	 * Returns the field without creating it, so this can be null before the first getInstance call
	 * or after setmInstance(null).
	 */
	public static UserCache getmInstance() {
		return mInstance;
	}

	/**
	 * After a null is set here, the next getInstance builds a fresh object whose memory-only
	 * fields start at Java defaults, while persisted getters still return stored values.
	 */
	public static void setmInstance(UserCache mInstance) {
		UserCache.mInstance = mInstance;
	}

	public boolean isShareUser() {
		return isShareUser;
	}

	public void setShareUser(boolean shareUser) {
		isShareUser = shareUser;
	}

	public void setSiteUrl(String value) {
		SharedPreferenceUtil.getInstance().setString("site_url", value);
		this.site_url = value;
	}

	public String getSiteUrl() {
		// Re-reads "site_url" on every call, so the field only mirrors the stored value.
		site_url = SharedPreferenceUtil.getInstance().getString("site_url");
		return site_url;
	}


	public String getNickName() {
		nickName = SharedPreferenceUtil.getInstance().getString("nick_name");
		return nickName;
	}

	public void setNickName(String value) {
		SharedPreferenceUtil.getInstance().setString("nick_name", value);
		this.nickName = value;
	}

	public String getNoLoginJoinMeetingName() {
		// Not-logged-in and logged-in join nicknames use separate keys; cleanData clears only the
		// logged-in one.
		noLoginJoinMeetingName = SharedPreferenceUtil.getInstance().getString("nologin_joinmeeting_nickname");
		return noLoginJoinMeetingName;
	}

	public void setNoLoginJoinMeetingName(String value) {
		SharedPreferenceUtil.getInstance().setString("nologin_joinmeeting_nickname", value);
		this.noLoginJoinMeetingName = value;
	}

	public String getLoginJoinMeetingName() {
		loginJoinMeetingName = SharedPreferenceUtil.getInstance().getString("login_joinmeeting_nickname");
		return loginJoinMeetingName;
	}

	public void setLoginJoinMeetingName(String value) {
		SharedPreferenceUtil.getInstance().setString("login_joinmeeting_nickname", value);
		this.loginJoinMeetingName = value;
	}

	public String getAdLoginSiteSign() {
		// Stored under key "site_sign" and re-read on every call.
		adLoginSiteSign = SharedPreferenceUtil.getInstance().getString("site_sign");
		return adLoginSiteSign;
	}
	public void setAdLoginSiteSign(String value) {
		SharedPreferenceUtil.getInstance().setString("site_sign", value);
		this.adLoginSiteSign = value;
	}

	public String getAdSiteSignEmail() {
		adSiteSignEmail = SharedPreferenceUtil.getInstance().getString("site_sign_email");
		return adSiteSignEmail;
	}
	public void setAdSiteSignEmail(String value) {
		SharedPreferenceUtil.getInstance().setString("site_sign_email", value);
		this.adSiteSignEmail = value;
	}

	public String getCurrentSelectadSiteSignEmail() {
		// Kept under its own key "site_sign_select_email", separate from the "site_sign_email"
		// value above.
		currentSelectadSiteSignEmail = SharedPreferenceUtil.getInstance().getString("site_sign_select_email");
		return currentSelectadSiteSignEmail;
	}
	public void setCurrentSelectadSiteSignEmail(String value) {
		SharedPreferenceUtil.getInstance().setString("site_sign_select_email", value);
		this.currentSelectadSiteSignEmail = value;
	}


	public String getIsFirst() {
		// Stored as a string; cleanData writes an empty string, not null.
		isFirst = SharedPreferenceUtil.getInstance().getString("isFirst");
		return isFirst;
	}

	public void setIsFirst(String isFirst) {
		SharedPreferenceUtil.getInstance().setString("isFirst", isFirst);
		this.isFirst = isFirst;
	}

	public String getImgFile() {
		// Memory only; cleanData sets it to null.
		return imgFile;
	}

	public void setImgFile(String imgFile) {
		this.imgFile = imgFile;
	}
	public boolean isSupportCreateNewUser() {
		return isSupportCreateNewUser;
	}

	public void setSupportCreateNewUser(boolean supportCreateNewUser) {
		isSupportCreateNewUser = supportCreateNewUser;
	}

	public String getPmiId() {
		return pmiId;
	}

	public void setPmiId(String pmiId) {
		this.pmiId = pmiId;
	}


	/**
	 * Memory only; cleanData resets t_token to null but leaves t_userId unchanged.
	 */
	public String getT_userId() {
		return t_userId;
	}

	public void setT_userId(String t_userId) {
		this.t_userId = t_userId;
	}

	public int getNumParties() {
		return numParties;
	}

	public void setNumParties(int numParties) {
		this.numParties = numParties;
	}

	public String getPersonalRoom() {
		return personalRoom;
	}

	public void setPersonalRoom(String personalRoom) {
		this.personalRoom = personalRoom;
	}

	public String getT_token() {
		return t_token;
	}

	public void setT_token(String t_token) {
		this.t_token = t_token;
	}

	/**
	 * authLogin and authMeetingNo are memory only and are cleared together by cleanData.
	 */
	public boolean getAuthLogin() {
		return authLogin;
	}

	public void setAuthLogin(boolean authLogin) {
		this.authLogin = authLogin;
	}

	public String getAuthMeetingNo() {
		return authMeetingNo;
	}

	public void setAuthMeetingNo(String authMeetingNo) {
		this.authMeetingNo = authMeetingNo;
	}

	/**
	 * Memory only and not reset by cleanData, so it keeps its value across a cleanData call on the
	 * same instance.
	 */
	public boolean isUpdate() {
		return isUpdate;
	}

	public void setUpdate(boolean update) {
		isUpdate = update;
	}
}
