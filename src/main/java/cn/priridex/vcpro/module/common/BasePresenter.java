package cn.priridex.vcpro.module.common;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.constant.StatusCode;
import cn.priridex.vcpro.im.utils.CommonUtils;

import com.bramezo.sdk.util.DateUtil;

/**
 * Request fields and reply status checks shared by the presenters.
 */
public class BasePresenter {
    protected static final String TAG = BasePresenter.class.getName();

    /**
     * loginName, timeStamp and token: the fields that sign a logged-in user's request.
     */
    protected Map<String, String> getRequestBasicInfo() {
        String timeStamp = DateUtil.getTimeStamp();
        Map<String, String> params = new HashMap<>();
        params.put("loginName", UserCache.getInstance().getLoginName());
        params.put("timeStamp", timeStamp);
        params.put("token", getToken(timeStamp));
        return params;
    }

    /**
     * MD5(loginName|stored password|timeStamp).
     */
    protected String getToken(String timeStamp) {
        return CommonUtils.getToken(timeStamp);
    }

    protected boolean isResponseSuccess(int status, String message) {
        return status == StatusCode.RESPONSE_OK;
    }

    protected boolean isResponseCodeSuccess(int status) {
        return status == StatusCode.RESPONSE_OK;
    }

    protected boolean isResponseSuccessRemove(int status, String message) {
        return status == StatusCode.RESPONSE_OK;
    }

    /**
     * checkVersion: true when the reply is OK and offers a newer version.
     */
    protected boolean isUpdateSuccess(int status, boolean result) {
        return status == StatusCode.RESPONSE_OK && result;
    }

    protected boolean isPasswordChanged(int status) {
        return status == StatusCode.RESPONSE_PASSWORD_CHANGED;
    }

    protected boolean isLoginFalied(int status) {
        return status == StatusCode.RESPONSE_LOGIN_FALIED;
    }

    protected boolean isTimeConflict(int status, String message) {
        return status == StatusCode.RESPONSE_CONFLICT;
    }

    protected boolean isResponseMeetingIngFailed(int status) {
        return status == StatusCode.RESPONSE_MEETING_ING_REMOVE_FAILED;
    }

    /**
     * Records the outcome of a version check that offered no update.
     */
    protected void checkedUpdate(boolean hasNewVersion) {
        Log.i(TAG, "checkedUpdate: " + hasNewVersion);
    }
}
