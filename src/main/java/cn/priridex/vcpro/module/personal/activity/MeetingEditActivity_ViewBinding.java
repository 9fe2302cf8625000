/*
 * Connects a MeetingEditActivity's layout to its fields: each required view is looked up by id,
 * cast and stored on the activity, thirteen clickable views also get a debounced listener that
 * forwards to goSubPage, and nine strings are read from resources. The binding keeps the activity
 * in target and each clickable view in its own field so that unbind can undo both sides. unbind
 * clears the view fields it set on the activity (the strings stay), detaches every listener, then
 * lets BaseActivity_ViewBinding release its part, and a second call throws. A missing id or a view
 * of the wrong type fails at bind time, so the layout must already be in place.
 */
package cn.priridex.vcpro.module.personal.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds MeetingEditActivity's views, its goSubPage clicks and its strings; unbind releases them
 * once.
 */
public class MeetingEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what makes a second unbind
   * throw.
   */
  private MeetingEditActivity target;

  /**
   * This and the twelve View fields below hold the views that received click listeners, so unbind
   * can detach those listeners even though the activity's own fields are cleared first.
   */
  private View toolbarBackView;

  private View toolbarSaveView;

  private View editTextDateView;

  private View editTextTimeView;

  private View editTextDurationHourView;

  private View editTextDurationMinutesView;

  private View tvShowHideView;

  private View turnChangeTimeZoneView;

  private View turnRoomPartiesView;

  private View rlConurrenceSetconfpartiesView;

  private View rlEarlyTimeView;

  /**
   * turn_host_password and turn_change_name have no field on the activity, so this and
   * turnChangeNameView are the only references the binding keeps to them.
   */
  private View turnHostPasswordView;

  private View turnChangeNameView;

  /**
   * Binds against the window's decor view, so it is meant to be called after the activity's
   * content view is set; before that the required ids are not found and binding throws.
   */
  public MeetingEditActivity_ViewBinding(MeetingEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetingEditActivity_ViewBinding(final MeetingEditActivity target, View source) {
    // The base binding gets only the context, not the view tree; this class handles every view in
    // the edit screen itself.
    super(target, source.getContext());

    this.target = target;

    View view;
    // The description string only appears in the exception message if the id is absent, naming
    // both the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'goSubPage'");
    // castView checks the found view against TextView and throws with the same kind of message if
    // the layout uses another type.
    target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
    // Kept so unbind can remove this listener later; the activity's toolBarBack field alone would
    // be null by then.
    toolbarBackView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before it re-enables
    // itself, which keeps a fast double tap from running goSubPage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the thirteen listeners calls the same goSubPage, so the activity can tell them
        // apart only by the view passed here.
        target.goSubPage(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step; it is used for views that need a field
    // but no click listener, so nothing is stored on the binding for them.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolBarSave' and method 'goSubPage'");
    target.toolBarSave = Utils.castView(view, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
    toolbarSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    target.conf_Name = Utils.findRequiredViewAsType(source, R.id.conf_name, "field 'conf_Name'", TextView.class);
    target.conf_password = Utils.findRequiredViewAsType(source, R.id.conf_password, "field 'conf_password'", TextView.class);
    // The date, time and duration EditTexts are wired to goSubPage the same way as the toolbar
    // buttons, so taps on them go through the activity's click handling.
    view = Utils.findRequiredView(source, R.id.editText_date, "field 'editTextDate' and method 'goSubPage'");
    target.editTextDate = Utils.castView(view, R.id.editText_date, "field 'editTextDate'", EditText.class);
    editTextDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_time, "field 'editTextTime' and method 'goSubPage'");
    target.editTextTime = Utils.castView(view, R.id.editText_time, "field 'editTextTime'", EditText.class);
    editTextTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    // The id editText_duration_hour is stored in the editTextHours field; the id and field names
    // differ, and the error description uses the field name.
    view = Utils.findRequiredView(source, R.id.editText_duration_hour, "field 'editTextHours' and method 'goSubPage'");
    target.editTextHours = Utils.castView(view, R.id.editText_duration_hour, "field 'editTextHours'", EditText.class);
    editTextDurationHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_duration_minutes, "field 'editTextMinutes' and method 'goSubPage'");
    target.editTextMinutes = Utils.castView(view, R.id.editText_duration_minutes, "field 'editTextMinutes'", EditText.class);
    editTextDurationMinutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    // From here to ll_duration only fields are bound; all of these views must exist in the layout
    // or the constructor throws before reaching the strings.
    target.hostVideoOpen = Utils.findRequiredViewAsType(source, R.id.sb_host_video_open, "field 'hostVideoOpen'", SwitchButton.class);
    target.particpantsVideoOpen = Utils.findRequiredViewAsType(source, R.id.sb_participants_video_open, "field 'particpantsVideoOpen'", SwitchButton.class);
    target.ll_livecompany = Utils.findRequiredViewAsType(source, R.id.ll_livecompany, "field 'll_livecompany'", LinearLayout.class);
    target.cb_livecompany = Utils.findRequiredViewAsType(source, R.id.cb_livecompany, "field 'cb_livecompany'", CheckBox.class);
    target.ll_livediytuiliu = Utils.findRequiredViewAsType(source, R.id.ll_livediytuiliu, "field 'll_livediytuiliu'", LinearLayout.class);
    target.cb_livediytuiliu = Utils.findRequiredViewAsType(source, R.id.cb_livediytuiliu, "field 'cb_livediytuiliu'", CheckBox.class);
    target.ll_livediytuiliudata = Utils.findRequiredViewAsType(source, R.id.ll_livediytuiliudata, "field 'll_livediytuiliudata'", LinearLayout.class);
    target.et_videoStreamUrl = Utils.findRequiredViewAsType(source, R.id.et_videoStreamUrl, "field 'et_videoStreamUrl'", EditText.class);
    target.et_videoStreamSecretKey = Utils.findRequiredViewAsType(source, R.id.et_videoStreamSecretKey, "field 'et_videoStreamSecretKey'", EditText.class);
    target.et_livingUrl = Utils.findRequiredViewAsType(source, R.id.et_livingUrl, "field 'et_livingUrl'", EditText.class);
    target.frontBeforHost = Utils.findRequiredViewAsType(source, R.id.sb_allow_front_moderator, "field 'frontBeforHost'", SwitchButton.class);
    target.rl_watermark = Utils.findRequiredViewAsType(source, R.id.rl_watermark, "field 'rl_watermark'", RelativeLayout.class);
    target.sb_watermark = Utils.findRequiredViewAsType(source, R.id.sb_watermark, "field 'sb_watermark'", SwitchButton.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.ll_duration = Utils.findRequiredViewAsType(source, R.id.ll_duration, "field 'll_duration'", LinearLayout.class);
    // tv_show_hide is both kept as a field and made clickable, so the activity can change its text
    // or visibility as well as react to taps.
    view = Utils.findRequiredView(source, R.id.tv_show_hide, "field 'tv_show_hide' and method 'goSubPage'");
    target.tv_show_hide = Utils.castView(view, R.id.tv_show_hide, "field 'tv_show_hide'", TextView.class);
    tvShowHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    // The id turn_change_time_zone is a RelativeLayout, so the whole row is the click target and
    // the field is typed RelativeLayout, not TextView.
    view = Utils.findRequiredView(source, R.id.turn_change_time_zone, "field 'turn_Change_time_zone' and method 'goSubPage'");
    target.turn_Change_time_zone = Utils.castView(view, R.id.turn_change_time_zone, "field 'turn_Change_time_zone'", RelativeLayout.class);
    turnChangeTimeZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    target.rl_loginzoom = Utils.findRequiredViewAsType(source, R.id.rl_loginzoom, "field 'rl_loginzoom'", RelativeLayout.class);
    target.sb_loginzoom = Utils.findRequiredViewAsType(source, R.id.sb_loginzoom, "field 'sb_loginzoom'", SwitchButton.class);
    target.turn_cycle_meeting = Utils.findRequiredViewAsType(source, R.id.turn_cycle_meeting, "field 'turn_cycle_meeting'", RelativeLayout.class);
    // The id is turn_room_parties but the field is turn_rooms_parties; the cast message names the
    // field.
    view = Utils.findRequiredView(source, R.id.turn_room_parties, "field 'turn_rooms_parties' and method 'goSubPage'");
    target.turn_rooms_parties = Utils.castView(view, R.id.turn_room_parties, "field 'turn_rooms_parties'", RelativeLayout.class);
    turnRoomPartiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    // The rl_conurrence_setconfparties id is written with the same spelling in the layout, the
    // field and the message, so all three must change together if it is renamed.
    view = Utils.findRequiredView(source, R.id.rl_conurrence_setconfparties, "field 'rl_conurrence_setconfparties' and method 'goSubPage'");
    target.rl_conurrence_setconfparties = Utils.castView(view, R.id.rl_conurrence_setconfparties, "field 'rl_conurrence_setconfparties'", RelativeLayout.class);
    rlConurrenceSetconfpartiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    target.tv_concurrence_confparties = Utils.findRequiredViewAsType(source, R.id.tv_concurrence_confparties, "field 'tv_concurrence_confparties'", TextView.class);
    target.rooms_parties = Utils.findRequiredViewAsType(source, R.id.rooms_parties, "field 'rooms_parties'", TextView.class);
    target.cycleMeetingShow = Utils.findRequiredViewAsType(source, R.id.cycle_meeting_show, "field 'cycleMeetingShow'", TextView.class);
    target.timeZoneShow = Utils.findRequiredViewAsType(source, R.id.time_zones_show, "field 'timeZoneShow'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    // The early-time row is clickable, while tv_earlyTime below only receives its displayed text.
    view = Utils.findRequiredView(source, R.id.rl_earlyTime, "field 'rl_earlyTime' and method 'goSubPage'");
    target.rl_earlyTime = Utils.castView(view, R.id.rl_earlyTime, "field 'rl_earlyTime'", RelativeLayout.class);
    rlEarlyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    target.tv_earlyTime = Utils.findRequiredViewAsType(source, R.id.tv_earlyTime, "field 'tv_earlyTime'", TextView.class);
    target.tvAvailableHours = Utils.findRequiredViewAsType(source, R.id.tvAvailableHours, "field 'tvAvailableHours'", TextView.class);
    target.rlCheckTime = Utils.findRequiredViewAsType(source, R.id.rlCheckTime, "field 'rlCheckTime'", RelativeLayout.class);
    target.rlMaxSelectParties = Utils.findRequiredViewAsType(source, R.id.rlMaxSelectParties, "field 'rlMaxSelectParties'", RelativeLayout.class);
    target.tvMaxParties = Utils.findRequiredViewAsType(source, R.id.tvMaxParties, "field 'tvMaxParties'", TextView.class);
    target.sb_interactivelive = Utils.findRequiredViewAsType(source, R.id.sb_interactivelive, "field 'sb_interactivelive'", SwitchButton.class);
    target.rl_interactivelive = Utils.findRequiredViewAsType(source, R.id.rl_interactivelive, "field 'rl_interactivelive'", RelativeLayout.class);
    target.sb_waitingroom = Utils.findRequiredViewAsType(source, R.id.sb_waitingroom, "field 'sb_waitingroom'", SwitchButton.class);
    target.rl_waitingroom = Utils.findRequiredViewAsType(source, R.id.rl_waitingroom, "field 'rl_waitingroom'", RelativeLayout.class);
    target.rl_interpretation = Utils.findRequiredViewAsType(source, R.id.rl_interpretation, "field 'rl_interpretation'", RelativeLayout.class);
    target.sb_interpretation = Utils.findRequiredViewAsType(source, R.id.sb_interpretation, "field 'sb_interpretation'", SwitchButton.class);
    // Bound for its click only; the description names just the method because no activity field
    // takes this view.
    view = Utils.findRequiredView(source, R.id.turn_host_password, "method 'goSubPage'");
    turnHostPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    // Like turn_host_password, this row sets no activity field, and turnChangeNameView keeps it
    // for unbind.
    view = Utils.findRequiredView(source, R.id.turn_change_name, "method 'goSubPage'");
    turnChangeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });

    // Strings are read once from the context of the bound view tree, so they reflect the resources
    // in effect at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.request_modify_meeting_success = res.getString(R.string.request_modify_meeting_success);
    target.request_modify_meeting_error = res.getString(R.string.request_modify_meeting_error);
    target.request_modify_meeting_conflict = res.getString(R.string.request_modify_meeting_conflict);
    target.request_modify_meeting_no_durations = res.getString(R.string.request_modify_meeting_no_durations);
    target.invalid_time_select_early = res.getString(R.string.invalid_time_select_early);
    target.yes = res.getString(R.string.yes);
    target.no = res.getString(R.string.no);
    // The appointment field takes the personal_list_edit string, so the field name and the
    // resource name do not match.
    target.appointment = res.getString(R.string.personal_list_edit);
    target.optional = res.getString(R.string.optional);
  }

  /**
   * Undoes the constructor in three steps: clears the activity's view fields, detaches the
   * thirteen click listeners, then calls the base unbind.
   */
  @Override
  public void unbind() {
    MeetingEditActivity target = this.target;
    // Guards against a second call: after the first, target is null and this throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding stops referring to the activity even if a
    // later step throws.
    this.target = null;

    // Clearing these fields lets the activity drop its references to views it no longer shows; the
    // string fields are left as they are.
    target.toolBarBack = null;
    target.toolBarTitle = null;
    target.toolBarSave = null;
    target.conf_Name = null;
    target.conf_password = null;
    target.editTextDate = null;
    target.editTextTime = null;
    target.editTextHours = null;
    target.editTextMinutes = null;
    target.hostVideoOpen = null;
    target.particpantsVideoOpen = null;
    target.ll_livecompany = null;
    target.cb_livecompany = null;
    target.ll_livediytuiliu = null;
    target.cb_livediytuiliu = null;
    target.ll_livediytuiliudata = null;
    target.et_videoStreamUrl = null;
    target.et_videoStreamSecretKey = null;
    target.et_livingUrl = null;
    target.frontBeforHost = null;
    target.rl_watermark = null;
    target.sb_watermark = null;
    target.ll_time = null;
    target.ll_duration = null;
    target.tv_show_hide = null;
    target.turn_Change_time_zone = null;
    target.rl_loginzoom = null;
    target.sb_loginzoom = null;
    target.turn_cycle_meeting = null;
    target.turn_rooms_parties = null;
    target.rl_conurrence_setconfparties = null;
    target.tv_concurrence_confparties = null;
    target.rooms_parties = null;
    target.cycleMeetingShow = null;
    target.timeZoneShow = null;
    target.tv_time = null;
    target.tv_duration = null;
    target.rl_earlyTime = null;
    target.tv_earlyTime = null;
    target.tvAvailableHours = null;
    target.rlCheckTime = null;
    target.rlMaxSelectParties = null;
    target.tvMaxParties = null;
    target.sb_interactivelive = null;
    target.rl_interactivelive = null;
    target.sb_waitingroom = null;
    target.rl_waitingroom = null;
    target.rl_interpretation = null;
    target.sb_interpretation = null;

    // Each anonymous listener holds the final target, so removing the listeners also stops the
    // views from keeping the activity alive through them.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarSaveView.setOnClickListener(null);
    toolbarSaveView = null;
    editTextDateView.setOnClickListener(null);
    editTextDateView = null;
    editTextTimeView.setOnClickListener(null);
    editTextTimeView = null;
    editTextDurationHourView.setOnClickListener(null);
    editTextDurationHourView = null;
    editTextDurationMinutesView.setOnClickListener(null);
    editTextDurationMinutesView = null;
    tvShowHideView.setOnClickListener(null);
    tvShowHideView = null;
    turnChangeTimeZoneView.setOnClickListener(null);
    turnChangeTimeZoneView = null;
    turnRoomPartiesView.setOnClickListener(null);
    turnRoomPartiesView = null;
    rlConurrenceSetconfpartiesView.setOnClickListener(null);
    rlConurrenceSetconfpartiesView = null;
    rlEarlyTimeView.setOnClickListener(null);
    rlEarlyTimeView = null;
    turnHostPasswordView.setOnClickListener(null);
    turnHostPasswordView = null;
    turnChangeNameView.setOnClickListener(null);
    turnChangeNameView = null;

    // The base binding is released last, after every view owned by this class has been cleared.
    super.unbind();
  }
}
