package cn.priridex.vcpro.module.appointment.view;

/**
 * Told by AvailableTimeAdapter which half-hour slot ("HH:mm") was tapped.
 */
public interface AvailableTimeSelectListener {
    void getSelectTime(String selectedTime);
}
