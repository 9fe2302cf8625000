/*
 * Two-button dialog callback; clickYes and clickNo both receive the same int type code.
 */
package cn.priridex.vcpro.common.interfaces;

public interface DialogTwoButtonClickListener {
    int COMMON_DIALOG = -1;
    int lOGIN_OUT_CONFIRM = 1;
    int lOGIN_OUT_ERROR_PASSWORD = 2;
    int SELECT_FANGSHU = 5;

    public void clickYes(int type);

    public void clickNo(int type);

}
