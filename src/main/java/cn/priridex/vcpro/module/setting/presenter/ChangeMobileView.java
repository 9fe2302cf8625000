/*
 * Results of the change-mobile lookups: whether the number is already bound, and the country code
 * list, which is passed only when the server returns status 100.
 */
package cn.priridex.vcpro.module.setting.presenter;

import cn.priridex.vcpro.model.CountryCodeBean;
import cn.priridex.vcpro.module.common.BaseView;

import java.util.List;

/**
 * Describe:绑定手机接口
 */

public interface ChangeMobileView extends BaseView {
    void isBindPhone(Boolean isSucess);
    void getAllCountryCode(List<CountryCodeBean.DataBean> response);
}
