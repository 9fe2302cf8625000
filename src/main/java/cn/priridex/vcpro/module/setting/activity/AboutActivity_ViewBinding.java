/*
 * Binding class for AboutActivity: it looks up each annotated view in the layout, assigns it to
 * the activity's fields, and wires the back and new-version rows to clickEvents. unbind reverses
 * this by nulling every field and detaching both listeners, and it throws if it is called a second
 * time.
 */
package cn.priridex.vcpro.module.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AboutActivity target;

    private View toolbarBackView;
    private View newVersionUpdateView;

    public AboutActivity_ViewBinding(AboutActivity target) {
        // Binding from the window's decor view lets every id in the activity's content layout be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        View view;
        // The back button is both a field and a click target, so its raw View is kept in
        // toolbarBackView and its listener can be cleared later.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'clickEvents'");
        target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
        toolbarBackView = view;
        // The debouncing wrapper drops a rapid second tap before it reaches clickEvents.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvents(p0);
            }
        });
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        target.toolBarSave = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
        target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
        target.privacy_policy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'privacy_policy'", TextView.class);
        target.no_update = Utils.findRequiredViewAsType(source, R.id.no_update, "field 'no_update'", RelativeLayout.class);
        // Same two-step pattern as the back button: cast for the field, and keep the raw view for
        // the listener.
        view = Utils.findRequiredView(source, R.id.new_version_update, "field 'new_update' and method 'clickEvents'");
        target.new_update = Utils.castView(view, R.id.new_version_update, "field 'new_update'", RelativeLayout.class);
        newVersionUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvents(p0);
            }
        });
        target.newVersionCode = Utils.findRequiredViewAsType(source, R.id.new_version_code, "field 'newVersionCode'", TextView.class);
        target.version_background = Utils.findRequiredViewAsType(source, R.id.version_background, "field 'version_background'", ImageView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // target is the single marker for bound state: the first unbind clears it, and any later
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarBack = null;
        target.toolBarTitle = null;
        target.toolBarSave = null;
        target.versionCode = null;
        target.privacy_policy = null;
        target.no_update = null;
        target.new_update = null;
        target.newVersionCode = null;
        target.version_background = null;

        // Clearing the listeners removes the anonymous listeners' references to the activity held
        // by the views.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        newVersionUpdateView.setOnClickListener(null);
        newVersionUpdateView = null;

        // The superclass releases its own bindings only after this class has cleared everything it
        // owns.
        super.unbind();
    }
}
