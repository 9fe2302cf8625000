/*
 * Binds the reset password screen's six views and four string resources into a
 * ResetPasswordActivity, and clears the view fields again on unbind. No listeners are attached
 * here, because the activity registers its own watchers and click handler. Strings are read from
 * the root view's context at construction; unbind throws if it is called twice.
 */
package cn.priridex.vcpro.module.login.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class ResetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResetPasswordActivity target;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches the whole window through its decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is missing or the
    // view has a different type.
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_save = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolbar_save'", TextView.class);
    target.et_newpassword = Utils.findRequiredViewAsType(source, R.id.et_newpassword, "field 'et_newpassword'", EditText.class);
    target.et_newpassword_sure = Utils.findRequiredViewAsType(source, R.id.et_newpassword_sure, "field 'et_newpassword_sure'", EditText.class);
    target.btn_accomplish = Utils.findRequiredViewAsType(source, R.id.btn_accomplish, "field 'btn_accomplish'", Button.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // These four values are the strings the activity later hands to its presenter as validation
    // messages.
    target.editNull = res.getString(R.string.setting_edit_password_null);
    target.sureFalse = res.getString(R.string.setting_edit_password_sure_false);
    target.setting_edit_wrong = res.getString(R.string.setting_edit_password_wrong);
    target.password_limit2 = res.getString(R.string.password_limit2);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind is refused here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six view fields are nulled; the four strings remain set on the activity.
    target.toolbar_back = null;
    target.toolbar_title = null;
    target.toolbar_save = null;
    target.et_newpassword = null;
    target.et_newpassword_sure = null;
    target.btn_accomplish = null;

    // The base class's bindings are released after this class's own.
    super.unbind();
  }
}
