/*
 * Connects RoomsListActivity to its layout. It finds the toolbar, calendar and list views by id
 * and stores them in the activity's fields. It copies three string resources into the activity,
 * and sends clicks on the back and save buttons to the activity's onClick through a debouncing
 * listener. unbind reverses all of this and may be called once.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.xList.XListView;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

import com.pelroto.weekcalendar.view.WeekCalendar;

public class RoomsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RoomsListActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View toolBarBackView;
  private View toolBarSaveView;

  public RoomsListActivity_ViewBinding(RoomsListActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RoomsListActivity_ViewBinding(final RoomsListActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // A missing view for any of these ids makes binding fail here, so the layout must contain all
    // of them.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'onClick'");
    target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
    toolBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolBarSave' and method 'onClick'");
    target.toolBarSave = Utils.castView(view, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
    toolBarSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weekCalendar = Utils.findRequiredViewAsType(source, R.id.week_calendar, "field 'weekCalendar'", WeekCalendar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);

    // Strings are resolved once at binding time from the same context as the views.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.peopleStr = res.getString(R.string.people);
    target.request_rooms_error = res.getString(R.string.request_rooms_error);
    target.request_recomondList_error = res.getString(R.string.request_recomondList_error);
  }

  @Override
  public void unbind() {
    RoomsListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarBack = null;
    target.toolBarTitle = null;
    target.toolBarSave = null;
    target.weekCalendar = null;
    target.listView = null;

    // Removing the click listeners stops the views from holding on to the activity through the
    // anonymous listeners.
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
    toolBarSaveView.setOnClickListener(null);
    toolBarSaveView = null;

    super.unbind();
  }
}
