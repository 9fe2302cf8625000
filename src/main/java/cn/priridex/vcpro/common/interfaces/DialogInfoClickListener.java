/*
 * Single-button callback; clickYes gets an int type code, and these constants are its values.
 */
package cn.priridex.vcpro.common.interfaces;

public interface DialogInfoClickListener {
    int PERSONAL_MEETING_EDIT_SUCCESS = 1;
    int PERSONAL_LOGOUT = 2;
    int PERSONAL_DELETE_BVROOMS = 3;
    int appointment_fail = 101;

    public void clickYes(int type);
}
