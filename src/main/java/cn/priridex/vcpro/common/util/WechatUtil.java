package cn.priridex.vcpro.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.priridex.vcpro.common.app.PririDexApplication;

/**
 * Shares text to WeChat through the system share intent of its package.
 */
public class WechatUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static WechatUtil mInstance;

    public static WechatUtil getInstance() {
        if (mInstance == null) {
            mInstance = new WechatUtil();
        }
        return mInstance;
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens WeChat's share screen with the invitation text, which already holds the link url;
     * nothing without WeChat.
     */
    public void shareText(String text, String url) {
        if (!isWeixinAvilible(PririDexApplication.mAppContext)) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(WECHAT_PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PririDexApplication.mAppContext.startActivity(intent);
    }
}
