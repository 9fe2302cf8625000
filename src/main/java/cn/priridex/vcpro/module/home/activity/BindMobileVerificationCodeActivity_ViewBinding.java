/*
 * Connects BindMobileVerificationCodeActivity's eight view fields to the views with matching ids
 * through ButterKnife's Utils lookups, and clears them again in unbind. The one-argument
 * constructor searches the window's decor view; the two-argument one takes any root view and hands
 * its context to BaseActivity_ViewBinding. A missing view, or one of another type, makes the
 * lookup throw with a message naming the field. Click listeners are not set here; the activity
 * attaches its own in mOnClick.
 */
package cn.priridex.vcpro.module.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class BindMobileVerificationCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can null the fields; becomes null after the first unbind.
   */
  private BindMobileVerificationCodeActivity target;

  public BindMobileVerificationCodeActivity_ViewBinding(BindMobileVerificationCodeActivity target) {
    // Searches the whole window, so the layout must already be set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileVerificationCodeActivity_ViewBinding(BindMobileVerificationCodeActivity target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_save = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolbar_save'", TextView.class);
    target.tv_copywriting = Utils.findRequiredViewAsType(source, R.id.tv_copywriting, "field 'tv_copywriting'", TextView.class);
    target.et_verificationcode = Utils.findRequiredViewAsType(source, R.id.et_verificationcode, "field 'et_verificationcode'", EditText.class);
    target.tv_sendmsgtime = Utils.findRequiredViewAsType(source, R.id.tv_sendmsgtime, "field 'tv_sendmsgtime'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.tv_cant_code = Utils.findRequiredViewAsType(source, R.id.tv_cant_code, "field 'tv_cant_code'", TextView.class);
  }

  @Override
  public void unbind() {
    BindMobileVerificationCodeActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_back = null;
    target.toolbar_title = null;
    target.toolbar_save = null;
    target.tv_copywriting = null;
    target.et_verificationcode = null;
    target.tv_sendmsgtime = null;
    target.btn_next = null;
    target.tv_cant_code = null;

    // The base binding is cleared after this class's own fields.
    super.unbind();
  }
}
