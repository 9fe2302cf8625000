/*
 * Binds a FastStartMeetingActivity to its layout: the constructor finds each required view by id,
 * casts it to the declared widget type and stores it in the activity's fields. It also copies nine
 * string resources into activity fields. Five of the views get debounced click listeners that all
 * forward to the activity's single onClick. Those five views are also held here so that unbind can
 * later detach their listeners. unbind may run only once after construction: it nulls the
 * activity's view fields, removes the listeners, then delegates to the base binding.
 */
package cn.priridex.vcpro.module.home.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class FastStartMeetingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as already
   * cleared.
   */
  private FastStartMeetingActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the next four fields serve the same
   * purpose for the other clickable views.
   */
  private View toolbarBackView;

  private View meetingTimeView;

  private View meetingNumView;

  private View confPartiesView;

  private View startMeetingView;

  public FastStartMeetingActivity_ViewBinding(FastStartMeetingActivity target) {
    // Binds against the window's decor view, so every id lookup searches the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public FastStartMeetingActivity_ViewBinding(final FastStartMeetingActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error; castView does the same when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClick'");
    target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", TextView.class);
    toolbarBackView = view;
    // Filters out rapid repeat clicks before forwarding. onClick receives the clicked view and
    // must tell the five sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures the final target parameter, which is why unbind must
        // detach it from the view.
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType combines lookup and cast. Views bound this way have no listener, so
    // no reference to them is kept here.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_save = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolbar_save'", TextView.class);
    target.et_meetingname = Utils.findRequiredViewAsType(source, R.id.et_meetingname, "field 'et_meetingname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_meetingtime, "field 'rl_meetingtime' and method 'onClick'");
    target.rl_meetingtime = Utils.castView(view, R.id.rl_meetingtime, "field 'rl_meetingtime'", RelativeLayout.class);
    meetingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_meetingnum, "field 'rl_meetingnum' and method 'onClick'");
    target.rl_meetingnum = Utils.castView(view, R.id.rl_meetingnum, "field 'rl_meetingnum'", RelativeLayout.class);
    meetingNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_conurrence_setconfparties, "field 'rl_conurrence_setconfparties' and method 'onClick'");
    target.rl_conurrence_setconfparties = Utils.castView(view, R.id.rl_conurrence_setconfparties, "field 'rl_conurrence_setconfparties'", RelativeLayout.class);
    confPartiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_concurrence_confparties = Utils.findRequiredViewAsType(source, R.id.tv_concurrence_confparties, "field 'tv_concurrence_confparties'", TextView.class);
    target.tvMaxParties = Utils.findRequiredViewAsType(source, R.id.tvMaxParties, "field 'tvMaxParties'", TextView.class);
    target.tv_meetinglenth = Utils.findRequiredViewAsType(source, R.id.tv_meetinglenth, "field 'tv_meetinglenth'", TextView.class);
    target.et_meetingpwd = Utils.findRequiredViewAsType(source, R.id.et_meetingpwd, "field 'et_meetingpwd'", EditText.class);
    target.tv_meeting_num = Utils.findRequiredViewAsType(source, R.id.tv_meeting_num, "field 'tv_meeting_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_fastStartMeeting, "field 'btn_fastStartMeeting' and method 'onClick'");
    target.btn_fastStartMeeting = Utils.castView(view, R.id.btn_fastStartMeeting, "field 'btn_fastStartMeeting'", Button.class);
    startMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    // Each string is resolved once, at bind time, from the source view's context, so the activity
    // reads fixed text afterwards.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.meetingFinish = res.getString(R.string.meeting_finish);
    target.meetingTheme = res.getString(R.string.please_enter_meeting_theme);
    target.appointment_fail = res.getString(R.string.appointment_fail);
    target.appointment_nomeeting = res.getString(R.string.appointment_nomeeting);
    target.appointment_fail_to_recommond = res.getString(R.string.appointment_fail_to_recommond_content_share);
    target.appointment_fail_to_recommond_content_exclusive = res.getString(R.string.appointment_fail_to_recommond_content_exclusive);
    target.sure = res.getString(R.string.still_need_to_start);
    target.cancel = res.getString(R.string.personal_remove_no);
    target.cannot_enter_meeting = res.getString(R.string.cannot_enter_meeting);
  }

  @Override
  public void unbind() {
    FastStartMeetingActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the already-nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.toolbar_back = null;
    target.toolbar_title = null;
    target.toolbar_save = null;
    target.et_meetingname = null;
    target.rl_meetingtime = null;
    target.rl_meetingnum = null;
    target.rl_conurrence_setconfparties = null;
    target.tv_concurrence_confparties = null;
    target.tvMaxParties = null;
    target.tv_meetinglenth = null;
    target.et_meetingpwd = null;
    target.tv_meeting_num = null;
    target.btn_fastStartMeeting = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // captured target.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    meetingTimeView.setOnClickListener(null);
    meetingTimeView = null;
    meetingNumView.setOnClickListener(null);
    meetingNumView = null;
    confPartiesView.setOnClickListener(null);
    confPartiesView = null;
    startMeetingView.setOnClickListener(null);
    startMeetingView = null;

    // Base cleanup runs last, after this class's own bindings are gone.
    super.unbind();
  }
}
