/*
 * Binds the meeting join screen's views, click handlers and localized strings into a
 * LoginJoinActivity, and can undo the binding. The constructor finds each required view under a
 * root view, fills the activity's fields and gives nine views a debouncing listener that forwards
 * taps to the activity's onClick. It then copies eleven strings from resources into the activity.
 * unbind nulls the thirteen view fields, detaches the nine listeners and then calls the base
 * class's unbind. Calling unbind a second time throws.
 */
package cn.priridex.vcpro.module.login.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class LoginJoinActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null afterwards, which unbind uses to refuse a second
   * call.
   */
  private LoginJoinActivity target;

  /**
   * Each of the nine View fields below keeps a view that carries a click listener, so unbind can
   * detach it; several of these views have no field in the activity.
   */
  private View view2131296383;

  private View view2131296534;

  private View view2131297202;

  private View view2131296731;

  private View view2131296655;

  private View view2131296687;

  private View view2131296751;

  private View view2131296784;

  private View view2131296749;

  /**
   * Searches from the window's decor view, so it requires the activity's content to be in place
   * before construction.
   */
  public LoginJoinActivity_ViewBinding(LoginJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginJoinActivity_ViewBinding(final LoginJoinActivity target, View source) {
    // Only the context of the root view is passed up to the base binding.
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // absent or the view is not of the requested type.
    target.et_userid = Utils.findRequiredViewAsType(source, R.id.login_join_id, "field 'et_userid'", EditText.class);
    target.meetingBackground = Utils.findRequiredViewAsType(source, R.id.meeting_logi_join_background, "field 'meetingBackground'", LinearLayout.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    view2131296383 = view;
    // Every listener here forwards to the activity's single onClick method, which receives the
    // tapped view and so must tell the nine sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_username = Utils.findRequiredViewAsType(source, R.id.login_join_name, "field 'et_username'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_meeting_list, "field 'popWindowShow' and method 'onClick'");
    // The field named popWindowShow is bound to the view whose id is btn_meeting_list, as a
    // FrameLayout.
    target.popWindowShow = Utils.castView(view, R.id.btn_meeting_list, "field 'popWindowShow'", FrameLayout.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three indicator images for voice, video and auto-mute are bound without listeners; their
    // clickable counterparts are the connect_voice, open_video and autoMute views bound further
    // down.
    target.connectVoice = Utils.findRequiredViewAsType(source, R.id.join_checkbox_connect_voice_checked, "field 'connectVoice'", ImageView.class);
    target.openVideo = Utils.findRequiredViewAsType(source, R.id.join_checkbox_open_video_checked, "field 'openVideo'", ImageView.class);
    target.join_checkbox_automute_checked = Utils.findRequiredViewAsType(source, R.id.join_checkbox_automute_checked, "field 'join_checkbox_automute_checked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_returnMeeting, "field 'tv_returnMeeting' and method 'onClick'");
    target.tv_returnMeeting = Utils.castView(view, R.id.tv_returnMeeting, "field 'tv_returnMeeting'", TextView.class);
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_button_back_login, "field 'login_button_back_login' and method 'onClick'");
    target.login_button_back_login = Utils.castView(view, R.id.login_button_back_login, "field 'login_button_back_login'", Button.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAbout, "field 'ivAbout' and method 'onClick'");
    target.ivAbout = Utils.castView(view, R.id.ivAbout, "field 'ivAbout'", ImageView.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The join button and the three option toggles get no activity field; the activity can reach
    // them only through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.login_join_button_join, "method 'onClick'");
    view2131296749 = view;
    // The debouncing listener collapses rapid repeated taps into one doClick, so a double tap on
    // the join button triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connect_voice, "method 'onClick'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_video, "method 'onClick'");
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.autoMute, "method 'onClick'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The strings are read once from the root view's context when the binding is created.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.hint_login_join_id = res.getString(R.string.login_join_id);
    target.hint_login_join_name = res.getString(R.string.hint_login_join_name);
    target.meetingJoinFailed = res.getString(R.string.meetingJoinFailed);
    target.meetingFinish = res.getString(R.string.meeting_finish);
    target.joinMeetingSize = res.getString(R.string.join_meeting_id_size);
    target.inMeeting = res.getString(R.string.in_meeting);
    target.name = res.getString(R.string.hint_join_name);
    // hint_login_name and hint_login_join_name both come from the same hint_login_join_name
    // resource, so the two fields hold identical text.
    target.hint_login_name = res.getString(R.string.hint_login_join_name);
    target.checkMeetingFalied = res.getString(R.string.check_meeting_falied);
    target.meeting_not_open1 = res.getString(R.string.meeting_not_open);
    target.meeting_not_open2 = res.getString(R.string.meeting_open_time);
  }

  @Override
  public void unbind() {
    LoginJoinActivity target = this.target;
    // This check makes a repeated unbind throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The thirteen view fields are nulled, but the string fields keep their values.
    target.et_userid = null;
    target.meetingBackground = null;
    target.versionCode = null;
    target.tv_agreement = null;
    target.et_username = null;
    target.popWindowShow = null;
    target.connectVoice = null;
    target.openVideo = null;
    target.join_checkbox_automute_checked = null;
    target.tv_returnMeeting = null;
    target.checkBox = null;
    target.login_button_back_login = null;
    target.ivAbout = null;

    // Clearing each listener removes the anonymous listener's reference to the activity, so these
    // views no longer keep it reachable.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;

    // The base class releases its bindings last.
    super.unbind();
  }
}
