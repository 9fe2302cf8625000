/*
 * Connects ChangeUserNameActivity to its layout in ButterKnife's generated style. The constructor
 * looks up each required view by id, casts it into the activity's fields, routes clicks on the
 * back and save views to clickEvents, and fills the string fields from resources. unbind reverses
 * this by clearing the fields and click listeners, and works only once, since a second call
 * throws.
 */
package cn.priridex.vcpro.module.setting.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class ChangeUserNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeUserNameActivity target;

  private View toolBarBackView;

  private View toolBarSaveView;

  public ChangeUserNameActivity_ViewBinding(ChangeUserNameActivity target) {
    // Uses the window's decor view as the search root, so it has to run after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserNameActivity_ViewBinding(final ChangeUserNameActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the layout, so a missing view fails at
    // bind time rather than later as a null field.
    target.edit_change_name = Utils.findRequiredViewAsType(source, R.id.edit_change_name, "field 'edit_change_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'clickEvents'");
    target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
    toolBarBackView = view;
    // The debouncing listener filters rapid repeat clicks before they reach clickEvents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvents(p0);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolBarSave' and method 'clickEvents'");
    target.toolBarSave = Utils.castView(view, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
    toolBarSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvents(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are read once here from the current resources, so they follow the locale in effect
    // at bind time.
    target.request_modify_userInfo_success = res.getString(R.string.request_modify_userInfo_success);
    target.request_modify_userinfo_error = res.getString(R.string.request_modify_userinfo_error);
    target.request_change_name_length = res.getString(R.string.request_change_nick_name_length);
    target.request_change_email_length = res.getString(R.string.request_change_email_length);
    target.back = res.getString(R.string.back);
    target.userMessage = res.getString(R.string.setting_user_message);
  }

  @Override
  public void unbind() {
    ChangeUserNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_change_name = null;
    target.toolBarBack = null;
    target.toolBarTitle = null;
    target.toolBarSave = null;

    // Detaching the click listeners drops the references they hold to the activity.
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
    toolBarSaveView.setOnClickListener(null);
    toolBarSaveView = null;

    super.unbind();
  }
}
