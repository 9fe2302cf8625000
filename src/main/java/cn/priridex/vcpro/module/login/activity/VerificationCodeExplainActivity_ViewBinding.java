/*
 * Binds the five TextView fields of VerificationCodeExplainActivity to views in its layout by id,
 * and clears them again in unbind. No click listeners are set up here; the activity attaches its
 * own back handler.
 */
package cn.priridex.vcpro.module.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class VerificationCodeExplainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VerificationCodeExplainActivity target;

    public VerificationCodeExplainActivity_ViewBinding(VerificationCodeExplainActivity target) {
        // The lookup root is the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public VerificationCodeExplainActivity_ViewBinding(VerificationCodeExplainActivity target, View source) {
        super(target, source.getContext());
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView.
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", TextView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_save = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolbar_save'", TextView.class);
        target.tv_copywriting = Utils.findRequiredViewAsType(source, R.id.tv_copywriting, "field 'tv_copywriting'", TextView.class);
        target.tv_cant_code = Utils.findRequiredViewAsType(source, R.id.tv_cant_code, "field 'tv_cant_code'", TextView.class);
    }

    @Override
    public void unbind() {
        VerificationCodeExplainActivity target = this.target;
        // A second unbind throws, because target was already set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar_back = null;
        target.toolbar_title = null;
        target.toolbar_save = null;
        target.tv_copywriting = null;
        target.tv_cant_code = null;

        super.unbind();
    }
}
