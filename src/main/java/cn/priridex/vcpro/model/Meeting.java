/*
 * Holds one meeting's identifiers, schedule, host details, streaming options and join data as a
 * mutable bean on top of BaseModel, with one getter and one setter per field and no logic between
 * them. Setters store the value they are given without checks or conversion, and getters hand back
 * that stored value, so formats and meanings are set by whoever fills the object. An untouched
 * String field reads as null, an int field as 0 and isMe as false. A 0 or null therefore cannot be
 * told apart from a field that was never set.
 */
package cn.priridex.vcpro.model;

/**
 * Adds only private fields to BaseModel, so code outside this class reaches them solely through
 * the accessors below.
 */
public class Meeting extends BaseModel {

    //邀请的人数
    private int beInvited;

    private String userId;
    //会议ID
    private String confId;
    /**
     * Kept apart from confId; neither value is computed from the other, so each must be set on its
     * own.
     */
    private String virConfId;
    // 会议zoom的主持人信息
    private String zak;
    // 会议观看地址
    private String watchUrl;
    /**
     * compereUser and hostName are separate fields; setting one leaves the other unchanged.
     */
    private String compereUser;
    //会议名称
    private String confName;
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;
    //会议时长
    private int duration;
    //主持人昵称
    private String hostName;
    //会议号码
    private String meetingNumber;
    //会议状态
    private int confStatus;
    /**
     * These three options are Strings rather than booleans, so any text the caller stores comes
     * back as is and callers compare text, not true or false.
     */
    private String optionJbh;
    private String optionVideoHost;
    private String optionVideoParticipants;
    //主持人密钥
    private String hostKey;
    //是否是周期会议
    private String isCycle;
    /**
     * meetingName sits beside confName with no link between them; a Meeting filled through only
     * one of the two setters returns null from the other getter.
     */
    private String meetingName;
    //会议方数
    private String confNumParties;
    //参会会场列表
    private String confParties;
    //内容
    private String content;
    /**
     * meetingAuthentication is an int flag while waitingRoom is a String, so the two options are
     * read and compared differently.
     */
    private int meetingAuthentication;
    private String waitingRoom;
    // 翻译开关
    private String interpretation;
    private int isBingfa;
    //自动推流
    private int autoTuiliu;
    //自定义推流
    private int diyTuiliu;
    //推流地址
    private String streamUrl;
    //推流码
    private String streamKey;
    //角标水印
    private int watermark;
    private String password;
    /**
     * t_userId is a second user field beside userId; nothing here copies one into the other, so
     * both must be set when both are read.
     */
    private String t_userId;
    private String t_token;
    /**
     * Accessed through isMe() and setMe(boolean), which under the JavaBeans naming pattern make a
     * boolean property called me rather than isMe.
     */
    private boolean isMe;
    private String confType;
    private String joinUrl;
    /**
     * An int, so it reads 0 until setBeforeTime is called; MeetingInfo keeps its own beforeTime
     * with the same type.
     */
    private int beforeTime;

    public int getMeetingAuthentication() {
        return meetingAuthentication;
    }

    public void setMeetingAuthentication(int meetingAuthentication) {
        this.meetingAuthentication = meetingAuthentication;
    }

    public String getWaitingRoom() {
        return waitingRoom;
    }

    public void setWaitingRoom(String waitingRoom) {
        this.waitingRoom = waitingRoom;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public int getIsBingfa() {
        return isBingfa;
    }

    public void setIsBingfa(int isBingfa) {
        this.isBingfa = isBingfa;
    }

    public int getAutoTuiliu() {
        return autoTuiliu;
    }

    public void setAutoTuiliu(int autoTuiliu) {
        this.autoTuiliu = autoTuiliu;
    }

    public int getDiyTuiliu() {
        return diyTuiliu;
    }

    public void setDiyTuiliu(int diyTuiliu) {
        this.diyTuiliu = diyTuiliu;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getStreamKey() {
        return streamKey;
    }

    public void setStreamKey(String streamKey) {
        this.streamKey = streamKey;
    }

    public int getWatermark() {
        return watermark;
    }

    public void setWatermark(int watermark) {
        this.watermark = watermark;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * An int, so it reads 0 until setBeInvited runs; it is not derived from confParties or
     * confNumParties.
     */
    public int getBeInvited() {
        return beInvited;
    }

    public void setBeInvited(int beInvited) {
        this.beInvited = beInvited;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getVirConfId() {
        return virConfId;
    }

    public void setVirConfId(String virConfId) {
        this.virConfId = virConfId;
    }

    public String getZak() {
        return zak;
    }

    public void setZak(String zak) {
        this.zak = zak;
    }

    public String getWatchUrl() {
        return watchUrl;
    }

    public void setWatchUrl(String watchUrl) {
        this.watchUrl = watchUrl;
    }

    public String getCompereUser() {
        return compereUser;
    }

    public void setCompereUser(String compereUser) {
        this.compereUser = compereUser;
    }

    public String getConfName() {
        return confName;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    /**
     * startTime, endTime and duration are stored independently with no parsing, so the end is
     * never checked against the start and duration is not computed from them; for example, setting
     * only start and end leaves getDuration at 0.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getMeetingNumber() {
        return meetingNumber;
    }

    public void setMeetingNumber(String meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    /**
     * confStatus is a plain int with no range enforced here, so any value the caller sets is
     * returned.
     */
    public int getConfStatus() {
        return confStatus;
    }

    public void setConfStatus(int confStatus) {
        this.confStatus = confStatus;
    }

    public String getOptionJbh() {
        return optionJbh;
    }

    public void setOptionJbh(String optionJbh) {
        this.optionJbh = optionJbh;
    }

    public String getOptionVideoHost() {
        return optionVideoHost;
    }

    public void setOptionVideoHost(String optionVideoHost) {
        this.optionVideoHost = optionVideoHost;
    }

    public String getOptionVideoParticipants() {
        return optionVideoParticipants;
    }

    public void setOptionVideoParticipants(String optionVideoParticipants) {
        this.optionVideoParticipants = optionVideoParticipants;
    }

    public String getHostKey() {
        return hostKey;
    }

    public void setHostKey(String hostKey) {
        this.hostKey = hostKey;
    }

    /**
     * Returns a String, not a boolean, so a caller must compare the stored text; it is null when
     * never set.
     */
    public String getIsCycle() {
        return isCycle;
    }

    public void setIsCycle(String isCycle) {
        this.isCycle = isCycle;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public String getConfNumParties() {
        return confNumParties;
    }

    public void setConfNumParties(String confNumParties) {
        this.confNumParties = confNumParties;
    }

    public String getConfParties() {
        return confParties;
    }

    public void setConfParties(String confParties) {
        this.confParties = confParties;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getT_userId() {
        return t_userId;
    }

    public void setT_userId(String t_userId) {
        this.t_userId = t_userId;
    }

    public String getT_token() {
        return t_token;
    }

    public void setT_token(String t_token) {
        this.t_token = t_token;
    }

    public boolean isMe() {
        return isMe;
    }

    public void setMe(boolean me) {
        isMe = me;
    }

    public String getConfType() {
        return confType;
    }

    public void setConfType(String confType) {
        this.confType = confType;
    }

    public String getJoinUrl() { return joinUrl; }

    public void setJoinUrl(String joinUrl) { this.joinUrl = joinUrl; }

    public int getBeforeTime() { return beforeTime; }

    public void setBeforeTime(int beforeTime) { this.beforeTime = beforeTime; }
}
