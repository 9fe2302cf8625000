/*
 * Loads and saves the user's personal meeting settings through two HTTP requests, and reports
 * loading, success, errors and forced logout back to a PersonalMeetingSettingView.
 * serverGetMeetingMsg sends request id 2 to fetch the current settings. MeetingEdit checks the
 * cached meeting id and the password length, then sends request id 22 with the view's values. One
 * inner HttpCallback handles both requests: it branches on the id to show or hide the loading
 * dialog and to parse the reply into the right model type.
 */
package cn.priridex.vcpro.module.personal.presenter;

import android.util.Log;

import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.common.util.HttpConnectUtil;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.User;
import cn.priridex.vcpro.module.common.BasePresenter;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class PersonalMeetingSettingPresenter extends BasePresenter {
    private PersonalMeetingSettingView view;
    private Boolean optionJbh;
    private String hostKey;

    public PersonalMeetingSettingPresenter(PersonalMeetingSettingView view) {
        this.view = view;
    }

    /**
     * Order of checks matters: with no cached meeting id it shows 402 and sends nothing; otherwise
     * a password longer than 10 characters shows 406 (for example, 11 characters is rejected and
     * 10 is sent).
     */
    public void MeetingEdit(){
        if (UserCache.getInstance().getPmiId() == null){
            view.showInfo(402,view.getRequest_modify_meeting_falied());
        } else {
            if (view.getPassword().length() > 10){
                view.showInfo(406,view.getRequset_hostKey_null());
            } else {
                serverMeetingSetting(UserCache.getInstance().getPmiId(),view.getFrontBeforeHost(),view.getPassword());
            }
        }
    }

    /**
     * The meeting number comes from UserCache, not from the view, so it fetches whatever meeting
     * id is cached at call time.
     */
    public void serverGetMeetingMsg(){
        Map<String,String> params = getRequestBasicInfo();
        params.put("meetingNumber",UserCache.getInstance().getPmiId());
        // The class name is the request tag and 2 is the id that HttpCallback switches on, so
        // callers can cancel by this tag.
        HttpConnectUtil.request(PersonalMeetingSettingPresenter.class.getName(),params,2,new HttpCallback());
    }

    private void serverMeetingSetting(String meetingNumber, int optionJbh,String hostKey){
        Map<String,String> params = getRequestBasicInfo();
        params.put("meetingNumber",meetingNumber);
        params.put("hostKey",hostKey);
        // Appending to an empty string turns the int flag from the view into its decimal text,
        // e.g. 1 becomes "1".
        params.put("optionJbh",optionJbh+"");
        // Id 22 routes the reply to the settings-save branch in HttpCallback.onResponse.
        HttpConnectUtil.request(PersonalMeetingSettingPresenter.class.getName(),params,22,new HttpCallback());
    }

    public Boolean getOptionJbh(){ return this.optionJbh;}
    public void setOptionJbh(Boolean optionJbh){this.optionJbh = optionJbh;}
    public String getHostKey(){return this.hostKey;}
    public void setHostKey(String hostKey){this.hostKey = hostKey;}

    /*
    回调处理
     */
    public class HttpCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            // Both known ids show the same loading dialog; any other id shows nothing.
            switch (id) {
                case 22:
                    view.showLoadingDialog();
                    break;
                case 2:
                    view.showLoadingDialog();
                    break;
            }
        }

        @Override
        public void onAfter(int id) {
            switch (id) {
                case 22:
                    view.dismissLoadingDialog();
                    break;
                case 2:
                    view.dismissLoadingDialog();
                    break;
            }
        }

        @Override
        public void onError(Call call, Exception error, int id) {
            // Network failure hides the dialog here as well as in onAfter, then reports code 401
            // with the exception.
            view.dismissLoadingDialog();
            view.showError(401,null, error);
        }

        @Override
        public void onResponse(String response, int id) {
            // Unparseable text stops here with code 403, before either branch tries to read a
            // status.
            if(GsonUtil.isInvalidJson(response)){
                view.showError(403, null, null);
                return;
            }
            switch (id) {
                //个人会议配置
                case 22:
                    // The trailing braces make an anonymous subclass, so the generic type argument
                    // User stays readable through reflection at runtime.
                    CommonResponse<User> userRes = new GsonResponseParser<User>(){}.parse(response);
                    if (isResponseSuccess(userRes.getStatus(), userRes.getMessage())){
                        //成功返回
                        Log.e("God", "成功返回" + response);
                        view.personalMeetingSettingSuccess();
                    } else {
                        // A status that isPasswordChanged accepts logs the user out instead of
                        // showing the save-failed message.
                        if (isPasswordChanged(userRes.getStatus())) {
                            view.loginOut();
                        } else {
                            //失败返回
                            Log.e("God","失败返回" + response);
                            view.showError(402, view.getRequest_modify_meeting_falied(), null);
                        }
                    }
                    break;
                //获取配置信息
                case 2:
                    CommonResponse<Meeting> userRes2 = new GsonResponseParser<Meeting>(){}.parse(response);
                    if (isResponseSuccess(userRes2.getStatus(), userRes2.getMessage())){
                        //成功返回
                        Log.e("God", "获取信息成功" + response);
                        // Only a successful fetch updates the screen; a failed fetch is only
                        // logged and the user sees no message.
                        view.resetMsg(userRes2.getData());
                    } else {
                        if (isPasswordChanged(userRes2.getStatus())) {
                            view.loginOut();
                        } else {
                            //失败返回
                            Log.e("God","获取信息失败" + response);
                        }
                    }
                    break;
            }
        }
    }
}
