/*
 * Answers questions about the device and its network: screen size class, SIM readiness, television
 * UI mode, a local IPv4 address, and operator plus connection type. Each method reads system
 * services or NetworkInterface at call time and keeps no state between calls.
 */
package com.bramezo.sdk.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class DeviceUtil {

    /**
     * A large or extra-large screen counts as a tablet.
     */
    public static boolean isTabletDevice(Context context) {
        // Masking leaves only the size class; large and extra-large pass, while small, normal and
        // undefined fail.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * True when a SIM card is ready.
     */
    public static boolean getSimState(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any other SIM state, such as absent, PIN-locked or unknown, gives false.
        return manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean isAndroidTV(Context context) {
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Only the television UI mode gives true; car, desk, watch and normal modes give false.
        return manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * The first IPv4 address that is not a loopback one, or "".
     */
    public static String getIP() {
        try {
            // Interfaces and their addresses are walked in the order the system lists them, and
            // the first match wins.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // IPv6 addresses and loopback ones are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // A failure while listing interfaces falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Network operator and connection type, e.g. "CMCC MOBILE" or " WIFI"; "" with no network.
     */
    public static String getAPNInfo(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null) {
            // With no active network the telephony service is never queried.
            return "";
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getNetworkOperatorName() + " " + info.getTypeName();
    }
}
