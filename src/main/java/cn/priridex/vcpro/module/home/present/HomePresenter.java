/*
 * Checks for a newer app version. checkUpdate sends the platform, the package name and the version
 * text after the first "V" as request 23, and the inner HttpCallback parses the reply. A
 * successful reply stores the VersionModel and passes it to HomeView. Empty data or a failed
 * status goes to checkedUpdate(false). Invalid JSON ends silently, and network errors are only
 * logged.
 */
package cn.priridex.vcpro.module.home.present;

import android.util.Log;

import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.VersionModel;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class HomePresenter extends BasePresenter {
    /**
     * Stays null until an update check succeeds; getVersionModel returns it.
     */
    private VersionModel versionModel;
    private HomeView view;

    public HomePresenter(HomeView view) {
        this.view = view;
    }

    /**
     * 检测更新
     */
    public void checkUpdate(final String version) {
        Map<String, String> params = new HashMap<>();
        params.put("systemName", "android");
        params.put("productName", "cn.priridex.vcpro");
        // Drops everything up to and including the first "V". For "V2.3.1" the index is 0 and the
        // result is "2.3.1". With no "V", indexOf returns -1 and substring(0) keeps the whole
        // string.
        int index = version.indexOf("V");
        params.put("versionId", version.substring(index + 1));
        Log.e("God", "pamrms值" + params.toString());
        HttpConnectUtil.request(HomePresenter.class.getName(), params,
                23, new HttpCallback());
    }

    /**
     * 显示是否有新的版本
     */
    private void setVersionModel(VersionModel versionModel) {
        this.versionModel = versionModel;
        view.showUpdateSuccess(versionModel);
    }

    public VersionModel getVersionModel() {
        return versionModel;
    }

    public class HttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
        }

        @Override
        public void onAfter(int id) {
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("God", "失败");
        }

        @Override
        public void onResponse(String response, int id) {
            if (GsonUtil.isInvalidJson(response)) {
                return;
            }
            CommonResponse<?> commonResponse = null;
            if (id == 23) {//获取版本号
                // Empty data is checked before parsing, so no VersionModel parse is tried on it.
                if (GsonUtil.isEmptyData(response)) {
                    checkedUpdate(false);
                    return;
                }
                commonResponse = new GsonResponseParser<VersionModel>() {
                }.parse(response);
                if (isUpdateSuccess(commonResponse.getStatus(), commonResponse.getResult())) {
                    Log.e("God", "成功返回" + response);
                    setVersionModel(((VersionModel) commonResponse.getData()));
                } else {
                    Log.e("God", "失败返回" + response);
                    checkedUpdate(false);
                }
            }
        }
    }
}
