package cn.priridex.vcpro.safe;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

import cn.priridex.vcpro.constant.CustomController;

/**
 * Description  签名校验类
 */
public class AppSigning {

    /**
     * True only when the SHA-1 fingerprint of the app's signing certificate, written as
     * "1C:44:30:...", equals CustomController.signingCode. A package without a signature fails.
     */
    public static boolean isMyAppSigning(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", b & 0xFF));
            }
            return CustomController.Companion.getSigningCode().equals(sb.toString());
        } catch (Exception e) {
            return false;
        }
    }
}
