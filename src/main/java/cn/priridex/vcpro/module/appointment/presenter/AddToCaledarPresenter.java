/*
 * Holds the settings of a calendar reminder in plain fields with getters and setters: reminder
 * time, start time, duration, series end time and a recurring flag. It sends no request and makes
 * no view call.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import cn.priridex.vcpro.module.common.BasePresenter;

public class AddToCaledarPresenter extends BasePresenter {
    private AddToCaledarView view;
    public AddToCaledarPresenter(AddToCaledarView view){
        this.view=view;
    }
    /**
     * Reminder time starts at 10, and the other fields stay null or 0 until set; cycleMeeting is
     * an int here, while AppointmentSuccessPresenter keeps it as a String.
     */
    private int reminderTime =  10;    //提醒时间
    private String satrtTime;   //开始时间
    private String durations;
    private String cycleMeetingEndTime;   //结束时间
    private int cycleMeeting;     //是否周期会议

    public int getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(int reminderTime) {
        this.reminderTime = reminderTime;
    }

    public String getSatrtTime() {
        return satrtTime;
    }

    public void setSatrtTime(String satrtTime) {
        this.satrtTime = satrtTime;
    }

    public String getDurations() {
        return durations;
    }

    public void setDurations(String durations) {
        this.durations = durations;
    }

    public String getCycleMeetingEndTime() {
        return cycleMeetingEndTime;
    }

    public void setCycleMeetingEndTime(String cycleMeetingEndTime) {
        this.cycleMeetingEndTime = cycleMeetingEndTime;
    }

    public int getCycleMeeting() {
        return cycleMeeting;
    }

    public void setCycleMeeting(int cycleMeeting) {
        this.cycleMeeting = cycleMeeting;
    }
}
