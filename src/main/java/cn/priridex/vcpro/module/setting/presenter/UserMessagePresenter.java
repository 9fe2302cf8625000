/*
 * Changes the user's profile picture in two chained requests. changepic reads a file path from the
 * view and uploads it as a multipart POST with id 16. When that succeeds, serverLogin sends a
 * login request with id 1, and that reply's user supplies the image file that setImage caches
 * before the view reloads the picture. The loading dialog is tied to id 16 only. Both requests
 * share one HttpCallback class that branches on the id.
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

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class UserMessagePresenter extends BasePresenter{
    private UserMessageView view;
    /**
     * Holds the path of the most recently chosen picture; it is overwritten on each changepic
     * call.
     */
    private String path;
    public UserMessagePresenter(UserMessageView view) {
        this.view=view;
    }

    public void changepic() {
        // A null path makes the File constructor throw before any request is sent.
        path=view.getPic();
        serverChangepic(new File(path));
    }

    private void changeUserPicSuccess(User user) {
        // The cached image is refreshed through the login request (id 1), whose reply reaches
        // setImage.
        serverLogin();
    }

    public void serverLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", UserCache.getInstance().getLoginName());
        map.put("loginPass", UserCache.getInstance().getLoginPassword());
        Log.e("God","登录信息"+UserCache.getInstance().getLoginName());
        // Id 1 routes the reply to the branch that caches the new image file.
        HttpConnectUtil.request(UserMessagePresenter.class.getName(),map,1,new HttpCallback());
    }

    private void setImage(User user) {
        UserCache.getInstance().setImgFile(user.getImgFile());
        view.loadUserPic();
    }



    /**
     * 修改头像
     * */
    private void serverChangepic(File file) {
        // The basic request map from BasePresenter becomes the form parameters sent alongside the
        // file.
        Map<String,String> mMap=getRequestBasicInfo();
        serverRequest(mMap, 16,file);
    }

    private void serverRequest(Map<String, String> map, int tag,File file) {
        // Only tag 16 builds a request; any other tag does nothing.
        if(tag == 16){
            // The file goes in the multipart field imgFile under its own name. The URL is the
            // cached base URL plus the upload path, and id(tag) lets the callback recognise the
            // reply.
            OkHttpUtils.post()
                    .addFile("imgFile",file.getName(),file)
                    .url(UserCache.getInstance().getBaseUrl() + "/appapi/uploadUserLogo")
                    .params(map)
                    .id(tag)
                    .build()
                    .execute(new HttpCallback());
        }
    }



    public class HttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            if(id == 16){
                view.showLoadingDialog();
            }
        }

        @Override
        public void onAfter(int id) {
            if(id == 16){
                view.dismissLoadingDialog();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            view.dismissLoadingDialog();
            view.showError(401,null,e);
        }

        @Override
        public void onResponse(String response, int id) {
            if(GsonUtil.isInvalidJson(response)){
                view.showError(403,null,null);
                return;
            }
            // The login reply treats a password-changed status as logout; other failures are
            // silent.
            if(id==1){
                CommonResponse<User> userCommonResponse=new GsonResponseParser<User>(){}.parse(response);
                Log.e("God","反馈获取信息"+response);
                if(isResponseSuccess(userCommonResponse.getStatus(),userCommonResponse.getMessage())){
                    setImage(userCommonResponse.getData());
                }else if(isPasswordChanged(userCommonResponse.getStatus())){
                    view.loginOut();
                }
            }else if(id ==16){
                CommonResponse<User> userInfoCommonResponse=new GsonResponseParser<User>(){}.parse(response);
                Log.e("God","打印信息"+response);
                if(isResponseSuccess(userInfoCommonResponse.getStatus(),userInfoCommonResponse.getMessage())){
                    // changeUserPicSuccess only starts the asynchronous login, so the success
                    // message (code 400) appears before the new picture is loaded.
                    changeUserPicSuccess(userInfoCommonResponse.getData());
                    view.showInfo(400,view.getRequest_modify_userPhoto_success());
                }else if(isPasswordChanged(userInfoCommonResponse.getStatus())){
                    view.loginOut();
                }else{
                    // Any status other than success or password changed shows error 402 with the
                    // view's upload-failed text.
                    view.showError(402,view.getRequest_modify_userPhoto_error(),null);
                }
            }
        }
    }
}
