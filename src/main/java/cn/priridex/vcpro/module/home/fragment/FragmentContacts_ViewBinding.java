/*
 * Wires the views of a contacts screen into a FragmentContacts instance and later releases them.
 * The constructor looks up each view in the given root by resource id and stores it, typed, on the
 * fragment's fields. unbind nulls the same fields and then lets the base binding release its own
 * part. The constructor must run before unbind, and unbind may run only once.
 */
package cn.priridex.vcpro.module.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseFragment_ViewBinding;

public class FragmentContacts_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Held only between construction and unbind. It is cleared to null on unbind so that a second
     * call can be detected.
     */
    private FragmentContacts target;

    public FragmentContacts_ViewBinding(FragmentContacts target, View source) {
        // The base binding receives the fragment and the root's context, not the root view itself.
        super(target, source.getContext());

        this.target = target;

        // Each lookup is required: if the id is missing from the layout or the view has another
        // type, the lookup throws, and the quoted text names the field in the message.
        target.toolBarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
        target.toolbar_reset = Utils.findRequiredViewAsType(source, R.id.toolbar_reset, "field 'toolbar_reset'", TextView.class);
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        target.toolBarSave = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
        target.toolBarSave2 = Utils.findRequiredViewAsType(source, R.id.toolbar_save2, "field 'toolBarSave2'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvNoUser = Utils.findRequiredViewAsType(source, R.id.tvNoUser, "field 'tvNoUser'", TextView.class);
        target.recyclerViewContacts = Utils.findRequiredViewAsType(source, R.id.recyclerViewContacts, "field 'recyclerViewContacts'", RecyclerView.class);
        target.mEditSearchInput = Utils.findRequiredViewAsType(source, R.id.edit_search_input, "field 'mEditSearchInput'", EditText.class);
        target.ivClearContent = Utils.findRequiredViewAsType(source, R.id.ivClearContent, "field 'ivClearContent'", ImageView.class);
        target.recyclerViewSideslip = Utils.findRequiredViewAsType(source, R.id.recyclerViewSideslip, "field 'recyclerViewSideslip'", RecyclerView.class);
        target.tvSearchData = Utils.findRequiredViewAsType(source, R.id.tvSearchData, "field 'tvSearchData'", TextView.class);
        target.rlFramework = Utils.findRequiredViewAsType(source, R.id.rlFramework, "field 'rlFramework'", RelativeLayout.class);
        target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentContacts target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to its views; any fragment code that
        // touches them after this sees null.
        target.toolBarBack = null;
        target.toolbar_reset = null;
        target.toolBarTitle = null;
        target.toolBarSave = null;
        target.toolBarSave2 = null;
        target.swipeRefreshLayout = null;
        target.tvNoUser = null;
        target.recyclerViewContacts = null;
        target.mEditSearchInput = null;
        target.ivClearContent = null;
        target.recyclerViewSideslip = null;
        target.tvSearchData = null;
        target.rlFramework = null;
        target.tvSelectAll = null;

        // Runs last, so the base class releases its bindings after this subclass's fields are
        // cleared.
        super.unbind();
    }
}
