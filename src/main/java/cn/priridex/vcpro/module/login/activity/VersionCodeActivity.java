/*
 * Shows build information as fixed text and lets the user switch the server base URL kept in
 * UserCache. When the screen opens, one of three radio buttons is checked to match the stored URL.
 * Only after that is a listener attached that writes a new URL whenever the selection changes.
 * Tapping the SDK version text shows the version reported by the Zoom SDK at run time.
 */
package cn.priridex.vcpro.module.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.module.common.BaseActivity;

import us.zoom.sdk.ZoomSDK;

public class VersionCodeActivity extends BaseActivity {

    @BindView(R.id.tv_appbuildversion)
    TextView tv_appbuildversion;
    @BindView(R.id.tv_appbuilddate)
    TextView tv_appbuilddate;
    @BindView(R.id.tv_bsdkversion)
    TextView tv_bsdkversion;
    @BindView(R.id.tv_zsdkversion)
    TextView tv_zsdkversion;
    @BindView(R.id.tv_gitbranch)
    TextView tv_gitbranch;
    @BindView(R.id.tv_gitcv)
    TextView tv_gitcv;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.rb_aip)
    RadioButton rb_aip;
    @BindView(R.id.rb_release)
    RadioButton rb_release;
    @BindView(R.id.rb_release1)
    RadioButton rb_release1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_information);
        initLogic();
        // Called after initLogic, so the setChecked calls there run before any listener exists and
        // do not overwrite the stored URL.
        onClick();
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        // These are string literals, not values read from the build.
        tv_appbuildversion.setText("2.9.5 build");
        tv_appbuilddate.setText("2021-4-13 17:00");
        tv_bsdkversion.setText("5.2.1");
        tv_zsdkversion.setText("v5.5.1.1316");
        tv_gitbranch.setText("release-2.9.5");
        tv_gitcv.setText("8d1b701f");
        // "api" is tested before "release1", so a URL containing both selects rb_aip. A null or
        // empty URL falls to rb_release without anything being written back to UserCache.
        String baseUrl = UserCache.getInstance().getBaseUrl();
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.contains("api")) {
            rb_aip.setChecked(true);
        } else if (!TextUtils.isEmpty(baseUrl) && baseUrl.contains("release1")) {
            rb_release1.setChecked(true);
        } else {
            rb_release.setChecked(true);
        }
    }

    private void onClick() {
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_zsdkversion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the version the SDK reports, which can differ from the fixed label text.
                ToastUtil.showLong(ZoomSDK.getInstance().getVersion(VersionCodeActivity.this) + "");
            }
        });
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the three known ids change the URL; any other id leaves it unchanged, but
                // the toast below still appears.
                switch (checkedId) {
                    case R.id.rb_release:
                        UserCache.getInstance().setBaseUrl("https://release.videoconf.example");
                        break;
                    case R.id.rb_release1:
                        UserCache.getInstance().setBaseUrl("https://release1.videoconf.example");
                        break;
                    case R.id.rb_aip:
                        UserCache.getInstance().setBaseUrl("https://api.videoconf.example");
                        break;
                }
                // Reads the value back from UserCache, so the toast shows what is actually stored.
                ToastUtil.show(UserCache.getInstance().getBaseUrl());
            }
        });
    }
}
