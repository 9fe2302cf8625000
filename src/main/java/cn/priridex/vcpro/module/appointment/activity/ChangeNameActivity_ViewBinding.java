/*
 * Connects ChangeNameActivity's annotated fields to views and string resources, and sends taps on
 * back and save to clickEvents. unbind undoes this. The constructor looks up each required view by
 * id under the source view, casts it to the field's type, and keeps the two clickable views so
 * unbind can later remove their listeners.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class ChangeNameActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChangeNameActivity target;

    private View toolbarBackView;
    private View toolbarSaveView;

    public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
        // Uses the window's decor view as the source, so id lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout. The text names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'clickEvents'");
        target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
        toolbarBackView = view;
        // Both back and save feed the same clickEvents method, which tells them apart by view id.
        // The debouncing listener filters out rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvents(p0);
            }
        });
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolBarSave' and method 'clickEvents'");
        target.toolBarSave = Utils.castView(view, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
        toolbarSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvents(p0);
            }
        });
        target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // The strings are read once here. Later resource or locale changes are not reflected in
        // these fields until a new binding is made.
        target.confName_null = res.getString(R.string.appointment_confname_null);
        target.appointment = res.getString(R.string.appointment);
        target.edit = res.getString(R.string.personal_list_edit);
        target.personalRoomSeeting = res.getString(R.string.personal_room_setting);
    }

    @Override
    public void unbind() {
        ChangeNameActivity target = this.target;
        // Unbinding is allowed once. A second call throws because target was cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolBarBack = null;
        target.toolBarTitle = null;
        target.toolBarSave = null;
        target.edit_name = null;

        // Removing the listeners drops their reference to the activity, so views that outlive it
        // do not keep it alive.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        toolbarSaveView.setOnClickListener(null);
        toolbarSaveView = null;

        // The base binding is released only after this class's own references are cleared.
        super.unbind();
    }
}
