/*
 * Binds CycleMeetingActivity to its views and string resources, and routes clicks on the back and
 * save toolbar items to its onClick. The one-argument constructor searches under the activity
 * window's decor view, and the two-argument one under any given root. unbind nulls the view
 * fields, removes both click listeners and can succeed only once.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class CycleMeetingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CycleMeetingActivity target;
    private View toolBarBackView;
    private View toolBarSaveView;

    public CycleMeetingActivity_ViewBinding(CycleMeetingActivity target) {
        // The search starts at the decor view, so it only finds views once the activity has set
        // its content layout.
        this(target, target.getWindow().getDecorView());
    }

    public CycleMeetingActivity_ViewBinding(final CycleMeetingActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        View view;
        // findRequiredView fails with an error built from this description if the id is missing;
        // the string is used only for that message.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'onClick'");
        target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
        toolBarBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not reach
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolBarSave' and method 'onClick'");
        target.toolBarSave = Utils.castView(view, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
        toolBarSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each view lookup also checks the view's type, so a layout change to a non-ListView fails
        // here rather than later.
        target.cycleMeetingListView = Utils.findRequiredViewAsType(source, R.id.cycle_meeting_list, "field 'cycleMeetingListView'", ListView.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        // Labels are read once at bind time, so later resource or locale changes reach the
        // activity only after binding again.
        target.never = res.getString(R.string.appointment_cycle_meeting_never);
        target.day = res.getString(R.string.appointment_cycle_meeting_day);
        target.mouth = res.getString(R.string.appointment_cycle_meeting_mouth);
        target.week = res.getString(R.string.appointment_cycle_meeting_week);
        target.two_week = res.getString(R.string.appointment_cycle_meeting_two_week);
        target.year = res.getString(R.string.appointment_cycle_meeting_year);
    }

    @Override
    public void unbind() {
        CycleMeetingActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarBack = null;
        target.toolBarTitle = null;
        target.toolBarSave = null;
        target.cycleMeetingListView = null;

        // Listeners are detached through the views saved by this binding, because the activity's
        // fields were already nulled above.
        toolBarBackView.setOnClickListener(null);
        toolBarBackView = null;
        toolBarSaveView.setOnClickListener(null);
        toolBarSaveView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
