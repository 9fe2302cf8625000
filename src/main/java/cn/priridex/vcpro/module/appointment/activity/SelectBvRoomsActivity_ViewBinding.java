/*
 * Connects SelectBvRoomsActivity to its layout. It finds the recycler view and the three toolbar
 * views by id and stores them in the activity's fields. Clicks on the back and save views go to
 * the activity's onClick through a debouncing listener. unbind clears the fields and removes both
 * listeners, and may only be called once.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class SelectBvRoomsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectBvRoomsActivity target;

  private View toolbarBackView;
  private View toolbarSaveView;

  public SelectBvRoomsActivity_ViewBinding(SelectBvRoomsActivity target) {
    // Searches the whole activity window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectBvRoomsActivity_ViewBinding(final SelectBvRoomsActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Required lookups fail during binding if the layout lacks any of these ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClick'");
    target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", TextView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolbar_save' and method 'onClick'");
    target.toolbar_save = Utils.castView(view, R.id.toolbar_save, "field 'toolbar_save'", TextView.class);
    toolbarSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectBvRoomsActivity target = this.target;
    // A second unbind throws, because the target reference is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar_back = null;
    target.toolbar_title = null;
    target.toolbar_save = null;

    // Taking the listeners off stops the toolbar views from keeping the activity reachable.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarSaveView.setOnClickListener(null);
    toolbarSaveView = null;

    super.unbind();
  }
}
