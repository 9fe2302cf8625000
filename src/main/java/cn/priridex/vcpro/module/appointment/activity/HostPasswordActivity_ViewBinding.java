/*
 * Binds HostPasswordActivity to its toolbar views, password field and string resources, and routes
 * back and save clicks to goSubPage. The string fields filled here, optional, enOptainal and
 * passwordNoThing among them, are what the activity compares the incoming password against. unbind
 * nulls the view fields, removes both listeners and can succeed only once.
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

public class HostPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HostPasswordActivity target;
    private View toolBarBackView;
    private View toolBarSaveView;

    public HostPasswordActivity_ViewBinding(HostPasswordActivity target) {
        // The search starts at the decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HostPasswordActivity_ViewBinding(final HostPasswordActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        View view;
        // Back and save both call goSubPage, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'goSubPage'");
        target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
        toolBarBackView = view;
        // Debouncing stops a double tap on save from returning the result twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSubPage(p0);
            }
        });
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolBarSave' and method 'goSubPage'");
        target.toolBarSave = Utils.castView(view, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
        toolBarSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSubPage(p0);
            }
        });
        // The password field is bound with an EditText type check; the activity adds its own
        // listeners to it afterwards.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'etPassword'", EditText.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        // These strings are read once. The activity's equals checks against optional and
        // enOptainal use these bound values.
        target.passwordNoThing = res.getString(R.string.appointment_host_password_nothing);
        target.optional = res.getString(R.string.optional);
        target.appointment = res.getString(R.string.appointment);
        target.edit = res.getString(R.string.personal_list_edit);
        target.personalRoomSeeting = res.getString(R.string.personal_room_setting);
        target.back = res.getString(R.string.back);
        target.hostPasswordSize = res.getString(R.string.setting_host_password_size);
        target.enOptainal = res.getString(R.string.en_optional);
    }

    @Override
    public void unbind() {
        HostPasswordActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarBack = null;
        target.toolBarTitle = null;
        target.toolBarSave = null;
        target.etPassword = null;

        // Listeners are removed through the saved views, since the activity's fields were nulled
        // above.
        toolBarBackView.setOnClickListener(null);
        toolBarBackView = null;
        toolBarSaveView.setOnClickListener(null);
        toolBarSaveView = null;

        // The base binding is released after this class's fields.
        super.unbind();
    }
}
