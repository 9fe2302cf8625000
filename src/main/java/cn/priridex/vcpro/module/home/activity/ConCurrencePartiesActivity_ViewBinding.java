/*
 * Binds ConCurrencePartiesActivity's four view fields with ButterKnife's Utils lookups. For the
 * back and save views it also attaches DebouncingOnClickListener instances that forward to
 * target.clickEvents. Those two views are kept in fields so that unbind can detach their listeners
 * after nulling the activity's fields. The one-argument constructor searches the window's decor
 * view; the other takes any root view.
 */
package cn.priridex.vcpro.module.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class ConCurrencePartiesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConCurrencePartiesActivity target;

  private View toolBarBackView;

  private View toolBarSaveView;

  public ConCurrencePartiesActivity_ViewBinding(ConCurrencePartiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call clickEvents on it.
   */
  public ConCurrencePartiesActivity_ViewBinding(final ConCurrencePartiesActivity target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // The failure message names both the field and the method, because this view serves both.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'clickEvents'");
    target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
    toolBarBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled.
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
    target.et_selectParties = Utils.findRequiredViewAsType(source, R.id.et_selectParties, "field 'et_selectParties'", EditText.class);
  }

  @Override
  public void unbind() {
    ConCurrencePartiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarBack = null;
    target.toolBarTitle = null;
    target.toolBarSave = null;
    target.et_selectParties = null;

    // Removing the listeners stops these views from calling clickEvents on the unbound activity.
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
    toolBarSaveView.setOnClickListener(null);
    toolBarSaveView = null;

    super.unbind();
  }
}
