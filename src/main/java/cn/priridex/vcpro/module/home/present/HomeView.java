/*
 * Home screen view contract: it supplies the version string and shows update results.
 */
package cn.priridex.vcpro.module.home.present;

import cn.priridex.vcpro.model.VersionModel;
import cn.priridex.vcpro.module.common.BaseView;

public interface HomeView extends BaseView {
    String getVersion();
    void showUpdateSuccess(VersionModel model);
}
