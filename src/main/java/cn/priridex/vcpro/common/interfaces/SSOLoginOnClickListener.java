/*
 * Callback that hands back a type code, a room number and the dialog involved.
 */
package cn.priridex.vcpro.common.interfaces;

import android.app.Dialog;

public interface SSOLoginOnClickListener {
    void clickSSOLoginSuccess(int type, String roomNumber, Dialog dialog);
}
