/*
 * Connects the join screen's layout to FragmentJoin: it stores typed views and localized strings
 * on the fragment's fields and routes clicks on three views to the fragment's joinMeeting handler.
 * The three click views are also kept in this object's own fields so unbind can detach their
 * listeners. unbind clears the fragment's view fields, removes the listeners and then calls the
 * base unbind; a second call throws.
 */
package cn.priridex.vcpro.module.home.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseFragment_ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;

public class FragmentJoin_ViewBinding extends BaseFragment_ViewBinding {
  private FragmentJoin target;

  /**
   * The clickable views are remembered only so unbind can remove their listeners; they are null
   * after unbind.
   */
  private View meetingListView;
  private View joinButtonView;
  private View fragmentJoinView;

  public FragmentJoin_ViewBinding(final FragmentJoin target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    target.editMeetiongNo = Utils.findRequiredViewAsType(source, R.id.edit_meetingid, "field 'editMeetiongNo'", EditText.class);
    // This view is both bound to a field and used as a click source. It is looked up untyped first
    // and then cast to FrameLayout, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.btn_meeting_list, "field 'meetingList' and method 'joinMeeting'");
    target.meetingList = Utils.castView(view, R.id.btn_meeting_list, "field 'meetingList'", FrameLayout.class);
    meetingListView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession. Every click
    // target forwards its view to joinMeeting, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinMeeting(p0);
      }
    });
    target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditText.class);
    target.toolBarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarSave = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
    target.meetingBackground = Utils.findRequiredViewAsType(source, R.id.meetig_list_background, "field 'meetingBackground'", RelativeLayout.class);
    target.popWindowShow = Utils.findRequiredViewAsType(source, R.id.meeting_ids_popwindow, "field 'popWindowShow'", ImageView.class);
    target.connectVoice = Utils.findRequiredViewAsType(source, R.id.join_checkbox_connect_voice_checked, "field 'connectVoice'", ImageView.class);
    target.openVideo = Utils.findRequiredViewAsType(source, R.id.join_checkbox_open_video_checked, "field 'openVideo'", ImageView.class);
    target.sb_connect_voice = Utils.findRequiredViewAsType(source, R.id.sb_connect_voice, "field 'sb_connect_voice'", SwitchButton.class);
    target.sb_connect_video = Utils.findRequiredViewAsType(source, R.id.sb_connect_video, "field 'sb_connect_video'", SwitchButton.class);
    target.sb_autoMute = Utils.findRequiredViewAsType(source, R.id.sb_autoMute, "field 'sb_autoMute'", SwitchButton.class);
    // The join button and the root view have no field on the fragment; they exist here only as
    // click sources.
    view = Utils.findRequiredView(source, R.id.btn_join, "method 'joinMeeting'");
    joinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinMeeting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_join_view, "method 'joinMeeting'");
    fragmentJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinMeeting(p0);
      }
    });

    // Strings are read once, at bind time, from the root's resources, so they follow the locale
    // active when the view was bound.
    Resources res = source.getContext().getResources();
    target.meetingJoinFailed = res.getString(R.string.meetingJoinFailed);
    target.joinMeetingSize = res.getString(R.string.join_meeting_id_size);
    target.checkMeetingFalied = res.getString(R.string.check_meeting_falied);
    target.hintJoinName = res.getString(R.string.hint_join_name);
    target.meetingFinish = res.getString(R.string.meeting_finish);
    target.meeting_not_open1 = res.getString(R.string.meeting_not_open);
    target.meeting_not_open2 = res.getString(R.string.meeting_open_time);
  }

  @Override
  public void unbind() {
    FragmentJoin target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMeetiongNo = null;
    target.meetingList = null;
    target.edit_username = null;
    target.toolBarBack = null;
    target.toolBarTitle = null;
    target.toolBarSave = null;
    target.meetingBackground = null;
    target.popWindowShow = null;
    target.connectVoice = null;
    target.openVideo = null;
    target.sb_connect_voice = null;
    target.sb_connect_video = null;
    target.sb_autoMute = null;

    // Removing the listeners cuts the link from the views back to the fragment before the
    // references are dropped.
    meetingListView.setOnClickListener(null);
    meetingListView = null;
    joinButtonView.setOnClickListener(null);
    joinButtonView = null;
    fragmentJoinView.setOnClickListener(null);
    fragmentJoinView = null;

    super.unbind();
  }
}
