/*
 * Looks up each view that the password-recovery screen declares with @BindView and assigns it to
 * the matching field, then sets those fields back to null on unbind.
 */
package cn.priridex.vcpro.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class RetrievePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RetrievePasswordActivity target;

  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Each lookup requires a view with that id and type under source; if one is missing or of
    // another type the call fails, and the quoted field name identifies which one.
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_save = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolbar_save'", TextView.class);
    target.tv_copywriting = Utils.findRequiredViewAsType(source, R.id.tv_copywriting, "field 'tv_copywriting'", TextView.class);
    target.spinner_number = Utils.findRequiredViewAsType(source, R.id.spinner_number, "field 'spinner_number'", Spinner.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws
    // instead of running again.
    this.target = null;

    target.toolbar_back = null;
    target.toolbar_title = null;
    target.toolbar_save = null;
    target.tv_copywriting = null;
    target.spinner_number = null;
    target.et_phone = null;
    target.btn_next = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}
