/*
 * Callback that passes back a type code, the entered user name and the dialog.
 */
package cn.priridex.vcpro.common.interfaces;

import android.app.Dialog;

public interface DialogADLoginClickListener {
    int ADLOGINTYPE = 2;

    void clickadLoginYes(int type, String userName, Dialog dialog);
}
