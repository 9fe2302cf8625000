/*
 * Binds the activity's toolbar back, title and save text views and its rooms list to its fields,
 * and sends clicks on back and save to the activity's clickEvents with the clicked view. The
 * constructor does every lookup at once. unbind may run only once: it clears the activity's fields
 * and both click listeners, then unbinds the base binding.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class StartEarlyTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StartEarlyTimeActivity target;

  /**
   * Kept so unbind can remove the click listener set on the toolbar_back view.
   */
  private View view2131231329;

  private View view2131231328;

  public StartEarlyTimeActivity_ViewBinding(StartEarlyTimeActivity target) {
    // With no source view given, lookups search the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public StartEarlyTimeActivity_ViewBinding(final StartEarlyTimeActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, so a layout without
    // this id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'clickEvents'");
    target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvents(p0);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolBarSave' and method 'clickEvents'");
    target.toolBarSave = Utils.castView(view, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
    view2131231328 = view;
    // The save view gets its own listener but calls the same clickEvents, so the activity tells
    // the two apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvents(p0);
      }
    });
    target.roomListView = Utils.findRequiredViewAsType(source, R.id.rooms_parties_list, "field 'roomListView'", ListView.class);
  }

  @Override
  public void unbind() {
    StartEarlyTimeActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here before anything is
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarBack = null;
    target.toolBarTitle = null;
    target.toolBarSave = null;
    target.roomListView = null;

    view2131231329.setOnClickListener(null);
    view2131231329 = null;
    view2131231328.setOnClickListener(null);
    view2131231328 = null;

    super.unbind();
  }
}
