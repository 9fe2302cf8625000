/*
 * Binds EventRemiderActivity's toolbar views, list and string resources, and sends clicks on the
 * back item to clickEvents. The save view is bound as a plain field with no listener, so the back
 * item is the only view whose listener has to be removed. unbind nulls the view fields, detaches
 * that listener and throws if it is called a second time.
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

public class EventRemiderActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EventRemiderActivity target;
    private View toolBarBackView;

    public EventRemiderActivity_ViewBinding(EventRemiderActivity target) {
        // The search starts at the decor view, so binding needs the content layout to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    public EventRemiderActivity_ViewBinding(final EventRemiderActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        View view;
        // The description string appears only in the error raised when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'clickEvents'");
        target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
        toolBarBackView = view;
        // The debouncing listener drops rapid repeat clicks, so one double tap cannot set the
        // result and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvents(p0);
            }
        });
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        // toolbar_save gets no click handler; the activity only hides it.
        target.toolBarSave = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
        target.roomListView = Utils.findRequiredViewAsType(source, R.id.rooms_parties_list, "field 'roomListView'", ListView.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        // All thirteen labels are read once here. The nine remind_time ones later feed
        // setRemindTime in their field order, not in this order.
        target.addEventHint = res.getString(R.string.appointment_success_add_event_remind);
        target.addEvent = res.getString(R.string.appointment_success_add_event);
        target.back = res.getString(R.string.back);
        target.beforeMeetingStart = res.getString(R.string.remind_time_before_start);
        target.min5 = res.getString(R.string.remind_time_before_5_min);
        target.min10 = res.getString(R.string.remind_time_before_10_min);
        target.min15 = res.getString(R.string.remind_time_before_15_min);
        target.min30 = res.getString(R.string.remind_time_before_30_min);
        target.oneHour = res.getString(R.string.remind_time_before_1_hour);
        target.oneDay = res.getString(R.string.remind_time_before_1_day);
        target.TwoDays = res.getString(R.string.remind_time_before_2_day);
        target.oneWeek = res.getString(R.string.remind_time_before_1_week);
    }

    @Override
    public void unbind() {
        EventRemiderActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarBack = null;
        target.toolBarTitle = null;
        target.toolBarSave = null;
        target.roomListView = null;

        // The listener is removed through the saved view, since target.toolBarBack was nulled
        // above.
        toolBarBackView.setOnClickListener(null);
        toolBarBackView = null;

        super.unbind();
    }
}
