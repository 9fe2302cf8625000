/*
 * Wires the login screen's views, click handlers and string resources into a LoginActivity, and
 * later undoes that wiring. The constructor looks up each required view under a root view, stores
 * it in the activity's fields and attaches a click listener to eight of them. It then copies eight
 * localized strings into the activity. unbind reverses the work: it nulls the view fields,
 * detaches every listener and then lets the base class clear its own bindings. A binding can be
 * unbound only once.
 */
package cn.priridex.vcpro.module.login.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released.
   */
  private LoginActivity target;

  /**
   * The following eight View fields keep each view that got a click listener, so unbind can detach
   * it even where the activity holds no field for that view.
   */
  private View view2131296383;

  private View view2131297105;

  private View view2131296530;

  private View view2131296731;

  private View view2131297204;

  private View view2131297139;

  private View view2131296602;

  private View view2131296729;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole window; the
   * content view must already be set, or the required lookups below throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding receives only the context, which it can use to resolve its own resources.
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // id is missing from the layout or the view has a different type, so the layout must contain
    // all of these ids.
    target.et_useName = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'et_useName'", EditText.class);
    target.et_Password = Utils.findRequiredViewAsType(source, R.id.login_user_password, "field 'et_Password'", EditText.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    // Views that are both fields and click targets are found once, cast for the field, kept in a
    // view field for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'goSubPage'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    view2131296383 = view;
    // The debouncing listener collapses rapid repeated taps into one doClick call, so a double tap
    // does not run goSubPage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same goSubPage method, which receives the tapped view and
        // so must tell the cases apart from that view.
        target.goSubPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdlogin, "field 'tvAdlogin' and method 'goSubPage'");
    target.tvAdlogin = Utils.castView(view, R.id.tvAdlogin, "field 'tvAdlogin'", TextView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "field 'tvForgetPwd' and method 'goSubPage'");
    target.tvForgetPwd = Utils.castView(view, R.id.btn_forget_password, "field 'tvForgetPwd'", TextView.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.ivAbout = Utils.findRequiredViewAsType(source, R.id.ivAbout, "field 'ivAbout'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_adsiteName, "field 'tv_adsiteName' and method 'goSubPage'");
    target.tv_adsiteName = Utils.castView(view, R.id.tv_adsiteName, "field 'tv_adsiteName'", TextView.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    target.ll_adsiteName = Utils.findRequiredViewAsType(source, R.id.ll_adsiteName, "field 'll_adsiteName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.framelayout_adsiteName, "field 'framelayout_adsiteName' and method 'goSubPage'");
    target.framelayout_adsiteName = Utils.castView(view, R.id.framelayout_adsiteName, "field 'framelayout_adsiteName'", FrameLayout.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    target.iv_adsiteName = Utils.findRequiredViewAsType(source, R.id.iv_adsiteName, "field 'iv_adsiteName'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lay_enter_SSO, "field 'lay_enter_SSO' and method 'goSubPage'");
    target.lay_enter_SSO = Utils.castView(view, R.id.lay_enter_SSO, "field 'lay_enter_SSO'", LinearLayout.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    // The login and join buttons get no activity field; only the view field below keeps a
    // reference to them, and unbind uses it.
    view = Utils.findRequiredView(source, R.id.login_button_login, "method 'goSubPage'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button_join, "method 'goSubPage'");
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubPage(p0);
      }
    });

    // The strings are resolved once, from the root view's context at bind time; the activity keeps
    // these values until it is bound again.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.response_login_error = res.getString(R.string.response_login_error);
    target.hint_login_name_or_key = res.getString(R.string.hint_login_name_or_key);
    target.hint_login_name = res.getString(R.string.hint_login_name);
    target.hint_login_key = res.getString(R.string.hint_login_key);
    target.hint_login_name_ad = res.getString(R.string.hint_login_name_ad);
    target.hint_login_key_ad = res.getString(R.string.hint_login_key_ad);
    target.loginFaliedThreeTimes = res.getString(R.string.login_falied_three_times);
    target.login_failed_expired = res.getString(R.string.login_failed_expired);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call ends here with an exception instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fourteen view fields are nulled; the string fields keep their values after
    // unbinding.
    target.et_useName = null;
    target.et_Password = null;
    target.versionCode = null;
    target.tv_agreement = null;
    target.tvAdlogin = null;
    target.tvForgetPwd = null;
    target.imageView = null;
    target.ivAbout = null;
    target.tv_adsiteName = null;
    target.ll_adsiteName = null;
    target.framelayout_adsiteName = null;
    target.iv_adsiteName = null;
    target.checkBox = null;
    target.lay_enter_SSO = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;

    // The base class is unbound last, after this binding has released everything it set up.
    super.unbind();
  }
}
