/*
 * Shows a one-button alert dialog on top of the activity_transparency layout as soon as the
 * activity is created; the positive button, labelled with the setting_sure string, only dismisses
 * the dialog and does not finish the activity.
 */
package cn.priridex.vcpro.im.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import cn.priridex.vcpro.R;

public class NoAteendeeTransParencyActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparency);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("测试");
        builder.setPositiveButton(getResources().getString(R.string.setting_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.show();
    }
}
