/*
 * Connects AppointmentNumberPeopleActivity's annotated fields and its clickEvents method to views
 * in the layout. The constructor finds four views by id, requiring each to be present, casts them
 * to the declared types, and routes taps on the back and done views to clickEvents through
 * debouncing listeners. The one-argument constructor uses the window's decor view as the search
 * root. unbind clears the fields and listeners and may run only once.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class AppointmentNumberPeopleActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private AppointmentNumberPeopleActivity target;

    /**
     * The two clickable views are kept so unbind can detach the listeners it set on them.
     */
    private View view2131299047;
    private View view2131299050;

    public AppointmentNumberPeopleActivity_ViewBinding(AppointmentNumberPeopleActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public AppointmentNumberPeopleActivity_ViewBinding(final AppointmentNumberPeopleActivity target, View source)
    {
        // The base binding gets the target and the source view's context, so it runs before this
        // class does its own lookups.
        super(target, source.getContext());

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'clickEvents'");
        target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
        // The same view object serves as both the field value and the listener holder.
        view2131299047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickEvents(clicked);
            }
        });
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolBarSave' and method 'clickEvents'");
        target.toolBarSave = Utils.castView(view, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
        view2131299050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickEvents(clicked);
            }
        });
        target.roomListView = Utils.findRequiredViewAsType(source, R.id.rooms_parties_list, "field 'roomListView'", ListView.class);
    }

    @Override
    public void unbind()
    {
        AppointmentNumberPeopleActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolBarBack = null;
        target.toolBarTitle = null;
        target.toolBarSave = null;
        target.roomListView = null;

        // Removing the listeners drops their references to the activity held through the final
        // target variable.
        view2131299047.setOnClickListener(null);
        view2131299047 = null;
        view2131299050.setOnClickListener(null);
        view2131299050 = null;

        // The base binding is released last, after this class has cleared its own fields.
        super.unbind();
    }
}
