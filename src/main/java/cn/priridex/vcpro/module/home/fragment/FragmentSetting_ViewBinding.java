/*
 * Wires the settings fragment's views, click handlers and string resources from an inflated
 * layout, and undoes that wiring on unbind. The constructor looks up each required view by id and
 * stores it straight into a fragment field. It attaches one debouncing click listener to each
 * tappable row, and each listener forwards to the fragment's goSubPage. It also copies seven
 * strings into fragment fields. The eight tappable views are kept here so unbind can detach their
 * listeners; unbind may run only once, and afterwards the fragment's view fields are null.
 */
package cn.priridex.vcpro.module.home.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseFragment_ViewBinding;

public class FragmentSetting_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only to mark the binding as live; unbind sets it to null, so a second unbind call sees
   * the null and throws.
   */
  private FragmentSetting target;

  /**
   * Kept, like the seven fields below, only so unbind can remove the click listener attached to
   * this view.
   */
  private View turnUserMessageView;

  private View turnMeetingSettingView;

  private View turnChangePasswordView;

  private View turnAboutView;

  private View turnHelpView;

  private View signOutView;

  private View onlineServiceView;

  private View onlinePhoneView;

  public FragmentSetting_ViewBinding(final FragmentSetting target, View source) {
    // The base binding receives the source view's context rather than the view, and its own unbind
    // runs last from unbind here.
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field or method, if the id is absent from the
    // layout, so a removed or renamed id fails at construction instead of leaving a null field.
    target.user_pic = Utils.findRequiredViewAsType(source, R.id.chose_user_pic, "field 'user_pic'", ImageView.class);
    target.toolBarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarSave = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'nickName'", TextView.class);
    target.nickNameFrist = Utils.findRequiredViewAsType(source, R.id.user_nick_name_frist, "field 'nickNameFrist'", TextView.class);
    target.loginNameShow = Utils.findRequiredViewAsType(source, R.id.login_name_show, "field 'loginNameShow'", TextView.class);
    target.loginNameShowSiteurl = Utils.findRequiredViewAsType(source, R.id.login_name_show_siteurl, "field 'loginNameShowSiteurl'", TextView.class);
    target.defaultPic = Utils.findRequiredViewAsType(source, R.id.default_user_pic, "field 'defaultPic'", RelativeLayout.class);
    target.hideView1 = Utils.findRequiredViewAsType(source, R.id.hideView1, "field 'hideView1'", LinearLayout.class);
    target.hideView2 = Utils.findRequiredViewAsType(source, R.id.hideView2, "field 'hideView2'", LinearLayout.class);
    target.ll_changePawwword = Utils.findRequiredViewAsType(source, R.id.ll_changePawwword, "field 'll_changePawwword'", LinearLayout.class);
    target.ll_online = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'll_online'", LinearLayout.class);
    target.ll_hotline = Utils.findRequiredViewAsType(source, R.id.ll_hotline, "field 'll_hotline'", LinearLayout.class);
    // All eight rows below call the same goSubPage and pass the clicked view, so that view is the
    // only thing that tells the rows apart, including the sign-out row.
    view = Utils.findRequiredView(source, R.id.turn_user_message, "method 'goSubPage'");
    turnUserMessageView = view;
    // The debouncing listener ignores a repeat tap that lands before the first one has been
    // processed, so a fast double tap triggers goSubPage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goSubPage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_meeting_setting, "method 'goSubPage'");
    turnMeetingSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goSubPage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_change_password, "method 'goSubPage'");
    turnChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goSubPage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_about, "method 'goSubPage'");
    turnAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goSubPage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_help, "method 'goSubPage'");
    turnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goSubPage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_out, "method 'goSubPage'");
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goSubPage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.onlineService, "method 'goSubPage'");
    onlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goSubPage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.onlinePhone, "method 'goSubPage'");
    onlinePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goSubPage(clickedView);
      }
    });

    // These strings are read once, when the binding is built, and the fragment keeps those copies;
    // cancel comes from a personal-module key and the default login label from the email key.
    Resources res = source.getContext().getResources();
    target.settigSureOldPasswordHint = res.getString(R.string.setting_sure_old_password_hint);
    target.quietSure = res.getString(R.string.setting_quit_sure);
    target.reEditPassword = res.getString(R.string.setting_reedit_password);
    target.sure = res.getString(R.string.setting_sure);
    target.cancel = res.getString(R.string.personal_remove_no);
    target.loginNameShowDefault = res.getString(R.string.setting_email);
    target.siteUrl = res.getString(R.string.setting_site);
  }

  @Override
  public void unbind() {
    FragmentSetting target = this.target;
    // Clearing target first makes a repeated unbind fail before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point fragment code that still runs must expect these view fields to be null.
    target.user_pic = null;
    target.toolBarBack = null;
    target.toolBarTitle = null;
    target.toolBarSave = null;
    target.nickName = null;
    target.nickNameFrist = null;
    target.loginNameShow = null;
    target.loginNameShowSiteurl = null;
    target.defaultPic = null;
    target.hideView1 = null;
    target.hideView2 = null;
    target.ll_changePawwword = null;
    target.ll_online = null;
    target.ll_hotline = null;

    // Removing each listener before dropping the reference stops the view from holding the
    // anonymous listener, which captures the fragment.
    turnUserMessageView.setOnClickListener(null);
    turnUserMessageView = null;
    turnMeetingSettingView.setOnClickListener(null);
    turnMeetingSettingView = null;
    turnChangePasswordView.setOnClickListener(null);
    turnChangePasswordView = null;
    turnAboutView.setOnClickListener(null);
    turnAboutView = null;
    turnHelpView.setOnClickListener(null);
    turnHelpView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    onlineServiceView.setOnClickListener(null);
    onlineServiceView = null;
    onlinePhoneView.setOnClickListener(null);
    onlinePhoneView = null;

    // The base class is unbound last, after this class has cleared everything it set.
    super.unbind();
  }
}
