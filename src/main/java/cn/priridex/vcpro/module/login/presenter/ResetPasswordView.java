/*
 * Contract for the password reset screen. The four getters supply the messages checkPassword shows
 * on a failed rule, and resetPassword receives the server outcome.
 */
package cn.priridex.vcpro.module.login.presenter;

import cn.priridex.vcpro.module.common.BaseView;

public interface ResetPasswordView extends BaseView {

    void resetPassword(boolean call);

    String getRequest_modify_password_empty();

    String getRequest_modify_password_wrong_length();

    String getRequest_modify_password_wrong();//获取密码格式

    String getRequest_modify_password_sure_false();
}
