/*
 * Help feedback screen contract: supplies message strings and the success callback that
 * HelpPresenter uses.
 */
package cn.priridex.vcpro.module.setting.presenter;

import cn.priridex.vcpro.module.common.BaseView;

public interface HelpView extends BaseView {
    String getRequest_seeBackInfo_error();
    void showHelpFeedbackSuccess();
    String getRequest_seeBackInfo_success();
    String getData_edit_null();
}
