/*
 * Generated view binding for OccupancyMeetingStatusActivity. It looks up the five views the
 * activity uses by id and writes them into its fields. It gives the back button a debounced
 * listener that forwards to the activity's onClick. unbind reverses this and may run only once.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

import com.pelroto.weekcalendar.view.WeekCalendar;

public class OccupancyMeetingStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; a null here is how a second unbind is
     * detected.
     */
    private OccupancyMeetingStatusActivity target;

    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    private View toolbarBackView;

    public OccupancyMeetingStatusActivity_ViewBinding(OccupancyMeetingStatusActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public OccupancyMeetingStatusActivity_ViewBinding(final OccupancyMeetingStatusActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClick'");
        target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", TextView.class);
        toolbarBackView = view;
        // DebouncingOnClickListener drops a click that comes too soon after one already handled,
        // so a double tap on back calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_save = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolbar_save'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.weekCalendar = Utils.findRequiredViewAsType(source, R.id.week_calendar, "field 'weekCalendar'", WeekCalendar.class);
    }

    @Override
    public void unbind() {
        OccupancyMeetingStatusActivity target = this.target;
        // Calling unbind twice fails here instead of dereferencing a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_back = null;
        target.toolbar_title = null;
        target.toolbar_save = null;
        target.recyclerView = null;
        target.weekCalendar = null;

        // Detaching the listener stops it from keeping the cleared activity reachable through the
        // view.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;

        super.unbind();
    }
}
