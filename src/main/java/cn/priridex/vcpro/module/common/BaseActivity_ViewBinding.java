package cn.priridex.vcpro.module.common;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

/**
 * BaseActivity binds nothing itself; the bindings of its subclasses extend this one.
 */
public class BaseActivity_ViewBinding implements Unbinder {

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this(target, source.getContext());
    }

    public BaseActivity_ViewBinding(BaseActivity target, Context context) {
    }

    @Override
    public void unbind() {
    }
}
