/*
 * Connects the change-password screen's views, click handling and string resources to the
 * activity. Binding looks up the six views, sends clicks on the back and save controls to the same
 * clickEvents method, and copies nine strings out of the resources once. unbind reverses the view
 * and listener parts and leaves the copied strings in place.
 */
package cn.priridex.vcpro.module.setting.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  private View toolBarBackView;

  private View toolBarSaveView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Back and save are first looked up as plain views, so the same object can be cast into the
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'clickEvents'");
    target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
    toolBarBackView = view;
    // The debouncing listener ignores further clicks until it resets on the main thread, so a fast
    // double tap on save triggers one validation pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvents(clicked);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolBarSave' and method 'clickEvents'");
    target.toolBarSave = Utils.castView(view, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
    toolBarSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvents(clicked);
      }
    });
    target.editOriginalPassword = Utils.findRequiredViewAsType(source, R.id.edit_originalPassword, "field 'editOriginalPassword'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editPassword'", EditText.class);
    target.surePassword = Utils.findRequiredViewAsType(source, R.id.edit_sure_password, "field 'surePassword'", EditText.class);

    // Strings are resolved from the source's context at bind time, so they reflect the
    // configuration current then.
    Resources res = source.getContext().getResources();
    target.request_modify_password_success = res.getString(R.string.request_modify_password_success);
    target.request_modify_password_error = res.getString(R.string.request_modify_password_error);
    target.setting_new_password = res.getString(R.string.setting_new_password);
    target.setting_sure_password = res.getString(R.string.setting_sure_password);
    target.editNull = res.getString(R.string.setting_edit_password_null);
    target.sureFalse = res.getString(R.string.setting_edit_password_sure_false);
    target.setting_edit_wrong = res.getString(R.string.setting_edit_password_wrong);
    target.password_limit2 = res.getString(R.string.password_limit2);
    target.reEditPassword = res.getString(R.string.setting_reedit_password);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Bindings are single use: the check above makes a repeated unbind throw.
    this.target = null;

    target.toolBarBack = null;
    target.toolBarTitle = null;
    target.toolBarSave = null;
    target.editOriginalPassword = null;
    target.editPassword = null;
    target.surePassword = null;

    // Detaching the listeners drops their references to the activity, which the anonymous classes
    // hold through the final target parameter.
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
    toolBarSaveView.setOnClickListener(null);
    toolBarSaveView = null;

    super.unbind();
  }
}
