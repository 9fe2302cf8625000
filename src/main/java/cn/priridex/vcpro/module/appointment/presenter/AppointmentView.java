/*
 * Contract for an appointment booking screen. Callers push data into it: ruler time blocks and
 * scroll position, date picker values, the maximum party count, page fields, booked periods on the
 * calendar, and success or error dialogs. They also pull the user's choices back, such as the
 * selected time, total duration, host key, language, live stream settings and meeting options.
 * Several options come back as int or String codes rather than booleans. The getInvalid_ and
 * getRequest_ methods supply only localized message text and leave the checks to the caller.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import android.content.Context;

import cn.priridex.vcpro.common.view.ruler.Block;
import cn.priridex.vcpro.model.AvailableRoomsBean;
import cn.priridex.vcpro.module.common.BaseView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Extends BaseView, so implementers must also provide the loading dialog, showError and loginOut
 * calls that the presenters here make on their views.
 */
public interface AppointmentView extends BaseView {

    /**
     * 设置与会人数是否可以编辑
     * @param isEdit
     */
    void setPartiesEnable(boolean isEdit);

    /**
     * 初始化空界面
     */
    void initViews(boolean auto);

    /**
     * 更新标尺中的时段
     *
     * @param defaultEndTime
     * @param occupyblocks
     */
    void updateRuler(String defaultEndTime,List<Block> occupyblocks);

    /**
     * 更新标尺中被占用的时段
     *
     * @param occupyblocks
     */
    void updateRulerOccupyBlocks(List<Block> occupyblocks);

    /**
     * 选择时段后，锁定预约时段
     * @param durationBlocksNum
     */
    boolean updateRulerBySelectPeriod(int durationBlocksNum,int availableMaxBlocks);

    /**
     * 更新最大会议方数
     * @param maxParties
     */
    void updateConCurrenceMaxParties(long maxParties);
    /**
     * 滚动标尺到指定位置
     * @param shouldScrollPos
     */
    void scrollRulerTo(int shouldScrollPos);

    /**
     * 配置时间选择器相关数据
     */
    void upDatePicker(String year,String month,String day,String time);

    /**
     * 更新页面字段
     * @param managedVolume
     * @param accountType
     */
    void updatePageFields(int managedVolume,String accountType);

    /**
     * 获取选择的时段
     * @return
     */
    String getSelectedTime();
    /**
     * 获取选择的会议主持密钥
     * @return
     */
    String getHostKey();
    /**
     * 是否循环会议
     */
    boolean getIsCycle();

    /**
     * 显示专属服务器预约成功提示信息
     */
    void showAppointSuccessExclusive(String meetingNumber,String startTime,String durationy,String theme,String content, String joinUrl, String smsContent);
    /**
     * 非专属服务器预约失败提示信息
     */
    void showAppointErrorDialogShare();
    /**
     * 专属服务器预约失败提示信息
     */
    void showAppointErrorDialogExclisive();
    /**
     * Gives callers an Android Context from the implementing screen.
     */
    Context getcurContext();

    /**
     * 根据日历计算的日期获取指定的时间段与会方数信息
     * @param date
     */
    void calendarGoToSpecifiedData(Date date);

    /**
     * 获取总预约时长
     */
    int getTotalDuration();
    /**
     * 获取直播链接
     */
    String getLiveStreamURL();
    /**
     * 获取直播秘钥
     */
    String getLiveStreamKey();
    /**
     * 获取会议名称
     */
    String getDefault_confName();
    /**
     * 获取会议时长 小时
     */
    String getDurationHour();
    /**
     * 获取会议时长 分钟
     */
    String getDurationMinutes();
    /**
     * 获取会议语言
     */
    String getLanguage();
    /**
     * 获取直播链接
     */
    String getLivingUrl();
    /**
     * 获取会议与会方数
     */
    void getAvailableRooms(ArrayList<AvailableRoomsBean.NumPartiesBean> numPartiesBeans);
    /**
     * 获取定时预约时间
     */
    String getString_time();

    /**
     * 会议是否开启生成字幕
     */
    String getInterpretation();
    /**
     * 是否DIY直播
     */
    int isDiyLive();

    /**
     * 获取jbh开关状态
     * @return
     */
    int getOptionJbh();

    /**
     * 获取水印开启状态
     */
    int getWaterMarkOPenStatus();
    /**
     * 获取入会认证状态
     */
    int getMeetingAuthenticationStatus();

    /**
     * 获取视频参会方数
     * @return
     */
    int getOptionVideoParticipants();

    /**
     * 获取普通开流开关状态
     */
    int getOrdinaryPushFlowStatus();
    /**
     * 获取开流模式状态
     */
    int getOptionStartType();
    /**
     * 获取等候室状态
     */
    String getWaitingRoomState();

    /**
     * 获取日期值
     * @return
     */
    String getInputTime();

    /**
     * Returns the localized text named invalid_time_select_early; like the other message getters,
     * it carries no check of its own.
     */
    String getInvalid_time_select_early();

    /**
     * 预约结束时间不得早于当前时段预约会议开始时间
     * @return
     */
    String getInvalid_time_select_occupy_start();
    /**
     * 选择时段为已预约时段
     * @return
     */
    String getInvalid_time_select_occupy_period();
    /**
     * 会议名称为非空
     */
    String getRequest_appoint_error_filed_required();
    /**
     * 页面请求出错提示信息
     */
    String getRequest_meetings_error();
    /**
     * 互动直播开始时间与结束时间一致
     * @return
     */
    String getRequest_appoint_error_time_same();
    /**
     * 获取会议所选天的已预约时段
     *
     * @param occupiedPeriod
     */
    void showAppointedDateOnCalendarView(List<String> occupiedPeriod);

}
