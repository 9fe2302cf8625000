/*
 * Fills the @BindString field of ChangePasswordPresenter with its string resource, under
 * ButterKnife's Unbinder contract. Both constructors end in the Context one, which reads
 * R.string.setting_reedit_password into reEditPassword.
 */
package cn.priridex.vcpro.module.setting.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import cn.priridex.vcpro.R;

/**
 * Desc: 修改密码类的资源绑定
 */
public class ChangePasswordPresenter_ViewBinding implements Unbinder {

    /**
     * 构造方法
     *
     * @param target
     * @param source
     */
    @Deprecated
    public ChangePasswordPresenter_ViewBinding(ChangePasswordPresenter target, View source) {
        // The View is used only for its Context.
        this(target, source.getContext());

    }

    /**
     * 构造方法
     *
     * @param target
     * @param context
     */
    public ChangePasswordPresenter_ViewBinding(ChangePasswordPresenter target,
                                               Context context) {
        // Resources come from the Context that is passed in, so the string follows that context's
        // locale and configuration.
        Resources res = context.getResources();
        target.reEditPassword = res.getString(R.string.setting_reedit_password);
    }

    /**
     * 解除绑定
     */
    @Override
    public void unbind() {

    }
}
