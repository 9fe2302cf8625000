/*
 * String keys under which login, site, user and in-meeting preference values are stored and read
 * back. A lookup matches the key string itself, so changing a value, not only a field name, means
 * entries written under the old string are no longer found.
 */
package cn.priridex.vcpro.constant;

public class SharedPreferenceConstant {

    /**
     * LOGIN_JOIN_ID and LOGIN_JOIN_NAME use different strings from JOIN_ID and JOIN_NAME below, so
     * they address separate entries.
     */
    public static final String LOGIN_JOIN_ID = "loginJoinId";
    public static final String LOGIN_JOIN_NAME = "loginJoinName";
    public static final String IS_SHARE_USER = "flag_share_user";
    public static final String SITE_URL= "site_url";
    public static final String BASEURL="baseurl";
    public static final String MELOGIN_NAME= "melogin_name";//免登陆的用户名
    public static final String MELOGIN_PASSWORD= "melogin_password";//免登陆的密码
    public static final String LOGIN_NAME = "login_name";
    public static final String LOGIN_PASSWORD = "login_password";
    public static final String NICK_NAME = "nick_name";
    public static final String USERNAME_MEETING_IDS = "usernamemeetingIds";//用户名相关的会议room列表
    public static final String MEETING_IDS = "meetingIds";
    public static final String JOIN_ID = "joinId";
    public static final String JOIN_NAME = "joinName";
    /**
     * This is the same string as PririDexConstants.CONF_NAME.
     */
    public static final String CONF_NAMME = "conf_name";
    public static final String TABLETDEVICE="tabletDevice";
    public static final String ISFIRST = "isFirst";
    public static final String INMEETINGING = "isMeetingIng";
    public static final String ISLOGINPRO = "isLoginPro";
    public static final String ADLOGIN_PASSWORD = "adlogin_password";
    /**
     * The key string is spelled "loginFalied", so any reader must use this constant, or that exact
     * spelling, to reach the entry.
     */
    public static final String LOGINFAILED = "loginFalied";


    public static final String ZOOMNAME ="zoomName";
    public static final String ZOOMPASS ="zoomPass";
    public static final String DEPTID ="deptId";
    public static final String MAXCAPACITY ="maxCapacity";
    public static final String CCCAPACITY ="ccCapacity";//并发方数
    public static final String AUTO_OPEN_CAMERA ="auto_open_camera";//进会后自动打开摄像头
    public static final String AUTO_OPEN_MEETINGTIME ="auto_open_meetingtime";//进会后自动打开会议时间
    public static final String AUTO_OPEN_DISABLEGALLERY ="auto_open_disablegallery";//预览时禁用画廊模式
    public static final String AUTO_OPEN_DISABLEDRIVEMODE ="auto_open_disable_drivemode";//预览时禁用驾驶模式
    public static final String AUTO_OPEN_DISABLEVIDEOPREVIEWWHENJOINMEETING="auto_open_disable_joinmeeting";//进会时禁用视频预览
    /**
     * Joining without login and joining after login use distinct nickname keys, so each keeps its
     * own stored value.
     */
    public static final String NOLOGIN_JOINMEETING_NICKNAME ="nologin_joinmeeting_nickname";//未登陆进会的昵称
    public static final String LOGIN_JOINMEETING_NICKNAME ="login_joinmeeting_nickname";//登陆进会的昵称
    public static final String SITE_SIGN="site_sign";
    public static final String SITE_SIGN_EMAIL="site_sign_email";
    public static final String SITE_SIGN_SELECT_EMAIL="site_sign_select_email";
    public static final String IMTOKEN="imToken";//im token
    public static final String IMACCID="imAccid";//im账号
    /**
     * The key string is the short "sid", without the "im" prefix that its neighbours' values
     * carry.
     */
    public static final String IMSID="sid";//im sid
    public static final String ISCONCURRENCY="isConcurrency";//是否是并发0是专属
    public static final String AUTO_CONNECT_VOICE = "auto_connect_voice";  //会议接通音频
    public static final String AUTO_MUTE = "auto_mute";  //会议自动静音
    public static final String ISSUPPORTIM = "isSupportIm";  //是否支持im
    public static final String ISSEETUILIU="isseetuiliu";//是否支持推流


}
