/*
 * Binds CompileBvRoomsActivity's recycler view and toolbar views, and sends taps on back and save
 * to the activity's onClick. unbind undoes this. The constructor finds each required view by id
 * under the source view. It keeps the two clickable views so their listeners can be removed before
 * the fields are cleared.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class CompileBvRoomsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CompileBvRoomsActivity target;

    private View toolbarBackView;
    private View toolbarSaveView;

    public CompileBvRoomsActivity_ViewBinding(CompileBvRoomsActivity target) {
        // Uses the window's decor view as the source, so lookups cover the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    public CompileBvRoomsActivity_ViewBinding(final CompileBvRoomsActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        View view;
        // A missing id or a wrong view type makes the lookup fail. The description text names the
        // field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClick'");
        target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", TextView.class);
        toolbarBackView = view;
        // Back and save both call onClick, which tells them apart by view id. The debouncing
        // listener filters out rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolbar_save' and method 'onClick'");
        target.toolbar_save = Utils.castView(view, R.id.toolbar_save, "field 'toolbar_save'", TextView.class);
        toolbarSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        CompileBvRoomsActivity target = this.target;
        // Unbinding is allowed once. A second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.toolbar_back = null;
        target.toolbar_title = null;
        target.toolbar_save = null;

        // Removing the listeners drops their reference to the activity, so views that outlive it
        // do not keep it alive.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        toolbarSaveView.setOnClickListener(null);
        toolbarSaveView = null;

        // The base binding is released after this class's own references are cleared.
        super.unbind();
    }
}
