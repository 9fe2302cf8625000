/*
 * Binds the views and string resources of an appointment-success screen onto its activity's
 * fields, and sends clicks from nine views to the activity's single click(View) method. The
 * two-argument constructor looks up every view under one root view and throws if a required view
 * is missing or has the wrong type. It then reads seven strings from that root's resources.
 * unbind() undoes the view side: it clears the activity's view fields, detaches each listener it
 * installed and drops its own view references before calling the superclass. A second unbind()
 * call throws, because the first call clears the target reference.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class AppointmentSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind() can clear the activity's fields; a null value marks the binding as already
   * released.
   */
  private AppointmentSuccessActivity target;

  /**
   * These view fields exist only so unbind() can remove the click listeners. For copy_msg and
   * add_event they are the only references, since the activity gets no field for those two views.
   */
  private View viewToolbarSave;

  private View viewToolbarBack;

  private View viewBtnInviteBvrooms;

  private View viewInvitationByCompany;

  private View viewInvitationByWx;

  private View viewInvitationByMessage;

  private View viewInvitationByEmail;

  private View viewCopyMsg;

  private View viewAddEvent;

  public AppointmentSuccessActivity_ViewBinding(AppointmentSuccessActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentSuccessActivity_ViewBinding(final AppointmentSuccessActivity target,
      View source) {
    // The superclass receives the context of the root view, not the activity itself.
    super(target, source.getContext());

    this.target = target;

    View view;
    target.meetingTheme = Utils.findRequiredViewAsType(source, R.id.meeting_theme, "field 'meetingTheme'", TextView.class);
    target.meeting_ID = Utils.findRequiredViewAsType(source, R.id.meeting_id, "field 'meeting_ID'", TextView.class);
    target.start_Time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_Time'", TextView.class);
    target.duration_time = Utils.findRequiredViewAsType(source, R.id.duration_time, "field 'duration_time'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
    // The view is looked up and cast in two steps because the uncast view is also kept for
    // listener removal. The message names both the field and the method, so a failed lookup
    // reports everything that depended on this id.
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolBarSave' and method 'click'");
    target.toolBarSave = Utils.castView(view, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
    viewToolbarSave = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine listeners call the same click method, so the activity must tell the source
        // apart, for example by the clicked view's id.
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'click'");
    target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", TextView.class);
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_bvrooms, "field 'btn_invite_bvrooms' and method 'click'");
    target.btn_invite_bvrooms = Utils.castView(view, R.id.btn_invite_bvrooms, "field 'btn_invite_bvrooms'", Button.class);
    viewBtnInviteBvrooms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_by_company, "field 'invitation_by_company' and method 'click'");
    target.invitation_by_company = Utils.castView(view, R.id.invitation_by_company, "field 'invitation_by_company'", Button.class);
    viewInvitationByCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_by_wx, "field 'invitation_by_wx' and method 'click'");
    target.invitation_by_wx = Utils.castView(view, R.id.invitation_by_wx, "field 'invitation_by_wx'", Button.class);
    viewInvitationByWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_by_message, "field 'invitation_by_message' and method 'click'");
    target.invitation_by_message = Utils.castView(view, R.id.invitation_by_message, "field 'invitation_by_message'", Button.class);
    viewInvitationByMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_by_email, "field 'invitation_by_email' and method 'click'");
    target.invitation_by_email = Utils.castView(view, R.id.invitation_by_email, "field 'invitation_by_email'", Button.class);
    viewInvitationByEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // Only a listener is bound here; the activity has no field for this view, so a missing id is
    // reported only against the method.
    view = Utils.findRequiredView(source, R.id.copy_msg, "method 'click'");
    viewCopyMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_event, "method 'click'");
    viewAddEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });

    // The strings are resolved once at bind time from the root view's context, after all views are
    // bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.invitaon_wx = res.getString(R.string.request_invitation_wx);
    target.invitaon_email = res.getString(R.string.appointment_invitation_email);
    target.copy_msg_success = res.getString(R.string.request_copy_msg);
    target.appointmentSuccess = res.getString(R.string.appointment_invitation_success);
    target.invate_message_error = res.getString(R.string.invate_message_error);
    target.language = res.getString(R.string.language);
    target.noWechat = res.getString(R.string.no_wechat);
  }

  @Override
  public void unbind() {
    AppointmentSuccessActivity target = this.target;
    // Guards against double unbinding, which would otherwise dereference the listener fields after
    // they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a failure later in unbind() leaves the binding marked
    // as released.
    this.target = null;

    // Only view fields are nulled; the string fields set in the constructor keep their values.
    target.meetingTheme = null;
    target.meeting_ID = null;
    target.start_Time = null;
    target.duration_time = null;
    target.toolBarTitle = null;
    target.toolBarSave = null;
    target.toolbar_back = null;
    target.btn_invite_bvrooms = null;
    target.invitation_by_company = null;
    target.invitation_by_wx = null;
    target.invitation_by_message = null;
    target.invitation_by_email = null;

    // Each listener field is non-null here, because the constructor either assigned all nine or
    // threw before a binding existed.
    viewToolbarSave.setOnClickListener(null);
    viewToolbarSave = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewBtnInviteBvrooms.setOnClickListener(null);
    viewBtnInviteBvrooms = null;
    viewInvitationByCompany.setOnClickListener(null);
    viewInvitationByCompany = null;
    viewInvitationByWx.setOnClickListener(null);
    viewInvitationByWx = null;
    viewInvitationByMessage.setOnClickListener(null);
    viewInvitationByMessage = null;
    viewInvitationByEmail.setOnClickListener(null);
    viewInvitationByEmail = null;
    viewCopyMsg.setOnClickListener(null);
    viewCopyMsg = null;
    viewAddEvent.setOnClickListener(null);
    viewAddEvent = null;

    // The superclass is released last, after every view reference in this class is gone.
    super.unbind();
  }
}
