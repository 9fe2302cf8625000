/*
 * Integer codes in several groups: server response codes, display and user-update codes, click
 * codes for meeting-form fields, repeat types for recurring meetings, and home page types. Values
 * are unique only within a group, not across the class. For example, 102 is both
 * RESPONSE_PASSWORD_CHANGED and REQUEST_CONF_PASSWORD, and 107 is both RESPONSE_LOGIN_FALIED and
 * REQUEST_TIME_ZONE_ID, so a code must be read in the context it came from.
 */
package cn.priridex.vcpro.constant;

/**
 * 状态码
 * */

public class StatusCode {
    public static final int RESPONSE_OK = 100;
    public static final int RESPONSE_PASSWORD_CHANGED = 102;
    public static final int RESPONSE_CONFLICT = 202;
    public static final int RESPONSE_ACCOUNT_EXPIRED = 301;

    //错误
    public static final int RESPONSE_ERROR_RETURN = 401;
    /**
     * Error codes run from 401 to 405, with 404 unused here. The values 400 and 406 to 411 below
     * share this range but stand for display or update actions.
     */
    public static final int RESPONSE_ERROR_STATUS = 402;
    public static final int RESPONSE_ERROR_EMPTY = 403;
    public static final int RESPONSE_ERROR_FORMAT = 405;
    public static final int RESPONSE_MEETING_ING_REMOVE_FAILED = 206; // 会议中无法在列表中删除
    public static final int RESPONSE_LOGINNAME_LOCKING = 108;//账号锁定
    public static final int RESPONSE_LOGIN_FALIED = 107;//登陆失败

    public static final int SHOW_INFO = 400;
    public static final int SHOW_INFO_TOAST = 406; // 显示toast
    public static final int SHOW_INFO_DIALOG = 407; // 显示含有关闭按钮的dialog
    public static final int BACK_USER_NAME = 408; //更新用户名
    public static final int BACK_USER_PIC = 409; //更新用户头像
    /**
     * 4081 and 4082 extend BACK_USER_NAME's 408 with a trailing digit; they are separate values
     * and do not clash with 409 to 411.
     */
    public static final int BACK_USER_EMAIL = 4081;
    public static final int BACK_USER_PHONE = 4082;
    public static final int JOIN_MEETING_JOIN_FRAGMENT = 410; //  界面跳转 Tablet为加入会议
    public static final int JOIN_MEETING_JOIN_LOGIN_JOIN = 411; //  界面跳转 Tablet为加入会议

    public static final int CONCURRENCE_SETPARTIES = 6; //  并发时，方数因其他接口修改而影响到剩余可用方数

    public static final int AVAILABLETIME = 5; // 预约时候时间关联


    //request 点击响应事件
    public static final int REQUEST_CONF_NAME = 101;  // 点击会议选择名称
    public static final int REQUEST_CONF_PASSWORD = 102; // 点击会议选择密码
    public static final int REQUEST_CONF_SELECT_DATE = 103; // 点击会议选择日期
    public static final int REQUEST_CONF_SELECT_TIME = 104; // 点击会议选择时间
    public static final int REQUEST_CONF_DURATION_HOUR = 105; // 点击会议持续时间(Hour)
    public static final int REQUEST_CONF_DURATION_MINUTES = 106; // 点击会议持续时间(MINUTES)
    public static final int REQUEST_TIME_ZONE_ID = 107; // 点击时区选择ID
    public static final int REQUEST_CONF_PARTATIES = 109; // 点击会议选择方数
    public static final int REQUEST_COMMEND_ROOMS = 110; // 点击推荐会议室
    public static final int REQUEST_CONF_MSG = 112; // 点击会议信息
    public static final int REQUEST_CONF_ROOM_ID = 113; // 点击会议选择会议室

    public static final int REQUEST_CYCLE_MEETING = 114; //周期性会议修改
    public static final int REQUEST_TIMEZONE_TIME = 116; //修改的时区时间
    public static final int REQUEST_TIME_ZONE_NAME = 117; //修改的时区名称
    public static final int REQUEST_CYCLE_MEETING_END = 118; //周期性会议结束时间修改

    //周期类型
    public static final int CYCLEMEETINGNEVER = 205; //永不
    /**
     * Declared out of numeric order: never is 205, week 207, two weeks 208, month 209, year 210
     * and day 211. The gap value 206 is RESPONSE_MEETING_ING_REMOVE_FAILED.
     */
    public static final int CYCLEMEETINGMOUTH = 209; //每月
    public static final int CYCLEMEETINGTWOWEEK = 208; //每两个星期
    public static final int CYCLEMEETINGWEEK = 207; //每星期
    public static final int CYCLEMEETINGYEAR = 210; //每年
    public static final int CYCLEMEETINGDAY = 211; //每天

    public static final int REQUEST_CONF_TIME = 1009; // 点击会议选择时间


    //首页页面类型
    public static final int PAGE_RECOMMOND_MEETING_LIST = 701; // 推荐会议室页面
    public static final int PAGE_MEETING_LIST = 702; // 会议列表页面

}
