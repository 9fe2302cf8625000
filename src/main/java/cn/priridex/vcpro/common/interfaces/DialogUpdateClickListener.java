/*
 * Single-button callback whose clickYes receives an int type code, such as 1.
 */
package cn.priridex.vcpro.common.interfaces;

public interface DialogUpdateClickListener {
    int PERSONAL_MEETING_EDIT_SUCCESS = 1;

    public void clickYes(int type);
}
