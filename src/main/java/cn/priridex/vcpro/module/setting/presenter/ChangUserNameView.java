/*
 * Callbacks for the username and profile edit screen; ChangeUserNamePresenter calls
 * showChangeNameSuccess on success and getRequest_modify_userinfo_error with the server status on
 * failure.
 */
package cn.priridex.vcpro.module.setting.presenter;

import cn.priridex.vcpro.module.common.BaseView;

/**
 * Desc: 修改用户名
 */
public interface ChangUserNameView extends BaseView {

    void toMyMessageActivity();

    void getUserName();

    void getRequest_modify_userinfo_error(int status);

    String getRequest_modify_userInfo_success();

    String getRequest_modify_userInfo_length();

    void showChangeNameSuccess();
}
