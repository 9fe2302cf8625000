package cn.priridex.vcpro.module.common;

/**
 * What every presenter may ask of its screen. Codes are those of StatusCode: showInfo 406 =
 * toast, 407 = dialog with a close button; showError 401 = no network.
 */
public interface BaseView {

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showInfo(int code, String msg);

    void showError(int code, String msg, Exception e);

    void dismissError();

    void initTopbar();

    /**
     * The stored password no longer holds: back to the login screen with the user data cleared.
     */
    void loginOut();
}
