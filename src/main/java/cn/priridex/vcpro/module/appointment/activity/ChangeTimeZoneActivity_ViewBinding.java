/*
 * Binds ChangeTimeZoneActivity's annotated fields to the list, toolbar views, search box, and
 * container, plus three label strings. Taps on back and save go to the activity's onClick. The
 * constructor finds each required view by id under the source view and casts it to the field's
 * type. It keeps the two clickable views so unbind can remove their listeners before it clears
 * every bound field.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class ChangeTimeZoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChangeTimeZoneActivity target;

    private View toolbarBackView;
    private View toolbarSaveView;

    public ChangeTimeZoneActivity_ViewBinding(ChangeTimeZoneActivity target) {
        // Uses the window's decor view as the source, so lookups cover the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeTimeZoneActivity_ViewBinding(final ChangeTimeZoneActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes the lookup fail. The description text
        // names the field in that error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.time_zone_list, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'onClick'");
        target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
        toolbarBackView = view;
        // Back and save share onClick, which tells them apart by view id. The debouncing listener
        // filters out rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolBarSave' and method 'onClick'");
        target.toolBarSave = Utils.castView(view, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
        toolbarSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // timeZoneSearch is the container that the activity hides when the search box gains focus.
        // editText is the search box itself.
        target.timeZoneSearch = Utils.findRequiredViewAsType(source, R.id.time_zone_search, "field 'timeZoneSearch'", LinearLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.change_time_zone_search, "field 'editText'", EditText.class);

        // The labels are read once from the source view's context resources and are not refreshed
        // while this binding exists.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.appointment = res.getString(R.string.appointment);
        target.edit = res.getString(R.string.personal_list_edit);
        target.personalRoomSeeting = res.getString(R.string.personal_room_setting);
    }

    @Override
    public void unbind() {
        ChangeTimeZoneActivity target = this.target;
        // Unbinding is allowed once. target being null means the bindings were already released,
        // so the call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.listView = null;
        target.toolBarBack = null;
        target.toolBarTitle = null;
        target.toolBarSave = null;
        target.timeZoneSearch = null;
        target.editText = null;

        // Removing the listeners drops their reference to the activity, so views that outlive it
        // do not keep it alive.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        toolbarSaveView.setOnClickListener(null);
        toolbarSaveView = null;

        // The base binding is released last, after this class's own references are gone.
        super.unbind();
    }
}
