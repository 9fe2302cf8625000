/*
 * Methods a change-password screen supplies: the typed old, new and confirmation passwords,
 * messages for each failure, and navigation after success. Of these, ChangePasswordPresenter calls
 * only the success callback, the modify-password-error message and the sure_false message.
 */
package cn.priridex.vcpro.module.setting.presenter;

import cn.priridex.vcpro.module.common.BaseView;

/**
 * Desc: 修改密码
 */

public interface ChangPasswordView extends BaseView {

    String getPassword();

    String getSurePassword();

    void showChangePasswordSuccess();

    String getRequest_oldpassword_error();

    String getRequest_modify_password_success();

    String getRequest_modify_password_wrong();

    String getRequest_modify_password_wrong_length();

    String getRequest_modify_password_error();

    String getRequest_modify_password_empty();

    String getRequest_modify_password_sure_false();

    String samePwdHind();

    String getOldPassword();

    void toMyMessageActivity();

}
