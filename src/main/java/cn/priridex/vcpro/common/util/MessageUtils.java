/*
 * Hands meeting text to other apps by starting an SMS composer, a send-email intent, or writing it
 * to the clipboard. The two intent methods check the device type first and return false without
 * starting anything when it is not suitable.
 */
package cn.priridex.vcpro.common.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;

import com.bramezo.sdk.util.DeviceUtil;
import com.bramezo.sdk.util.SharedPreferenceUtil;

public class MessageUtils {
    public static String TAG = "MessageUtils";

    public static boolean toWechatMessagePage(Context context,String message){
        // A tablet whose SIM state check returns false gets false back with no toast, since the
        // SMS composer is not opened there.
        if(DeviceUtil.isTabletDevice(context) && (!DeviceUtil.getSimState(context))){
            return false;
        }

        // Opens an SMS composer through the sms: scheme with ACTION_SENDTO, prefilling the body
        // with message, although the method name says Wechat.
        if(!DeviceUtil.isAndroidTV(context)){
            String schemeSms = "sms:";
            Uri uriSms = Uri.parse(schemeSms);
            Intent intentSchemeSms = new Intent(Intent.ACTION_SENDTO,uriSms);
            intentSchemeSms.putExtra("sms_body",message); //在这里传送要分享的参数，例如分享文字
            context.startActivity(intentSchemeSms);
            Log.d(TAG, "Running on a non-TV Device");
            return true;
        } else {
            // On a TV no intent is started; the user sees the not-installed toast and the method
            // falls through to return false.
            ToastUtil.showLong(context.getResources().getString(R.string.invite_sms_notinstall));
            Log.d(TAG, "Running on a TV Device");
        }
        return false;
    }

    public static boolean toEmailMessagePage(Context context, String message){

        // Same TV check as the SMS path; on other devices the share intent is started and true is
        // returned.
        if (!DeviceUtil.isAndroidTV(context)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");

            // The subject comes from the conf_name stored in shared preferences, so it shows
            // whatever meeting name was last saved there.
            String confName = SharedPreferenceUtil.getInstance().getString("conf_name","");

            // An empty or missing conf_name leaves the subject unset rather than sending a blank
            // subject.
            if(!TextUtils.isEmpty(confName)){
                intent.putExtra(Intent.EXTRA_SUBJECT, confName);
            }
            intent.putExtra(Intent.EXTRA_TEXT, message);

            context.startActivity(intent);
            return true;
        }else{
            ToastUtil.showLong(context.getResources().getString(R.string.invite_email_notinstall));
            Log.d(TAG, "Running on a TV Device");
            return false;
        }
    }
    /**
     * 复制会议信息到系统剪切板
     * @param context
     * @param info
     * @return Boolean who is success for copy or not.
     */
    public static Boolean CopyMsgToClipBoard(Context context, String info){
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将内容放到系统剪贴板里。
        cm.setText(info);
        // True is returned whenever setText returns, so the result does not report any other
        // outcome.
        return true;
    }
}
