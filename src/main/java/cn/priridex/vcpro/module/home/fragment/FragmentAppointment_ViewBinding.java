/*
 * Binds the views and string resources of a meeting-appointment screen into a FragmentAppointment,
 * using ButterKnife's helpers. The constructor finds each required view in the source hierarchy by
 * resource id, casts it to the declared widget type and stores it on the target's fields. Each
 * clickable view is also kept in a field of this class and given a DebouncingOnClickListener that
 * forwards to target.goSubPage with the clicked view. After the views, the constructor reads the
 * target's string fields from the source's Resources. unbind may run at most once after
 * construction: it clears the target's view fields, detaches each stored listener, then calls the
 * base binding's unbind.
 */
package cn.priridex.vcpro.module.home.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.view.ruler.RulerShow;
import cn.priridex.vcpro.module.common.BaseFragment_ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.pelroto.weekcalendar.view.WeekCalendar;

/**
 * Extends the base fragment binding, so the base class's own bindings are set up first in the
 * constructor and released last in unbind.
 */
public class FragmentAppointment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment between construction and unbind. A null value means unbind has already run,
   * and unbind uses that to refuse a second call.
   */
  private FragmentAppointment target;

  /**
   * This and the following View fields keep the raw view behind each click binding, so that unbind
   * can remove the listener it attached.
   */
  private View toolbarResetView;

  private View toolbarSaveView;

  private View turnCycleMeetingView;

  private View turnNumberPeopleView;

  private View turnNumberTimeView;

  private View editTextDateView;

  private View editTextTimeView;

  private View editTextDurationHourView;

  private View editTextDurationMinutesView;

  private View rlConurrenceSetconfpartiesView;

  private View tvAvailableHoursView;

  private View choiceCycleMeetingTimeView;

  private View btnMeetingStatusView;

  private View tv_show_hideView;

  /**
   * This and the next four views are bound only for their click method and have no matching field
   * on the target. This class's field is their only stored reference.
   */
  private View turn_host_passwordView;

  private View turn_changeNameView;

  private View turn_change_time_zoneView;

  private View turn_room_listView;

  private View turn_add_roomView;

  /**
   * Every id looked up here must exist in the source hierarchy. If an id is missing, or the view
   * has a different class than expected, the ButterKnife helper throws an exception that quotes
   * the description string, and binding stops partway.
   */
  public FragmentAppointment_ViewBinding(final FragmentAppointment target, View source) {
    // The base binding gets only the context from source, not the view itself.
    super(target, source.getContext());

    // The listener classes below capture the final parameter target, not this field. Because of
    // that, clearing this field in unbind does not release the fragment from the listeners, which
    // is why unbind also detaches each listener.
    this.target = target;

    // Reused scratch variable for each view that is both a field and a click target. The untyped
    // View must outlive the cast so it can be stored in this class's field and receive a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. The quoted text only serves
    // to identify this binding in an error message.
    target.toolBarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
    // Click-bound views use two steps, findRequiredView and then castView, because the untyped
    // View is needed for the listener field. The description names both the field and the method,
    // so an error points at both uses.
    view = Utils.findRequiredView(source, R.id.toolbar_reset, "field 'toolbar_reset' and method 'goSubPage'");
    target.toolbar_reset = Utils.castView(view, R.id.toolbar_reset, "field 'toolbar_reset'", TextView.class);
    toolbarResetView = view;
    // DebouncingOnClickListener ignores further clicks from any debouncing listener until a
    // re-enable posted to the main thread runs. A rapid double tap therefore reaches goSubPage
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click binding in this class calls the same goSubPage, so the View argument is the
        // only thing that tells the callers apart.
        target.goSubPage(p0);
      }
    });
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
    // WeekCalendar and RulerShow are custom widget classes. The cast succeeds only if the layout
    // declares exactly these types or subclasses of them.
    target.weekCalendar = Utils.findRequiredViewAsType(source, R.id.week_calendar, "field 'weekCalendar'", WeekCalendar.class);
    target.ruler = Utils.findRequiredViewAsType(source, R.id.ruler, "field 'ruler'", RulerShow.class);
    target.rulerResult = Utils.findRequiredViewAsType(source, R.id.ruler_result_text, "field 'rulerResult'", TextView.class);
    target.conf_name = Utils.findRequiredViewAsType(source, R.id.conf_name, "field 'conf_name'", TextView.class);
    target.conf_password = Utils.findRequiredViewAsType(source, R.id.conf_password, "field 'conf_password'", TextView.class);
    target.sb_host_video_open = Utils.findRequiredViewAsType(source, R.id.sb_host_video_open, "field 'sb_host_video_open'", SwitchButton.class);
    target.sb_allow_front_moderator = Utils.findRequiredViewAsType(source, R.id.sb_allow_front_moderator, "field 'sb_allow_front_moderator'", SwitchButton.class);
    target.ruler_layout = Utils.findRequiredViewAsType(source, R.id.ruler_layout, "field 'ruler_layout'", RelativeLayout.class);
    // A whole RelativeLayout row is the click target here, not a child text view, so a tap
    // anywhere in the row reaches goSubPage.
    view = Utils.findRequiredView(source, R.id.turn_cycle_meeting, "field 'turn_cycle_meeting' and method 'goSubPage'");
    target.turn_cycle_meeting = Utils.castView(view, R.id.turn_cycle_meeting, "field 'turn_cycle_meeting'", RelativeLayout.class);
    turnCycleMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    // Bound as a plain field with no listener. Showing or hiding it is left to the fragment.
    target.layout_bottom_share = Utils.findRequiredViewAsType(source, R.id.layout_bottom_share, "field 'layout_bottom_share'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.turn_number_people, "field 'turn_number_people' and method 'goSubPage'");
    target.turn_number_people = Utils.castView(view, R.id.turn_number_people, "field 'turn_number_people'", RelativeLayout.class);
    turnNumberPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_number_time, "field 'turn_number_time' and method 'goSubPage'");
    target.turn_number_time = Utils.castView(view, R.id.turn_number_time, "field 'turn_number_time'", RelativeLayout.class);
    turnNumberTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    // The date, time and two duration EditTexts are click targets too. Their taps go through
    // goSubPage like the other rows, in addition to normal EditText handling.
    view = Utils.findRequiredView(source, R.id.editText_date, "field 'editText_date' and method 'goSubPage'");
    target.editText_date = Utils.castView(view, R.id.editText_date, "field 'editText_date'", EditText.class);
    editTextDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_time, "field 'editText_time' and method 'goSubPage'");
    target.editText_time = Utils.castView(view, R.id.editText_time, "field 'editText_time'", EditText.class);
    editTextTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_duration_hour, "field 'editText_duration_hour' and method 'goSubPage'");
    target.editText_duration_hour = Utils.castView(view, R.id.editText_duration_hour, "field 'editText_duration_hour'", EditText.class);
    editTextDurationHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_duration_minutes, "field 'editText_duration_minutes' and method 'goSubPage'");
    target.editText_duration_minutes = Utils.castView(view, R.id.editText_duration_minutes, "field 'editText_duration_minutes'", EditText.class);
    editTextDurationMinutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    // Plain field lookups. These text views show values chosen through the click-bound rows and
    // get no listener of their own.
    target.timeZoneName = Utils.findRequiredViewAsType(source, R.id.time_zone_name, "field 'timeZoneName'", TextView.class);
    target.confParties = Utils.findRequiredViewAsType(source, R.id.conf_parties, "field 'confParties'", TextView.class);
    // The field name, id and listener field all keep this spelling, and unbind clears the same
    // names. Renaming one of them means renaming all of them.
    view = Utils.findRequiredView(source, R.id.rl_conurrence_setconfparties, "field 'rl_conurrence_setconfparties' and method 'goSubPage'");
    target.rl_conurrence_setconfparties = Utils.castView(view, R.id.rl_conurrence_setconfparties, "field 'rl_conurrence_setconfparties'", RelativeLayout.class);
    rlConurrenceSetconfpartiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    // These layouts and text views are bound without listeners. Only tvAvailableHours, just below,
    // in this group reaches goSubPage.
    target.rlCheckTime = Utils.findRequiredViewAsType(source, R.id.rlCheckTime, "field 'rlCheckTime'", RelativeLayout.class);
    target.rlMaxSelectParties = Utils.findRequiredViewAsType(source, R.id.rlMaxSelectParties, "field 'rlMaxSelectParties'", RelativeLayout.class);
    target.tv_concurrence_confparties = Utils.findRequiredViewAsType(source, R.id.tv_concurrence_confparties, "field 'tv_concurrence_confparties'", TextView.class);
    target.tvMaxParties = Utils.findRequiredViewAsType(source, R.id.tvMaxParties, "field 'tvMaxParties'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAvailableHours, "field 'tvAvailableHours' and method 'goSubPage'");
    target.tvAvailableHours = Utils.castView(view, R.id.tvAvailableHours, "field 'tvAvailableHours'", TextView.class);
    tvAvailableHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    target.tvearlytime = Utils.findRequiredViewAsType(source, R.id.tvearlytime, "field 'tvearlytime'", TextView.class);
    target.layout_add_room = Utils.findRequiredViewAsType(source, R.id.layout_add_room, "field 'layout_add_room'", LinearLayout.class);
    target.sb_participants_video_open = Utils.findRequiredViewAsType(source, R.id.sb_participants_video_open, "field 'sb_participants_video_open'", SwitchButton.class);
    // The field name differs from the resource id choice_cycleMeeting_time. The description string
    // uses the field name, so a lookup error mentions the field, not the id.
    view = Utils.findRequiredView(source, R.id.choice_cycleMeeting_time, "field 'choice_cycleMeeting_end_time' and method 'goSubPage'");
    target.choice_cycleMeeting_end_time = Utils.castView(view, R.id.choice_cycleMeeting_time, "field 'choice_cycleMeeting_end_time'", RelativeLayout.class);
    choiceCycleMeetingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    target.time_zone_time_show = Utils.findRequiredViewAsType(source, R.id.time_zone_time_show, "field 'time_zone_time_show'", RelativeLayout.class);
    target.timeZoneResult = Utils.findRequiredViewAsType(source, R.id.time_zone_time_result, "field 'timeZoneResult'", TextView.class);
    target.cycle_meeting_show = Utils.findRequiredViewAsType(source, R.id.cycle_meeting_show, "field 'cycle_meeting_show'", TextView.class);
    target.cycle_meeting_end_time_show = Utils.findRequiredViewAsType(source, R.id.cycle_meeting_end_time_show, "field 'cycle_meeting_end_time_show'", TextView.class);
    // The general id name fills mettingRoomName. findViewById returns the first view found with
    // that id, so if the hierarchy holds several views with this id, the earliest match in the
    // search is bound.
    target.mettingRoomName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mettingRoomName'", TextView.class);
    // The Button's click listener replaces any listener set on it earlier, because
    // setOnClickListener keeps only one.
    view = Utils.findRequiredView(source, R.id.btn_meeting_status, "field 'btn_meeting_status' and method 'goSubPage'");
    target.btn_meeting_status = Utils.castView(view, R.id.btn_meeting_status, "field 'btn_meeting_status'", Button.class);
    btnMeetingStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });

    // Each rl_ RelativeLayout here is paired with an sb_ SwitchButton. All ten are bound as fields
    // only, with no click listener from this class.
    target.rl_loginzoom = Utils.findRequiredViewAsType(source, R.id.rl_loginzoom, "field 'rl_loginzoom'", RelativeLayout.class);
    target.sb_loginzoom = Utils.findRequiredViewAsType(source, R.id.sb_loginzoom, "field 'sb_loginzoom'", SwitchButton.class);
    target.rl_watermark = Utils.findRequiredViewAsType(source, R.id.rl_watermark, "field 'rl_watermark'", RelativeLayout.class);
    target.sb_watermark = Utils.findRequiredViewAsType(source, R.id.sb_watermark, "field 'sb_watermark'", SwitchButton.class);
    target.rl_interpretation = Utils.findRequiredViewAsType(source, R.id.rl_interpretation, "field 'rl_interpretation'", RelativeLayout.class);
    target.sb_interpretation = Utils.findRequiredViewAsType(source, R.id.sb_interpretation, "field 'sb_interpretation'", SwitchButton.class);
    target.rl_waitingroom = Utils.findRequiredViewAsType(source, R.id.rl_waitingroom, "field 'rl_waitingroom'", RelativeLayout.class);
    target.sb_waitingroom = Utils.findRequiredViewAsType(source, R.id.sb_waitingroom, "field 'sb_waitingroom'", SwitchButton.class);
    target.rl_interactivelive = Utils.findRequiredViewAsType(source, R.id.rl_interactivelive, "field 'rl_interactivelive'", RelativeLayout.class);
    target.sb_interactivelive = Utils.findRequiredViewAsType(source, R.id.sb_interactivelive, "field 'sb_interactivelive'", SwitchButton.class);

    // CheckBox and LinearLayout pairs, plus a container, bound as fields with no listeners. Any
    // reaction to checking the boxes is not wired in this class.
    target.cb_livecompany = Utils.findRequiredViewAsType(source, R.id.cb_livecompany, "field 'cb_livecompany'", CheckBox.class);
    target.ll_livecompany = Utils.findRequiredViewAsType(source, R.id.ll_livecompany, "field 'll_livecompany'", LinearLayout.class);
    target.cb_livediytuiliu = Utils.findRequiredViewAsType(source, R.id.cb_livediytuiliu, "field 'cb_livediytuiliu'", CheckBox.class);
    target.ll_livediytuiliu = Utils.findRequiredViewAsType(source, R.id.ll_livediytuiliu, "field 'll_livediytuiliu'", LinearLayout.class);
    target.ll_livediytuiliudata = Utils.findRequiredViewAsType(source, R.id.ll_livediytuiliudata, "field 'll_livediytuiliudata'", LinearLayout.class);
    target.ll_live = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'll_live'", LinearLayout.class);
    // Three EditTexts bound as plain fields. Their text is read or written only by the fragment.
    target.et_videoStreamUrl = Utils.findRequiredViewAsType(source, R.id.et_videoStreamUrl, "field 'et_videoStreamUrl'", EditText.class);
    target.et_videoStreamSecretKey = Utils.findRequiredViewAsType(source, R.id.et_videoStreamSecretKey, "field 'et_videoStreamSecretKey'", EditText.class);
    target.et_livingUrl = Utils.findRequiredViewAsType(source, R.id.et_livingUrl, "field 'et_livingUrl'", EditText.class);

    // tv_show_hide is the last view that is both a target field and a click target. The views
    // after it are bound only for their click method.
    view = Utils.findRequiredView(source, R.id.tv_show_hide, "field 'tv_show_hide' and method 'goSubPage'");
    target.tv_show_hide = Utils.castView(view, R.id.tv_show_hide, "field 'tv_show_hide'", TextView.class);
    tv_show_hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    // The description names only the method, so a missing id is reported as a missing click
    // target. Only turn_host_passwordView keeps the view.
    view = Utils.findRequiredView(source, R.id.turn_host_password, "method 'goSubPage'");
    turn_host_passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_change_name, "method 'goSubPage'");
    turn_changeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_change_time_zone, "method 'goSubPage'");
    turn_change_time_zoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_room_list, "method 'goSubPage'");
    turn_room_listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_add_room, "method 'goSubPage'");
    turn_add_roomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });

    // Strings are resolved once, for the configuration in effect at bind time. A later locale
    // change does not update these fields unless binding runs again.
    Resources res = source.getContext().getResources();

    // getString throws Resources.NotFoundException for an unknown id, and that would abort binding
    // after every view has already been set up.
    target.optional = res.getString(R.string.optional);
    target.request_appoint_error = res.getString(R.string.request_appoint_error);
    target.request_meetings_error = res.getString(R.string.request_meetings_error);
    target.request_appoint_ok = res.getString(R.string.request_appoint_ok);
    target.invalid_time_select_early = res.getString(R.string.invalid_time_select_early);
    target.invalid_time_select_occupy_start = res.getString(R.string.invalid_time_select_occupy_start);
    target.invalid_time_select_occupy_period = res.getString(R.string.invalid_time_select_occupy_period);
    target.request_appoint_error_filed_required_share = res.getString(R.string.request_appoint_error_filed_required_share);
    target.request_appoint_error_time_same = res.getString(R.string.request_appoint_error_time_same);
    target.peopleStr = res.getString(R.string.people);
    target.default_confName = res.getString(R.string.default_name);
    target.sure = res.getString(R.string.setting_sure);
    // cancel and cancelMeeting, set further down, both load personal_remove_no, so the two fields
    // always hold the same text.
    target.cancel = res.getString(R.string.personal_remove_no);
    target.appointment_fail_to_recommond = res.getString(R.string.appointment_fail_to_recommond);
    target.appointment_fail_to_recommond_content_share = res.getString(R.string.appointment_fail_to_recommond_content_share);
    target.appointment_fail_to_recommond_content_exclusive = res.getString(R.string.appointment_fail_to_recommond_content_exclusive);
    target.invitaon_wx = res.getString(R.string.request_invitation_wx);
    target.copy_msg_success = res.getString(R.string.request_copy_msg);
    target.request_appoint_error_filed_required_exclusive = res.getString(R.string.request_appoint_error_filed_required_exclusive);
    target.cycleMeetingNever = res.getString(R.string.appointment_cycle_meeting_never);
    // The time field is loaded from start_time and holds that label, not a time value.
    target.time = res.getString(R.string.start_time);
    target.appointment = res.getString(R.string.appointment);
    target.meetingStatus = res.getString(R.string.appointment_meeting_status);
    target.cancelMeeting = res.getString(R.string.personal_remove_no);
    target.appointment_fail = res.getString(R.string.appointment_fail);
    target.appointment_nomeeting = res.getString(R.string.appointment_nomeeting);
    // Last string assigned. Once the constructor returns, every view field and every string field
    // in this list has been set on the target.
    target.language = res.getString(R.string.language);

  }

  /**
   * The order matters. Claiming and clearing this.target first makes a second call fail fast, then
   * the target's views are released, then the listeners are removed, and the base binding is
   * cleared last.
   */
  @Override
  public void unbind() {
    // Copies the field to a local first, because the field is set to null just below, while the
    // local is still needed to clear the target's members.
    FragmentAppointment target = this.target;
    // Calling unbind twice throws instead of quietly doing nothing. The second call sees the null
    // left by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared. The string fields filled from Resources stay on the fragment
    // after unbind.
    target.toolBarBack = null;
    target.toolbar_reset = null;
    target.toolBarTitle = null;
    target.toolBarSave = null;
    target.weekCalendar = null;
    target.ruler = null;
    target.rulerResult = null;
    target.conf_name = null;
    target.conf_password = null;
    target.sb_host_video_open = null;
    target.sb_allow_front_moderator = null;
    target.ruler_layout = null;
    target.turn_cycle_meeting = null;
    target.layout_bottom_share = null;
    target.turn_number_people = null;
    target.turn_number_time = null;
    target.editText_date = null;
    target.editText_time = null;
    target.editText_duration_hour = null;
    target.editText_duration_minutes = null;
    target.timeZoneName = null;
    target.confParties = null;
    target.rl_conurrence_setconfparties = null;
    target.rlCheckTime = null;
    target.rlMaxSelectParties = null;
    target.tv_concurrence_confparties = null;
    target.tvMaxParties = null;
    target.tvAvailableHours = null;
    target.tvearlytime = null;
    target.layout_add_room = null;
    target.sb_participants_video_open = null;
    target.choice_cycleMeeting_end_time = null;
    target.time_zone_time_show = null;
    target.timeZoneResult = null;
    target.cycle_meeting_show = null;
    target.cycle_meeting_end_time_show = null;
    target.mettingRoomName = null;
    target.btn_meeting_status = null;

    target.rl_loginzoom = null;
    target.sb_loginzoom = null;
    target.rl_watermark = null;
    target.sb_watermark = null;
    target.rl_interpretation = null;
    target.sb_interpretation = null;
    target.rl_waitingroom = null;
    target.sb_waitingroom = null;
    target.rl_interactivelive = null;
    target.sb_interactivelive = null;

    target.cb_livecompany = null;
    target.ll_livecompany = null;
    target.cb_livediytuiliu = null;
    target.ll_livediytuiliu = null;
    target.ll_livediytuiliudata = null;
    target.ll_live = null;
    target.et_videoStreamUrl = null;
    target.et_videoStreamSecretKey = null;
    target.et_livingUrl = null;
    target.tv_show_hide = null;

    // The constructor assigns each listener-holding field through a required lookup, so none is
    // null here after a completed construction. Removing the listener drops the anonymous class
    // that captured the fragment.
    toolbarResetView.setOnClickListener(null);
    toolbarResetView = null;
    toolbarSaveView.setOnClickListener(null);
    toolbarSaveView = null;
    turnCycleMeetingView.setOnClickListener(null);
    turnCycleMeetingView = null;
    turnNumberPeopleView.setOnClickListener(null);
    turnNumberPeopleView = null;
    turnNumberTimeView.setOnClickListener(null);
    turnNumberTimeView = null;
    editTextDateView.setOnClickListener(null);
    editTextDateView = null;
    editTextTimeView.setOnClickListener(null);
    editTextTimeView = null;
    editTextDurationHourView.setOnClickListener(null);
    editTextDurationHourView = null;
    editTextDurationMinutesView.setOnClickListener(null);
    editTextDurationMinutesView = null;
    rlConurrenceSetconfpartiesView.setOnClickListener(null);
    rlConurrenceSetconfpartiesView = null;
    tvAvailableHoursView.setOnClickListener(null);
    tvAvailableHoursView = null;
    choiceCycleMeetingTimeView.setOnClickListener(null);
    choiceCycleMeetingTimeView = null;
    btnMeetingStatusView.setOnClickListener(null);
    btnMeetingStatusView = null;
    // The last six listener fields include the five method-only bindings, whose views have no
    // target field. Only these fields let unbind reach those views.
    tv_show_hideView.setOnClickListener(null);
    tv_show_hideView = null;
    turn_host_passwordView.setOnClickListener(null);
    turn_host_passwordView = null;
    turn_changeNameView.setOnClickListener(null);
    turn_changeNameView = null;
    turn_change_time_zoneView.setOnClickListener(null);
    turn_change_time_zoneView = null;
    turn_room_listView.setOnClickListener(null);
    turn_room_listView = null;
    turn_add_roomView.setOnClickListener(null);
    turn_add_roomView = null;

    // The base class releases its own bindings after this subclass has cleared everything it
    // added.
    super.unbind();
  }
}
