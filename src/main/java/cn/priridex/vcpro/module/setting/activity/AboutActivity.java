/*
 * Settings "About" screen: shows the installed version and an optional privacy-policy link, and
 * opens log upload after a long press. When version checks are enabled, AboutPresenter checks the
 * server for an update. If one is found, showUpdateSuccess swaps the "no update" row for a "new
 * version" row. Tapping that row opens a dialog built from the presenter's VersionModel, and
 * confirming with flag 1 opens the model's download URL in a browser.
 */
package cn.priridex.vcpro.module.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.interfaces.DialogUpdateClickListener;
import cn.priridex.vcpro.common.util.LocalUtil;
import cn.priridex.vcpro.common.view.LongClickUtils;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.constant.CustomController;
import cn.priridex.vcpro.model.VersionModel;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.login.activity.UploadLogActivity;
import cn.priridex.vcpro.module.setting.presenter.AboutPresenter;
import cn.priridex.vcpro.module.setting.presenter.AboutView;

import com.bramezo.sdk.util.MDMUtils;
import com.zhy.http.okhttp.OkHttpUtils;

public class AboutActivity extends BaseActivity implements AboutView, DialogUpdateClickListener {
    /**
     * Created when the field is initialised, with this activity as its view, so it exists before
     * onCreate runs.
     */
    private AboutPresenter presenter = new AboutPresenter(this);
    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    @BindView(R.id.version_code)
    TextView versionCode;
    @BindView(R.id.privacy_policy)
    TextView privacy_policy;
    @BindView(R.id.no_update)
    RelativeLayout no_update;
    @BindView(R.id.new_version_update)
    RelativeLayout new_update;
    @BindView(R.id.new_version_code)
    TextView newVersionCode;
    @BindView(R.id.version_background)
    ImageView version_background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // initLogic runs before mOnClick, so the toolbar text, the visibility of each row and the
        // update check are set up before the long-press handler is attached.
        initLogic();
        mOnClick();
    }

    private void mOnClick() {
        // Holding the version image for 5000 ms opens UploadLogActivity; returning true consumes
        // the long click.
        LongClickUtils.setLongClick(new Handler(), version_background, 5000, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //上传日志
                startActivity(new Intent(AboutActivity.this, UploadLogActivity.class));
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttp requests tagged with AboutPresenter's class name, so a late update check
        // does not call back into a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(AboutPresenter.class.getName());
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        toolBarBack.setText(getText(R.string.setting));
        toolBarTitle.setText(getText(R.string.setting_about));
        toolBarSave.setVisibility(View.GONE);
        // The new-version row stays hidden until showUpdateSuccess reveals it.
        new_update.setVisibility(View.GONE);
        //获取应用的版本号
        versionCode.setText(getString(R.string.hint_login_version)+getVersion());
        //版本更新
        if (CustomController.Companion.getVersionUpdate()) {
            // Sends only the text after the first "V": "V2.3.1" becomes "2.3.1". Without a "V",
            // indexOf gives -1, so substring(0) sends the whole string.
            presenter.checkUpdate(getVersion().substring(getVersion().indexOf("V") + 1));
        }
        // The privacy-policy link is shown only when the build's CustomController enables the
        // first-run dialog.
        if (CustomController.Companion.getFirstDialog()) {
            privacy_policy.setVisibility(View.VISIBLE);
        } else {
            privacy_policy.setVisibility(View.GONE);
        }
        privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(getResources().getString(R.string.privacy_policy_url)));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            }
        });
    }

    @Override
    public String getVersion() {
        return MDMUtils.getVersion(getApplicationContext(), getPackageName());
    }

    @Override
    public String checkUpdateError() {
        // Always returns null, so this screen supplies no error text for a failed check.
        return null;
    }

    @Override
    public void showUpdateSuccess(VersionModel model) {
        no_update.setVisibility(View.GONE);
        new_update.setVisibility(View.VISIBLE);
        // The view adds the "V" prefix back to the bare version id from the model.
        newVersionCode.setText("V" + model.getNewVersionId());
    }

    @OnClick({R.id.toolbar_back, R.id.new_version_update})
    public void clickEvents(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.new_version_update:
                // Flag 1 tells clickYes this dialog is for an update. The title and message use
                // the Chinese fields when the locale is Chinese and the EN fields otherwise.
                DialogUtil.updateVersion(this, 1, this,
                        LocalUtil.isLanguageZH() ? presenter.getVersionModel().getUpdatetitle() : presenter.getVersionModel().getUpdatetitleEN(),
                        LocalUtil.isLanguageZH() ? presenter.getVersionModel().getUpdateMessage() : presenter.getVersionModel().getUpdateMessageEN());
                break;
        }
    }

    @Override
    public void clickYes(int flag) {
        // Only flag 1 opens the update URL; other flags do nothing here.
        if (flag == 1) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(presenter.getVersionModel().getUpdateUrl()));
            startActivity(intent);
        }
    }
}
