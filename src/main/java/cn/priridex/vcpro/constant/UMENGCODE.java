/*
 * String identifiers for statistics events, grouped by screen: startup, personal center, meeting
 * list, room booking, instant and scheduled meetings, recurring meetings, meeting details and
 * joining. Each value is its field name with the first letter lowercased, except for the two Boot_
 * constants, whose values equal their names exactly. By that rule, a string seen in recorded
 * events can be traced back to its field.
 */
package cn.priridex.vcpro.constant;

/**
 * 友盟模块数据统计
 */

public class UMENGCODE {
    /**
     * These two keep the capital B in their values, as in "Boot_login", unlike every other event
     * in this class.
     */
    public static final String Boot_login="Boot_login";
    public static final String Boot_joinMeeting="Boot_joinMeeting";

    public static final String Appointment_joinmeeting="appointment_joinmeeting";
    //个人中心
    public static final String Me_quickStart="me_quickStart";
    public static final String Me_setup_joinmeeting="me_setup_joinmeeting";
    public static final String Me_setup="me_setup";
    public static final String Me_setup_pwd="me_setup_pwd";
    //会议列表
    public static final String Appointment_Meetinglist="appointment_Meetinglist"; //进入会议列表
    public static final String Appointment_host="appointment_host"; //进入会议详情
    public static final String Appointment_Participant="appointment_Participant"; //进入会议出席人员列表
    //会议室预约
    public static final String Appointment_res_time="appointment_res_time"; //进入日期时间选择
    public static final String Appointment_res="appointment_res"; //预约该会议室
    //即时会议
    public static final String Appointment_meeting="appointment_meeting"; //即时会议

    //预约会议
    public static final String Appointment_AppointmentMeeting="appointment_AppointmentMeeting"; //预约会议页展示
    public static final String Appointment_AppointmentMeeting_res_time="appointment_AppointmentMeeting_res_time"; //进入日期时间选择
    public static final String Appointment_AppointmentMeeting_res="appointment_AppointmentMeeting_res"; //预约会议室
    public static final String Appointment_AppointmentMeeting_host="appointment_AppointmentMeeting_host"; //进入主持人选择
    public static final String Appointment_AppointmentMeeting_Participant="appointment_AppointmentMeeting_Participant"; //进入参会人选择
    public static final String Appointment_AppointmentMeeting_num="appointment_AppointmentMeeting_num"; //会议剩余方数及加密状态占位
    public static final String Appointment_AppointmentMeeting_joinmeeting="appointment_AppointmentMeeting_joinmeeting"; //进入加入会议页面

    //周期性会议
    public static final String Appointment_cycleMeeting="appointment_cycleMeeting"; //周期性会议

    //专属会议详情============================================================
    //参数设置
    public static final String Me_meetingInfo_edit="me_meetingInfo_edit"; //进入编辑会议参数
    public static final String Me_meetingInfo_begin="me_meetingInfo_begin"; //进入即时会议－－开始会议
    public static final String Me_meetingInfo_invite="me_meetingInfo_invite"; //邀请人员点击
    public static final String Me_meetingInfo_delete="me_meetingInfo_delete"; //删除会议

    //加入会议==================================================================
    public static final String Join_joinMeeting="join_joinMeeting"; //加入会议 加入

}
