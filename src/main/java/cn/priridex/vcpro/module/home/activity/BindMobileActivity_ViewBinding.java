/*
 * Connects BindMobileActivity's seven view fields to the views with matching ids through
 * ButterKnife's Utils lookups, and clears them again in unbind. The one-argument constructor
 * searches the window's decor view; the two-argument one takes any root view and passes its
 * context to BaseActivity_ViewBinding. A missing view, or one of another type, makes the lookup
 * throw with a message naming the field.
 */
package cn.priridex.vcpro.module.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class BindMobileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so that unbind can null the fields; set to null by the first unbind.
   */
  private BindMobileActivity target;

  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(BindMobileActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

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
    BindMobileActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_back = null;
    target.toolbar_title = null;
    target.toolbar_save = null;
    target.tv_copywriting = null;
    target.spinner_number = null;
    target.et_phone = null;
    target.btn_next = null;

    // The base binding is cleared only after this class's fields.
    super.unbind();
  }
}
