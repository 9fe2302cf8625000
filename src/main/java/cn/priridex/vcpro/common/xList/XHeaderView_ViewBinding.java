/*
 * Fills three XHeaderView string fields from resources, taken from the target's or a given view's
 * context.
 */
package cn.priridex.vcpro.common.xList;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import cn.priridex.vcpro.R;

public class XHeaderView_ViewBinding implements Unbinder {

    public XHeaderView_ViewBinding(XHeaderView target) {
        this(target, target.getContext());
    }

    /**
     * Uses the context of the given view rather than the target.
     */
    @Deprecated
    public XHeaderView_ViewBinding(XHeaderView target, View source) {
        this(target, source.getContext());
    }

    public XHeaderView_ViewBinding(XHeaderView target, Context context) {
        Resources res = context.getResources();
        target.load_more = res.getString(R.string.load_more);
        target.res_load = res.getString(R.string.reslse_to_loading);
        target.nothing_loading = res.getString(R.string.nothing_to_loading);
    }

    @Override
    public void unbind() {

    }
}
