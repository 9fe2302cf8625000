/*
 * Callbacks through which the mobile-binding presenter reports a sent code id, a code check result
 * and a binding result.
 */
package cn.priridex.vcpro.module.home.present;

import cn.priridex.vcpro.module.common.BaseView;

public interface BindMobileVerificationCodeView extends BaseView{

    void sendSmsByPhone(String message);

    void checkSmsCodeByPhone(boolean resultBoolean);

    void bindMobile(boolean resultBoolean);

}
