/*
 * Asks the server whether a newer build exists and hands the answer to an AboutView. checkUpdate
 * sends the platform, the package identifier and the current version under request id 23. The
 * inner HttpCallback receives the reply, and only a reply accepted by isUpdateSuccess reaches
 * setVersionModel, which stores the VersionModel and pushes it to the view. Empty data, a rejected
 * status or a transport error go to checkedUpdate(false), while a password-changed status logs the
 * user out.
 */
package cn.priridex.vcpro.module.setting.presenter;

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

/**
 * Desc: 关于的逻辑处理类
 */

public class AboutPresenter extends BasePresenter {
    /**
     * Set once in the constructor; every callback outcome is reported through it.
     */
    private AboutView view;  //关于界面的View接口
    private VersionModel versionModel;  //版本更新的实体

    public AboutPresenter(AboutView view) {
        this.view = view;
    }

    /**
     * 获取升级信息
     */
    public void checkUpdate(String version) {
        Map<String, String> params = new HashMap<>();
        params.put("systemName", "android");  // 应用操作系统 android/ios
        params.put("productName", "cn.priridex.vcpro"); // 应用标识
        params.put("versionId", version); // 当前版本号
        Log.e("God", "升级传递的参数为" + params.toString());
        // Id 23 is the only request this presenter makes, and onResponse ignores replies that
        // carry any other id; the class name is passed as the request tag.
        HttpConnectUtil.request(AboutPresenter.class.getName(), params, 23, new
                HttpCallback());
    }

    /**
     * 检查升级回调
     */
    public class HttpCallback extends StringCallback {
        /**
         * onBefore and onAfter are left empty, so this check shows no loading dialog.
         */
        @Override
        public void onBefore(Request request, int id) {
        }

        @Override
        public void onAfter(int id) {
        }

        @Override
        public void onError(Call call, Exception e, int id) {

            Log.e("God", "失败");
            checkedUpdate(false);
        }

        @Override
        public void onResponse(String response, int id) {
            // A reply that is not valid JSON is dropped without telling the view or calling
            // checkedUpdate, so in that case the screen gets no result at all.
            if (GsonUtil.isInvalidJson(response)) {
                return;
            }
            if (id == 23) {
                if (GsonUtil.isEmptyData(response)) {
                    checkedUpdate(false);
                    return;
                }
                CommonResponse<VersionModel> commonResponse = new GsonResponseParser<VersionModel>() {
                }.parse(response);
                if (isUpdateSuccess(commonResponse.getStatus(), commonResponse.getResult())) {
                    Log.e("God", "成功返回" + response);
                    setVersionModel(commonResponse.getData());
                } else {
                    if (isPasswordChanged(commonResponse.getStatus())) {
                        view.loginOut();
                    } else {
                        Log.e("God", "失败返回" + response);
                        checkedUpdate(false);
                    }

                }
            }

        }
    }


    public VersionModel getVersionModel() {
        return versionModel;
    }

    /**
     * Besides storing the model, this notifies the view, so any call to this setter also triggers
     * showUpdateSuccess.
     */
    public void setVersionModel(VersionModel versionModel) {
        this.versionModel = versionModel;
        view.showUpdateSuccess(versionModel);
    }
}
