/*
 * Fills WelcomeActivity's two string fields from the context's resources; both the activity and
 * the view constructors lead into the Context constructor, which runs the BaseActivity binding
 * before assigning them.
 */
package cn.priridex.vcpro.module.login.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target);
    }

    @Deprecated
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this(target, source.getContext());
    }

    public WelcomeActivity_ViewBinding(WelcomeActivity target, Context context) {
        super(target, context);

        Resources res = context.getResources();
        target.response_login_error = res.getString(R.string.response_login_error);
        target.hint_login_name_or_key = res.getString(R.string.hint_login_name_or_key);
    }
}
