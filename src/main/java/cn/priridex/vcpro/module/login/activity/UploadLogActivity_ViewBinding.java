/*
 * Connects UploadLogActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each view by id under a root view, casts it to the field's type, and writes it
 * into the activity's package-private fields. The five clickable views get listeners that forward
 * to the activity's onClick. unbind later reverses all of this, and a second call is rejected.
 */
package cn.priridex.vcpro.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class UploadLogActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; a null value means the bindings are already gone.
     */
    private UploadLogActivity target;

    /**
     * Kept only so that unbind can detach the click listeners from these five views.
     */
    private View viewToolbarBack;
    private View viewLogUpload;
    private View viewSureSuccess;
    private View viewSureFail;
    private View viewLogTime;

    public UploadLogActivity_ViewBinding(UploadLogActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public UploadLogActivity_ViewBinding(final UploadLogActivity target, View source) {
        // The base binding receives the target and the context taken from the root view.
        super(target, source.getContext());
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClick'");
        target.toolbar_back = (TextView) Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", TextView.class);
        viewToolbarBack = view;
        // Butterknife's DebouncingOnClickListener ignores repeated clicks that arrive in quick
        // succession before passing one on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed along so the activity's switch on its id chooses the
                // action.
                target.onClick(clicked);
            }
        });
        // Views without a click handler are looked up and cast in one call.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_save = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolbar_save'", TextView.class);
        target.logContent = Utils.findRequiredViewAsType(source, R.id.logContent, "field 'logContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.logTime, "field 'logTime' and method 'onClick'");
        target.logTime = (TextView) Utils.castView(view, R.id.logTime, "field 'logTime'", TextView.class);
        viewLogTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.logContact = Utils.findRequiredViewAsType(source, R.id.logContact, "field 'logContact'", EditText.class);
        view = Utils.findRequiredView(source, R.id.logUpload, "field 'logUpload' and method 'onClick'");
        target.logUpload = (Button) Utils.castView(view, R.id.logUpload, "field 'logUpload'", Button.class);
        viewLogUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.viewMain, "field 'viewMain'", LinearLayout.class);
        target.viewLoading = Utils.findRequiredViewAsType(source, R.id.viewLoading, "field 'viewLoading'", LinearLayout.class);
        target.viewSuccess = Utils.findRequiredViewAsType(source, R.id.viewSuccess, "field 'viewSuccess'", LinearLayout.class);
        target.viewFail = Utils.findRequiredViewAsType(source, R.id.viewFail, "field 'viewFail'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sureSuccess, "field 'sureSuccess' and method 'onClick'");
        target.sureSuccess = Utils.castView(view, R.id.sureSuccess, "field 'sureSuccess'", Button.class);
        viewSureSuccess = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sureFail, "field 'sureFail' and method 'onClick'");
        target.sureFail = Utils.castView(view, R.id.sureFail, "field 'sureFail'", Button.class);
        viewSureFail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        UploadLogActivity target = this.target;
        // A second unbind fails here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared first, so any later call hits the check above.
        this.target = null;

        target.toolbar_back = null;
        target.toolbar_title = null;
        target.toolbar_save = null;
        target.logContent = null;
        target.logTime = null;
        target.logContact = null;
        target.logUpload = null;
        target.viewMain = null;
        target.viewLoading = null;
        target.viewSuccess = null;
        target.viewFail = null;
        target.sureSuccess = null;
        target.sureFail = null;
        target.progressBar = null;

        // Removing the listeners drops the views' references back to the activity through the
        // forwarding listeners.
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
        viewLogTime.setOnClickListener(null);
        viewLogTime = null;
        viewLogUpload.setOnClickListener(null);
        viewLogUpload = null;
        viewSureSuccess.setOnClickListener(null);
        viewSureSuccess = null;
        viewSureFail.setOnClickListener(null);
        viewSureFail = null;

        // The base class cleans up last, after this class's own fields.
        super.unbind();
    }
}
