/*
 * Results of the three SMS steps: the issued code id, then success flags for code checking and for
 * binding the number.
 */
package cn.priridex.vcpro.module.setting.presenter;

import cn.priridex.vcpro.module.common.BaseView;

/**
 * Describe:修改手机号
 */

public interface ChangeMobileVerificationCodeView extends BaseView {
    void sendSmsByPhone(String smsCodeId);
    void checkSmsCodeByPhone(boolean isSucess);
    void bindMobile(boolean isSucess);
}
