/*
 * Re-sends the cached login name and password as a login request with id 1. On success it stores
 * the returned user's image file in UserCache and asks the view to reset its image. A login-failed
 * status makes the view log out. No loading dialog is shown for this request, because onBefore and
 * onAfter are empty.
 */
package cn.priridex.vcpro.module.setting.presenter;

import android.util.Log;

import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.User;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class SettingPresenter extends BasePresenter{
    private SettingView view;

    public SettingPresenter(SettingView view) {
        this.view=view;
    }

    public void serverLogin() {
        // A plain HashMap rather than the BasePresenter request map, so only these two fields are
        // sent.
        Map<String, String> map = new HashMap<>();
        map.put("loginName", UserCache.getInstance().getLoginName());
        map.put("loginPass", UserCache.getInstance().getLoginPassword());
        Log.e("God","登录信息"+UserCache.getInstance().getLoginName());
        HttpConnectUtil.request(SettingPresenter.class.getName(),map,1,new HttpCallback());
    }

    /**
     * The cache is written before resetImage is called, so by the time the view is told to
     * refresh, the cache already holds the new image file.
     */
    private void setImage(User user) {
        UserCache.getInstance().setImgFile(user.getImgFile());
        view.resetImage();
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
            // Dismisses the dialog for any failed request regardless of id, then reports error 401
            // with the exception.
            view.dismissLoadingDialog();
            view.showError(401,null,e);
        }

        @Override
        public void onResponse(String response, int id) {
            if(GsonUtil.isInvalidJson(response)){
                view.showError(403,null,null);
                return;
            }
             // Replies with any other id are ignored after the JSON check.
             if(id==1){
                CommonResponse<User> userCommonResponse=new GsonResponseParser<User>(){}.parse(response);
                 Log.e("God","反馈获取信息"+response);
                // A status that is neither success nor login failure gives the user no feedback at
                // all.
                if(isResponseSuccess(userCommonResponse.getStatus(),userCommonResponse.getMessage())){
                    setImage(userCommonResponse.getData());
                }else if(isLoginFalied(userCommonResponse.getStatus())){
                    view.loginOut();
                }
            }
        }
    }
}
