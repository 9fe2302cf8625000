/*
 * Profile screen contract: supplies the chosen picture path, the reload callback and the upload
 * result messages.
 */
package cn.priridex.vcpro.module.setting.presenter;

import cn.priridex.vcpro.module.common.BaseView;

public interface UserMessageView extends BaseView {
    String getPic();

    void toMyMessageActivity();

    void loadUserPic();

    String getRequest_modify_userPhoto_success();

    String getRequest_modify_userPhoto_error();

}
