/*
 * Connects a FragmentPersonal instance to its inflated layout and later releases that link. The
 * constructor looks up each required view by id and casts it into the fragment's fields. For six
 * of those views it attaches a debouncing click listener that forwards to the fragment's single
 * onClick method. It also copies one color and a set of strings from resources into fields. unbind
 * reverses this: it nulls the view fields, detaches the listeners through the references it kept,
 * then lets the base binding clean up.
 */
package cn.priridex.vcpro.module.home.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.view.expandlayout.ExpandableLayoutListView;
import cn.priridex.vcpro.module.common.BaseFragment_ViewBinding;

import com.pelroto.weekcalendar.view.WeekCalendar;

/**
 * Keeps the target and every clickable view so that unbind can detach exactly the listeners this
 * binding attached. A null target marks the binding as already cleared.
 */
public class FragmentPersonal_ViewBinding extends BaseFragment_ViewBinding {
  private FragmentPersonal target;

  private View toolBarBackClickView;

  private View toolbarResetClickView;

  private View toolBarSaveClickView;

  private View fastMeettingClickView;

  private View startMeetingClickView;

  private View personalRoomSettingClickView;

  /**
   * Must run after the source layout is inflated. Every lookup fails at once with an exception
   * that quotes its description string when the id is missing or the view has the wrong type, so a
   * layout that drops one of these ids breaks binding here rather than later.
   */
  public FragmentPersonal_ViewBinding(final FragmentPersonal target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.weekCalendar = Utils.findRequiredViewAsType(source, R.id.week_calendar, "field 'weekCalendar'", WeekCalendar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ExpandableLayoutListView.class);
    // Reused for each clickable view: it holds the raw view long enough to cast it into a field
    // and to store it in the matching ClickView field for detaching later.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'onClick'");
    target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
    toolBarBackClickView = view;
    // All six listeners forward to the same target.onClick, which has to tell the sources apart by
    // view id. The debouncing base listener filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_reset, "field 'toolbar_reset' and method 'onClick'");
    target.toolbar_reset = Utils.castView(view, R.id.toolbar_reset, "field 'toolbar_reset'", TextView.class);
    toolbarResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolBarSave' and method 'onClick'");
    target.toolBarSave = Utils.castView(view, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
    toolBarSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toobar_fastMetting, "field 'toobar_fastMetting' and method 'onClick'");
    target.toobar_fastMetting = Utils.castView(view, R.id.toobar_fastMetting, "field 'toobar_fastMetting'", ImageView.class);
    fastMeettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_meeting, "field 'startMeeting' and method 'onClick'");
    target.startMeeting = Utils.castView(view, R.id.start_meeting, "field 'startMeeting'", Button.class);
    startMeetingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.haveMeetings = Utils.findRequiredViewAsType(source, R.id.have_meetings, "field 'haveMeetings'", LinearLayout.class);
    target.noMeetings = Utils.findRequiredViewAsType(source, R.id.no_meeting, "field 'noMeetings'", LinearLayout.class);
    target.timeTitle = Utils.findRequiredViewAsType(source, R.id.appointment_meeting_number, "field 'timeTitle'", TextView.class);
    target.exclusive_conference_id = Utils.findRequiredViewAsType(source, R.id.exclusive_conference_id, "field 'exclusive_conference_id'", TextView.class);
    target.exclusive_layout = Utils.findRequiredViewAsType(source, R.id.exclusive_layout, "field 'exclusive_layout'", LinearLayout.class);
    // This view is only clicked, never stored on the fragment, so personalRoomSettingClickView
    // holds the only reference this binding has to it.
    view = Utils.findRequiredView(source, R.id.turn_personal_room_setting, "method 'onClick'");
    personalRoomSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Resources are read once at bind time. The fragment therefore holds the text and color that
    // were current when binding ran, and a later configuration change is seen only after a new
    // binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat resolves the color for the current API level into a plain int, so small_gray
    // holds a color value, not a resource id.
    target.small_gray = ContextCompat.getColor(context, R.color.small_gray);
    target.request_cancelMeeting_error = res.getString(R.string.request_cancelMeeting_error);
    target.str_minute = res.getString(R.string.min);
    target.invitaon_wx = res.getString(R.string.request_invitation_wx);
    target.copy_msg_success = res.getString(R.string.request_copy_msg);
    target.meetingFinish = res.getString(R.string.meeting_finish);
    target.invate_message_error = res.getString(R.string.invate_message_error);
    target.meetingTime_early = res.getString(R.string.meeting_time_early_now);
    target.meetingIngRemoveFailed = res.getString(R.string.meeting_ing_can_not_remove);
    target.request_modify_meeting_success = res.getString(R.string.request_modify_meeting_success);
    target.mouth = res.getString(R.string.mouth);
    target.day = res.getString(R.string.day);
    target.meetingsMuch = res.getString(R.string.meeting_much);
    target.language = res.getString(R.string.language);
    target.noWechat = res.getString(R.string.no_wechat);
    target.checkMeetingFalied = res.getString(R.string.check_meeting_falied);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be nulled before cleanup starts. A
    // second unbind then finds null and throws.
    FragmentPersonal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekCalendar = null;
    target.listView = null;
    target.toolBarBack = null;
    target.toolbar_reset = null;
    target.toolBarTitle = null;
    target.toolBarSave = null;
    target.toobar_fastMetting = null;
    target.startMeeting = null;
    target.haveMeetings = null;
    target.noMeetings = null;
    target.timeTitle = null;
    target.exclusive_conference_id = null;
    target.exclusive_layout = null;

    // Each listener is removed explicitly because the anonymous listeners capture target. Without
    // this, a view that outlives the fragment would still reach it.
    toolBarBackClickView.setOnClickListener(null);
    toolBarBackClickView = null;
    toolbarResetClickView.setOnClickListener(null);
    toolbarResetClickView = null;
    toolBarSaveClickView.setOnClickListener(null);
    toolBarSaveClickView = null;
    fastMeettingClickView.setOnClickListener(null);
    fastMeettingClickView = null;
    startMeetingClickView.setOnClickListener(null);
    startMeetingClickView = null;
    personalRoomSettingClickView.setOnClickListener(null);
    personalRoomSettingClickView = null;

    // The base cleanup runs last, after this class has released its own fields.
    super.unbind();
  }
}
