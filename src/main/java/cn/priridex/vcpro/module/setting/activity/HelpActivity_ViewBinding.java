/*
 * Binds HelpActivity to its layout the way ButterKnife generates bindings. Required views are
 * looked up by id and cast into the activity's fields, and the back and save views forward clicks
 * to clickEvents through debouncing listeners. Six string fields are loaded from resources. unbind
 * clears those fields and listeners and throws if called a second time, because the target
 * reference is nulled on the first call.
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

public class HelpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpActivity target;

  private View toolBarBackView;

  private View toolBarSaveView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // Searches from the window's decor view, so it must run after setContentView has installed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Required lookups throw at bind time if the layout lacks the id, so a layout change that
    // drops a view fails immediately.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'clickEvents'");
    target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
    toolBarBackView = view;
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
    // The two input fields get no click handling here; their focus listeners are attached by
    // initLogic.
    target.contactInformation = Utils.findRequiredViewAsType(source, R.id.edit_contact_information, "field 'contactInformation'", EditText.class);
    target.feedBackMsg = Utils.findRequiredViewAsType(source, R.id.feed_back_msg, "field 'feedBackMsg'", EditText.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.request_send_info_error = res.getString(R.string.request_send_info_error);
    target.request_send_info_success = res.getString(R.string.request_send_info_success);
    target.getRequest_send_info_Service = res.getString(R.string.request_send_info_service);
    target.getRequest_send_info_edit_null = res.getString(R.string.request_send_info_editNull);
    target.setting_edit_contact_information = res.getString(R.string.setting_edit_contact_information);
    target.setting_edit_proposal = res.getString(R.string.setting_edit_proposal);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarBack = null;
    target.toolBarTitle = null;
    target.toolBarSave = null;
    target.contactInformation = null;
    target.feedBackMsg = null;

    // Removing the listeners releases the activity reference each one holds.
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
    toolBarSaveView.setOnClickListener(null);
    toolBarSaveView = null;

    super.unbind();
  }
}
