/*
 * Hosts a FragmentContacts screen for inviting contacts into an existing conference. onCreate
 * reads the "virConfId" and "confNumParties" intent extras and passes them unchanged as the
 * fragment's arguments. It then adds the fragment to the fragment_contactInvitation container.
 */
package cn.priridex.vcpro.im.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import cn.priridex.common.util.SystemUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.home.fragment.FragmentContacts;

public class ContactsInvitationActivity extends FragmentActivity {
    public TextView tvContactsSelected, tvContactsCalling;
    public LinearLayout llbottom;
    private FragmentTransaction fragmentTransaction;
    private String virConfId, confNumParties;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactsinvitation);
        // Tablets may rotate freely; other devices are locked to portrait.
        if (SystemUtil.isTablet(ContactsInvitationActivity.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);//平板不限制方向
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏显示
        }


        // An extra is null when the caller did not supply it, and that null is forwarded into the
        // fragment bundle as is.
        virConfId = getIntent().getStringExtra("virConfId");
        confNumParties = getIntent().getStringExtra("confNumParties");

        llbottom = (LinearLayout) findViewById(R.id.llbottom);
        tvContactsSelected = (TextView) findViewById(R.id.tvContactsSelected);
        tvContactsCalling = (TextView) findViewById(R.id.tvContactsCalling);

        // The transaction is committed once here, after setArguments, so the fragment already
        // holds both values when its own lifecycle starts.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        FragmentContacts fragmentContacts = new FragmentContacts();
        Bundle bundle = new Bundle();
        bundle.putString("virConfId", virConfId);
        bundle.putString("confNumParties", confNumParties);
        fragmentContacts.setArguments(bundle);
        fragmentTransaction.add(R.id.fragment_contactInvitation, fragmentContacts).commit();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragmentTransaction.remove(new FragmentContacts());

    }
}
