/*
 * Carries the details of one meeting as a mutable bean with a getter and setter per field and no
 * logic; unlike Meeting, it does not extend BaseModel. Values pass through unchanged. Several
 * yes/no facts are stored as int flags beside some boolean ones, and nothing links related fields,
 * so callers must set each field they later read.
 */
package cn.priridex.vcpro.model;

public class MeetingInfo {
    private String message;
    private String confName;
    private int duration;
    //是否开启IM
    private boolean im;
    private String joinUrl;
    //呼出功能
    private int callOut;
    /**
     * Like Meeting.isBingfa this is an int, so it reads 0 until set.
     */
    private int isBingfa;
    /**
     * endTime and startTime are plain Strings; nothing here parses them or checks them against
     * duration.
     */
    private String endTime;
    //入会密码
    private String password;
    //是否有pstn功能
    private boolean pstn;
    private String startTime;
    private int watermark;
    /**
     * numPartis is an int here, whereas Meeting keeps confNumParties as a String, so copying
     * between the two needs a conversion by the caller.
     */
    private int numPartis;
    private int beforeTime;
    private int status;
    /**
     * isHost and isShareUser are int flags with no boolean form, so callers compare numbers.
     */
    private int isHost;
    private String content;
    /**
     * isPstn is stored apart from the boolean pstn field; setPstn and setIsPstn each change only
     * their own field, so the two can disagree.
     */
    private int isPstn;
    private int isShareUser;
    /**
     * tuiliuoption is a boolean with accessor isTuiliuoption, while Meeting holds its streaming
     * switches autoTuiliu and diyTuiliu as ints.
     */
    private boolean tuiliuoption;
    private String loginName;
    private String siteSign;
    private String userEmail;

    public boolean isTuiliuoption() {
        return tuiliuoption;
    }

    public void setTuiliuoption(boolean tuiliuoption) {
        this.tuiliuoption = tuiliuoption;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getWatermark() {
        return watermark;
    }

    public void setWatermark(int watermark) {
        this.watermark = watermark;
    }

    public int getIsBingfa() {
        return isBingfa;
    }

    public void setIsBingfa(int isBingfa) {
        this.isBingfa = isBingfa;
    }

    public int getIsHost() {
        return isHost;
    }

    public void setIsHost(int isHost) {
        this.isHost = isHost;
    }

    public int getNumPartis() {
        return numPartis;
    }

    public void setNumPartis(int numPartis) {
        this.numPartis = numPartis;
    }

    public int getIsPstn() {
        return isPstn;
    }

    public void setIsPstn(int isPstn) {
        this.isPstn = isPstn;
    }

    public int getCallOut() {
        return callOut;
    }

    public void setCallOut(int callOut) {
        this.callOut = callOut;
    }

    public int getIsShareUser() {
        return isShareUser;
    }

    public void setIsShareUser(int isShareUser) {
        this.isShareUser = isShareUser;
    }

    public String getSiteSign() {
        return siteSign;
    }

    public void setSiteSign(String siteSign) {
        this.siteSign = siteSign;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getBeforeTime() {
        return beforeTime;
    }

    public void setBeforeTime(int beforeTime) {
        this.beforeTime = beforeTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the boolean pstn field, not isPstn; under JavaBeans naming this getter and getIsPstn
     * give two distinct properties, pstn and isPstn.
     */
    public boolean isPstn() {
        return pstn;
    }

    public void setPstn(boolean pstn) {
        this.pstn = pstn;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getConfName() {
        return confName;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public String getJoinUrl() {
        return joinUrl;
    }

    public void setJoinUrl(String joinUrl) {
        this.joinUrl = joinUrl;
    }

    public boolean isIm() {
        return im;
    }

    public void setIm(boolean im) {
        this.im = im;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
