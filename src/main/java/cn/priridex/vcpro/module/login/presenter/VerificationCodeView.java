/*
 * Callbacks for the SMS step: the id of a sent code, and whether a submitted code was accepted.
 */
package cn.priridex.vcpro.module.login.presenter;

import cn.priridex.vcpro.module.common.BaseView;

public interface VerificationCodeView extends BaseView {

    void sendSmsByPhone(String smsId);

    void checkSmsCodeByPhone(boolean call);
}
