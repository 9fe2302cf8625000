package cn.priridex.vcpro.module.common;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

/**
 * BaseFragment binds nothing itself; the bindings of its subclasses extend this one.
 */
public class BaseFragment_ViewBinding implements Unbinder {

    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this(target, source.getContext());
    }

    public BaseFragment_ViewBinding(BaseFragment target, Context context) {
    }

    @Override
    public void unbind() {
    }
}
