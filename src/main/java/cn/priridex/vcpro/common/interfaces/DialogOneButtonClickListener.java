/*
 * Single-button dialog callback: clickYes receives a type code, -1 for a common dialog or 1 to 6
 * otherwise.
 */
package cn.priridex.vcpro.common.interfaces;

public interface DialogOneButtonClickListener {
    int COMMON_DIALOG = -1;
    int APPOINTMENT_ERROR_SHARE = 1;
    int lOGIN_OUT_ERROR_PASSWORD = 2;
    int ADDROOMS_SUCCESS = 3;
    int ADDROOMS_ERROR = 4;
    int APPOINTMENT_ERROR_EXLU = 5;
    int PLEASE_LOGIN_HOST = 6;

    public void clickYes(int type);
}
