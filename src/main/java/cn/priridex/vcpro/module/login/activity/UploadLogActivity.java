/*
 * Lets the user send a written report together with one of the app's log files. A dialog lists the
 * files and stores the chosen name in logTime and its index in selectId. The upload button checks
 * that all three fields are filled, then hands the text and a File under the external "prologs"
 * directory to the presenter. The presenter answers through uploadLogisSuccessed. Four panels
 * (form, loading, success, fail) are shown or hidden to mark each stage, and either confirm button
 * returns to the form.
 */
package cn.priridex.vcpro.module.login.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.login.presenter.UploadLogPresenter;
import cn.priridex.vcpro.module.login.presenter.UploadLogView;

import java.io.File;
import java.util.List;

/**
 * @Description 上传日志
 */

public class UploadLogActivity extends BaseActivity implements UploadLogView {
    /**
     * Request code passed to requestPermissions in verifyStoragePermissions.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, even though the check below tests only
     * write access.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    @BindView(R.id.toolbar_back)
    TextView toolbar_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_save)
    TextView toolbar_save;
    @BindView(R.id.logContent)
    EditText logContent;
    @BindView(R.id.logTime)
    TextView logTime;
    @BindView(R.id.logContact)
    EditText logContact;
    @BindView(R.id.logUpload)
    Button logUpload;
    @BindView(R.id.viewMain)
    LinearLayout viewMain;
    @BindView(R.id.viewLoading)
    LinearLayout viewLoading;
    @BindView(R.id.viewSuccess)
    LinearLayout viewSuccess;
    @BindView(R.id.viewFail)
    LinearLayout viewFail;
    @BindView(R.id.sureSuccess)
    Button sureSuccess;
    @BindView(R.id.sureFail)
    Button sureFail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Built with this activity as its view, so upload results come back through
     * uploadLogisSuccessed.
     */
    UploadLogPresenter presenter = new UploadLogPresenter(this);

    /**
     * Index into the list from getAppLogFiles that the dialog last chose; it stays 0 until the
     * user picks an entry.
     */
    private int selectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadlog);
        // Called after setContentView, so the layout's views exist before initView sets them up.
        initLogic();
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        initView();
        mOnClick();
    }

    private void initView() {
        toolbar_back.setText("");
        toolbar_title.setText(getResources().getString(R.string.upload_log));
        toolbar_save.setVisibility(View.GONE);

    }

    /**
     * A single handler serves all five clickable views and picks the branch by view id.
     */
    @OnClick({R.id.toolbar_back, R.id.logUpload, R.id.sureSuccess, R.id.sureFail, R.id.logTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.logUpload:
                // Each of the three fields must be non-empty; otherwise a toast is shown and the
                // form stays visible.
                if (TextUtils.isEmpty(logContent.getText().toString()) ||
                        TextUtils.isEmpty(logTime.getText().toString()) ||
                        TextUtils.isEmpty(logContact.getText().toString())) {
                    ToastUtil.showLong(getResources().getString(R.string.upload_log_please_input));
                } else {
                    // The form is replaced by the loading panel at 20% progress before the request
                    // starts.
                    viewMain.setVisibility(View.GONE);
                    viewLoading.setVisibility(View.VISIBLE);
                    progressBar.setProgress(20);
                    // The file list is fetched again here, and selectId indexes into it. For
                    // example, with files ["a.log", "b.log"] and the second picked, selectId is 1
                    // and the path ends in prologs/b.log.
                    presenter.uploadUserLog(logContent.getText().toString(), logTime.getText().toString()
                            , logContact.getText().toString(), new File(getExternalFilesDir("prologs").getAbsolutePath() + File.separator + LogutilGeorge.getAppLogFiles(this).get(selectId)));
                }
                break;
            // Both confirm buttons make the same reset back to the form, so the user can edit and
            // upload again.
            case R.id.sureSuccess:
                viewMain.setVisibility(View.VISIBLE);
                viewLoading.setVisibility(View.GONE);
                viewSuccess.setVisibility(View.GONE);
                viewFail.setVisibility(View.GONE);
                break;
            case R.id.sureFail:
                viewMain.setVisibility(View.VISIBLE);
                viewLoading.setVisibility(View.GONE);
                viewSuccess.setVisibility(View.GONE);
                viewFail.setVisibility(View.GONE);
                break;
            case R.id.logTime:
                // The list is read on every tap, so the dialog shows the files present at that
                // moment.
                List<String> appLogFiles = LogutilGeorge.getAppLogFiles(this);

                AlertDialog build = new AlertDialog.Builder(this)
                        .setTitle("请选择日志文件")
                        .setItems(appLogFiles.toArray(new String[appLogFiles.size()]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Keeps the shown name and the index together; the index is what
                                // the upload branch uses.
                                logTime.setText(appLogFiles.get(which));
                                selectId = which;
                            }
                        })
                        .create();
                build.show();
                break;
        }
    }

    /**
     * 申请存储空间权限
     */
    public static void verifyStoragePermissions(Activity activity) {
        try {
            // Only write permission is checked; if it is missing, both permissions are requested
            // and the answer arrives asynchronously.
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the caller carries on without the
            // permission.
            e.printStackTrace();
        }
    }

    private void mOnClick() {

    }

    /**
     * Success waits 1000 ms before filling the bar to 100 and showing the success panel, while
     * failure switches panels at once; in both cases the form stays hidden until a confirm button
     * is tapped.
     */
    @Override
    public void uploadLogisSuccessed(boolean isSuccessed) {
        if (isSuccessed) {

            // The Handler posts to the looper of the thread that calls this method.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    progressBar.setProgress(100);
                    viewLoading.setVisibility(View.GONE);
                    viewSuccess.setVisibility(View.VISIBLE);
                }
            }, 1000);

        } else {
            viewLoading.setVisibility(View.GONE);
            viewFail.setVisibility(View.VISIBLE);
        }

    }
}
