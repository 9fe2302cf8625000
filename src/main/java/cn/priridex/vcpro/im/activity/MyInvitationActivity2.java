/*
 * Opens the contacts screen for meeting invitations only when two checks pass. If the IM support
 * flag is not 1, it shows a toast and finishes. If the user is not the meeting host, or both
 * cached passwords (AD and normal login) are empty, a non-cancelable dialog is shown and its
 * button closes the activity. Otherwise FragmentContacts is added to the fragment_contser
 * container.
 */
package cn.priridex.vcpro.im.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.module.home.fragment.FragmentContacts;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;

public class MyInvitationActivity2 extends FragmentActivity {
    public TextView tvContactsSelected, tvContactsCalling;
    public LinearLayout llbottom;


    FragmentTransaction fragmentTransaction;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinvitation);

        // The early return leaves fragmentTransaction null, and onDestroy guards against exactly
        // that case.
        if (UserCache.getInstance().getIsSupportIm() != 1) {
             ToastUtil.show( getResources().getString(R.string.contacts_permission_nologin));
            finish();
            return;
        }


        llbottom = (LinearLayout) findViewById(R.id.llbottom);
        tvContactsSelected = (TextView) findViewById(R.id.tvContactsSelected);
        tvContactsCalling = (TextView) findViewById(R.id.tvContactsCalling);


        // The transaction is started before the host decision but committed only when the fragment
        // is added; the dialog branch never commits it.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //判断是否是会主
        if (!BizVideoService.getInstance(this).isMeetingHost() || (TextUtils.isEmpty(UserCache.getInstance().getAdLoginPassword()) && TextUtils.isEmpty(UserCache.getInstance().getLoginPassword()))) {
            final Dialog dialog = new Dialog(this, R.style.MyDialog);
            dialog.setContentView(R.layout.public_dialog_bad_network);
            TextView dialogMessage = (TextView) dialog.getWindow().findViewById(R.id.dialog_msg);
            Button dialogNegative = (Button) dialog.getWindow().findViewById(R.id.dialog_sure);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);//设置Dialog的背景
            dialogMessage.setText(getResources().getString(R.string.contacts_permission));
            // With cancel disabled, the dialog's single button is the only exit, and it ends the
            // activity together with the dialog.
            dialog.setCancelable(false);
            dialog.show();
            dialogNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                    finish();

                }
            });

        } else {

            fragmentTransaction.add(R.id.fragment_contser, new FragmentContacts()).commit();
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragmentTransaction != null) {
            fragmentTransaction.remove(new FragmentContacts());
        }

    }
}
