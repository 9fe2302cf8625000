/*
 * Callbacks the about screen offers AboutPresenter: delivery of a found update, plus text and
 * version values that the screen supplies.
 */
package cn.priridex.vcpro.module.setting.presenter;

import cn.priridex.vcpro.model.VersionModel;
import cn.priridex.vcpro.module.common.BaseView;

/**
 * Desc: 关于
 */

public interface AboutView extends BaseView {
    //升级
    void showUpdateSuccess(VersionModel versionModel);

    //检查升级失败的文字提示
    String checkUpdateError();

    String getVersion();
}
