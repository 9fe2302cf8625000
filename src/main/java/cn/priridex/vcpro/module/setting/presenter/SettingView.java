/*
 * Settings view; resetImage runs after the cached user image file changes.
 */
package cn.priridex.vcpro.module.setting.presenter;

import cn.priridex.vcpro.module.common.BaseView;

public interface SettingView extends BaseView {

    void resetImage();
}
