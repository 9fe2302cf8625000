/*
 * Binds AvailableTimeActivity's toolbar, spinner, grid and status views by id, and sends clicks on
 * the back and save buttons to clickEvents through debouncing listeners. unbind undoes all of this
 * and may be called only once.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class AvailableTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AvailableTimeActivity target;

  private View toolBarBackView;

  private View toolBarSaveView;

  public AvailableTimeActivity_ViewBinding(AvailableTimeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AvailableTimeActivity_ViewBinding(final AvailableTimeActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'clickEvents'");
    target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
    toolBarBackView = view;
    // Butter Knife's debouncing listener drops a click that follows another too quickly, so save
    // cannot fire twice at once.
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
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.tv_confStatus = Utils.findRequiredViewAsType(source, R.id.tv_confStatus, "field 'tv_confStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AvailableTimeActivity target = this.target;
    // The target is nulled first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarBack = null;
    target.toolBarTitle = null;
    target.toolBarSave = null;
    target.spinner = null;
    target.gridView = null;
    target.tv_confStatus = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
    toolBarSaveView.setOnClickListener(null);
    toolBarSaveView = null;

    super.unbind();
  }
}
