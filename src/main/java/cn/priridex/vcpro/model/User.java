/*
 * Holds the signed-in account's identity, login credentials, feature flags, capacity settings and
 * IM credentials as a mutable bean on top of BaseModel, with paired accessors and no logic.
 * Setters store values without checks and getters return them unchanged, so a default of 0, false
 * or null looks the same as a value never set. Flags use mixed encodings: most are ints, a few are
 * booleans and isFirst is a String. Each must therefore be compared in its own type.
 */
package cn.priridex.vcpro.model;

/**
 * Adds only private fields to BaseModel, reached through the getter and setter pairs below.
 */
public class User extends BaseModel {
    private String userId;
    //企业联系人
    private int isContacts;
    //自动扩充容量
    private boolean autoIncreaseCapacity;
    //初始容量
    private int initCapacity;
    /**
     * These three isseeX ints and isseetuiliu further down are independent; setting one does not
     * change the others.
     */
    private int isseeinterpretation;
    private int isseetuiliuoption;
    private int isseediytuiliu;
    /**
     * forceModifyPwd is kept apart from isModifyPwd; neither is derived from the other, so each
     * must be set and read on its own.
     */
    private int forceModifyPwd;
    //是否修改过密码,0:没修改, 1:已修改
    private int isModifyPwd;

    /**
     * Named with an underscore, so its accessors are getSite_url and setSite_url.
     */
    private String site_url;

    //是否验证手机
    private int mobileVerification;

    //禁用手机短信邀请
    private int disableInviteBySMS;
    // 登录的邮箱地址
    private String userEmail;
    //手机号码
    private String phone;
    //是否是第一次登陆
    private String isFirst;
    //角标水印
    private int watermark;
    /**
     * isBindPhone is an int stored apart from phone; a non-empty phone does not set it and an
     * empty one does not clear it.
     */
    private int isBindPhone;
    //zoom登录账户
    private String zoomUserId;
    /**
     * zoomLoginName and zoomLoginPass sit beside zoomUserId and are held as given, with no link to
     * loginName or loginPass.
     */
    private String zoomLoginName;
    private String zoomLoginPass;
    /**
     * A boolean, unlike the int isConcurrency below; the two are not linked.
     */
    private boolean bfzs;

    //当前企业的部门id
    private String deptId;
    //客户最大容量
    private int maxCapacity;
    /**
     * numParties, ccCapacity, maxCapacity and initCapacity are plain ints with no checks, so
     * nothing keeps initCapacity at or below maxCapacity, and autoIncreaseCapacity changes none of
     * them.
     */
    private int numParties;
    //开启并发
    private int isConcurrency;
    private int ccCapacity;
    /**
     * pmiId and personalRoom are separate Strings; setting one leaves the other null if it was
     * never set.
     */
    private String pmiId;
    /**
     * t_userId and t_token are independent of userId and must be set separately, as in Meeting.
     */
    private String t_userId;
    private String t_token;
    //个人会议室号码
    private String personalRoom;
    //头像
    private String imgFile;
    //昵称
    private String nickName;
    private int isseetuiliu;
    /**
     * Accessed as isSupportCreateNewUser() and setSupportCreateNewUser, which the JavaBeans
     * pattern reads as a boolean property supportCreateNewUser.
     */
    private boolean isSupportCreateNewUser;
    //登录名称
    private String loginName;
    //登陆密码
    private String loginPass;

    /**
     * isSupportIm is an int while imAccid and imToken are Strings; nothing here ties having an
     * imAccid to the flag.
     */
    private int isSupportIm;
    private String imAccid;
    private String imToken;
    //判断是否是子账号
    private boolean isShareUser;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsContacts() {
        return isContacts;
    }

    public void setIsContacts(int isContacts) {
        this.isContacts = isContacts;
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

    public int getForceModifyPwd() {
        return forceModifyPwd;
    }

    public void setForceModifyPwd(int forceModifyPwd) {
        this.forceModifyPwd = forceModifyPwd;
    }

    /**
     * Per the field's comment, 0 means unchanged and 1 changed, but no range is enforced, so any
     * int set here is returned.
     */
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
        return zoomLoginName;
    }

    public void setZoomLoginName(String zoomLoginName) {
        this.zoomLoginName = zoomLoginName;
    }

    public String getZoomLoginPass() {
        return zoomLoginPass;
    }

    public void setZoomLoginPass(String zoomLoginPass) {
        this.zoomLoginPass = zoomLoginPass;
    }

    public String getZoomUserId() {
        return zoomUserId;
    }

    public void setZoomUserId(String zoomUserId) {
        this.zoomUserId = zoomUserId;
    }

    /**
     * deptId is a String here, as in NewContactsMode, so the two can be compared with equals
     * without conversion.
     */
    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public int getMaxCapacity() {
        return maxCapacity;
    }

    public void setMaxCapacity(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public int getIsConcurrency() {
        return isConcurrency;
    }

    public void setIsConcurrency(int isConcurrency) {
        this.isConcurrency = isConcurrency;
    }

    public boolean isBfzs() {
        return bfzs;
    }

    public void setBfzs(boolean bfzs) {
        this.bfzs = bfzs;
    }

    public int getCcCapacity() {
        return ccCapacity;
    }

    public void setCcCapacity(int ccCapacity) {
        this.ccCapacity = ccCapacity;
    }

    /**
     * Returns isFirst as a String, so first-login checks compare text rather than a boolean.
     */
    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsseetuiliu() {
        return isseetuiliu;
    }

    public void setIsseetuiliu(int isseetuiliu) {
        this.isseetuiliu = isseetuiliu;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPass() {
        return loginPass;
    }

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }

    /**
     * Getter for the isShareUser field; with setShareUser it forms a JavaBeans boolean property
     * named shareUser, and the field reads false until set.
     */
    public boolean isShareUser() {
        return isShareUser;
    }

    public void setShareUser(boolean shareUser) {
        isShareUser = shareUser;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgFile() {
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

    public String getSite_url() {
        return site_url;
    }

    public void setSite_url(String site_url) {
        this.site_url = site_url;
    }

    public int getIsSupportIm() {
        return isSupportIm;
    }

    public void setIsSupportIm(int isSupportIm) {
        this.isSupportIm = isSupportIm;
    }

    public String getImAccid() {
        return imAccid;
    }

    public void setImAccid(String imAccid) {
        this.imAccid = imAccid;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

}
