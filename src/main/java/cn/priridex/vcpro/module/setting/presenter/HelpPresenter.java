/*
 * Sends a user's help feedback text to the server and reports the outcome through HelpView.
 * sendMsgInfo rejects empty text and otherwise builds a form map and sends it through
 * HttpConnectUtil with request id 20. HttpCallback shows a loading dialog before that request and
 * dismisses it after. The parsed reply leads to a success callback, a forced logout, or an error
 * message. getEquipmentInformation separately serialises commit time, login name, IP, network info
 * and a fixed device type into a JSON string.
 */
package cn.priridex.vcpro.module.setting.presenter;

import android.content.Context;
import android.util.Log;

import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.User;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.google.gson.Gson;
import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.DeviceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class HelpPresenter extends BasePresenter{
    private HelpView view;


    public HelpPresenter(HelpView view) {
        this.view=view;
    }

    public void sendMsgInfo(String moblie, String text,String os,String equip) {
        // A null text throws here. Only a zero-length string is rejected, so whitespace-only text
        // is still sent.
        if (text.isEmpty()) {
            view.showInfo(407,view.getData_edit_null());
        } else {
            serverChangeUserName(moblie,text,os,equip);
        }
    }


    private void serverChangeUserName(String moblie,String text,String os,String equip) {
        // Starts from the shared request map supplied by BasePresenter, so the feedback fields
        // travel with its basic request info.
        Map<String, String> map = getRequestBasicInfo();
        // An empty moblie leaves the key out entirely rather than sending an empty value.
        if (!moblie.isEmpty()) {
            map.put("moblie", moblie);
        }
        map.put("operatingSystem", os);
        map.put("feedbackInfo", text);
        map.put("equipmentInfo",equip);
        Log.e("God","传递信息"+map.toString());
        // Id 20 is what the callback methods test to decide whether to show or hide the dialog and
        // how to parse the reply.
        HttpConnectUtil.request(HelpPresenter.class.getName(),map,20,new HttpCallback());
    }

    public class HttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            if(id == 20){
                view.showLoadingDialog();
            }
        }

        @Override
        public void onAfter(int id) {
            if(id == 20){
                view.dismissLoadingDialog();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Runs for any request id, so the dialog is dismissed even if onAfter's id check would
            // not match.
            view.dismissLoadingDialog();
            view.showError(401,null,e);
        }

        @Override
        public void onResponse(String response, int id) {
            // The JSON check comes before the id check, so a malformed body gets error 403 for
            // every request id.
            if(GsonUtil.isInvalidJson(response)){
                view.showError(403,null,null);
                return;
            }
            if(id==20){
                // The empty braces create an anonymous subclass of GsonResponseParser with User as
                // its type argument.
                CommonResponse<User> userCommonResponse=new GsonResponseParser<User>(){}.parse(response);
                Log.e("God","反馈获取信息"+response);
                // Checked in order: a success status shows the success callback, a
                // password-changed status logs the user out, and any other status shows error 407
                // with the view's error text.
                if(isResponseSuccess(userCommonResponse.getStatus(),userCommonResponse.getMessage())){
                   view.showHelpFeedbackSuccess();
                }else if(isPasswordChanged(userCommonResponse.getStatus())){
                    view.loginOut();
                }else{
                    view.showError(407,view.getRequest_seeBackInfo_error(),null);
                }
            }
        }
    }


    /**
     * 获取设备信息
     * */
    public String getEquipmentInformation(Context context){
        // Gson turns this map into one flat JSON object with five string keys. The commit time
        // uses the pattern yyyy-MM-dd HH:mm:ss.
        Map<String,String> mMap = new HashMap<String, String>();
        //    提交时间
        mMap.put("commitTime", DateUtil.date2Str(new Date(),"yyyy-MM-dd HH:mm:ss"));
        //  当前登录用户登陆名
        mMap.put("loginName", UserCache.getInstance().getLoginName());
        //    客户端IP
        mMap.put("ip",DeviceUtil.getIP());
        //    网络提供商及连接方式
        mMap.put("network", DeviceUtil.getAPNInfo(context));
        mMap.put("deviceType", "mobile");
        Gson gson = new Gson();
        return gson.toJson(mMap);

    }
}
