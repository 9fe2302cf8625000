/*
 * Wires AddToCaledarActivity to its layout. The constructor looks up each required view, stores it
 * in the activity's fields, attaches a debouncing click listener that forwards to the activity's
 * onClick, and loads the strings from the source context's resources. It keeps its own references
 * to the three clicked views so that unbind can detach their listeners after nulling the
 * activity's fields.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

/**
 * Binds AddToCaledarActivity's views, click handler and strings; unbind releases them once.
 */
public class AddToCaledarActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddToCaledarActivity target;

  private View toolBarBackView;

  private View toolBarSaveView;

  private View turnEventRemindView;

  public AddToCaledarActivity_ViewBinding(AddToCaledarActivity target) {
    // With no source view, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddToCaledarActivity_ViewBinding(final AddToCaledarActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in its message,
    // so a layout without this view fails at bind time.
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
    target.remindShow = Utils.findRequiredViewAsType(source, R.id.event_remind_show, "field 'remindShow'", TextView.class);
    // This row has no field on the activity; only its listener needs it, so just the binding keeps
    // the view.
    view = Utils.findRequiredView(source, R.id.turn_event_remind, "method 'onClick'");
    turnEventRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The strings are read once here, so they follow the locale in effect when binding ran.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.addEvent = res.getString(R.string.appointment_success_add_event);
    target.min10 = res.getString(R.string.remind_time_before_10_min);
    target.day = res.getString(R.string.appointment_cycle_meeting_day);
    target.week = res.getString(R.string.appointment_cycle_meeting_week);
    target.two_week = res.getString(R.string.appointment_cycle_meeting_two_week);
    target.mouth = res.getString(R.string.appointment_cycle_meeting_mouth);
    target.year = res.getString(R.string.appointment_cycle_meeting_year);
  }

  @Override
  public void unbind() {
    AddToCaledarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.toolBarBack = null;
    target.toolBarTitle = null;
    target.toolBarSave = null;
    target.remindShow = null;

    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
    toolBarSaveView.setOnClickListener(null);
    toolBarSaveView = null;
    turnEventRemindView.setOnClickListener(null);
    turnEventRemindView = null;

    super.unbind();
  }
}
