/*
 * Navigation contract for the welcome screen: go either to the login screen or to the home screen.
 */
package cn.priridex.vcpro.module.login.presenter;

import cn.priridex.vcpro.module.common.BaseView;

public interface WecomeView extends BaseView {

    public void toLoginActivity();

    public void toHomeActivity();
}
