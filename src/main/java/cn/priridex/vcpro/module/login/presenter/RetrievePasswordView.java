/*
 * Callbacks for the forgotten-password screen: whether a mobile number is bound, and the country
 * codes from a successful lookup.
 */
package cn.priridex.vcpro.module.login.presenter;

import cn.priridex.vcpro.model.CountryCodeBean;
import cn.priridex.vcpro.module.common.BaseView;

import java.util.List;

public interface RetrievePasswordView extends BaseView {

    void isBindPhone(Boolean call);

    void getAllCountryCode(List<CountryCodeBean.DataBean> dataBeanList);
}
