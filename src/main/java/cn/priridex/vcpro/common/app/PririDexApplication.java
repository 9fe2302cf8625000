package cn.priridex.vcpro.common.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.priridex.vcpro.common.util.OKHttpUtil;
import cn.priridex.vcpro.common.util.PririDexSharedPreference;
import cn.priridex.vcpro.common.util.ProxyUtil;
import cn.priridex.vcpro.common.util.TimeZoneUtil;
import cn.priridex.vcpro.common.util.UMengUtil;
import cn.priridex.vcpro.constant.PririDexConstants;

import com.bramezo.sdk.app.AppContext;

/**
 * Sets up, before any screen, the application context the utilities read and the HTTP client.
 * Analytics start only once the privacy policy is accepted (initApplicationLogic).
 */
public class PririDexApplication extends Application {

    public static Context mAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = this;
        AppContext.mMainContext = this;
        OKHttpUtil.initOKHttp();
        ProxyUtil.checkProxy();
        TimeZoneUtil.getTimeZoneUtil().initDefaultTimezone();
        if (!TextUtils.isEmpty((CharSequence) PririDexSharedPreference.INSTANCE.get(this, PririDexConstants.PRIVACY_POLICY, ""))) {
            initApplicationLogic();
        }
    }

    /**
     * Runs once the user has accepted the service agreement and privacy policy.
     */
    public static void initApplicationLogic() {
        UMengUtil.init();
    }
}
