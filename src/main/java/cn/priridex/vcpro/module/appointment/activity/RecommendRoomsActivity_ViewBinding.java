/*
 * Generated view binding for RecommendRoomsActivity. It finds fifteen views by id and writes them
 * into the activity's fields, and loads one string resource into request_recomondList_error. Five
 * of the views, the back and done toolbar buttons and the three room radio buttons, get a
 * debounced listener that forwards to the activity's single onClick. Those five views are kept in
 * fields here so unbind can detach their listeners after clearing the activity's view fields.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.view.ruler.RulerShow;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class RecommendRoomsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind; a null here means the bindings were already released.
     */
    private RecommendRoomsActivity target;

    /**
     * These five references exist only so unbind can remove the listeners attached in the
     * constructor.
     */
    private View toolbarBackView;
    private View toolbarSaveView;
    private View roomOneCheckView;
    private View roomTwoCheckView;
    private View roomThreeCheckView;

    public RecommendRoomsActivity_ViewBinding(RecommendRoomsActivity target) {
        // Searches from the window's decor view, so any id in the activity's layout is found.
        this(target, target.getWindow().getDecorView());
    }

    public RecommendRoomsActivity_ViewBinding(final RecommendRoomsActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, using the description string in
        // the message. castView then checks the found view is a TextView.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'onClick'");
        target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
        toolbarBackView = view;
        // The debounced listener ignores a click that arrives too soon after one already handled,
        // so a fast double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        // The done button is bound the same way as back: required lookup, cast, kept for unbind,
        // and forwarded to onClick.
        view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolBarSave' and method 'onClick'");
        target.toolBarSave = Utils.castView(view, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
        toolbarSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rulerResultOne = Utils.findRequiredViewAsType(source, R.id.ruler_result_text_one, "field 'rulerResultOne'", TextView.class);
        target.rulerResultTwo = Utils.findRequiredViewAsType(source, R.id.ruler_result_text_two, "field 'rulerResultTwo'", TextView.class);
        target.rulerResultThree = Utils.findRequiredViewAsType(source, R.id.ruler_result_text_three, "field 'rulerResultThree'", TextView.class);
        // These three containers start in whatever visibility the layout gives them; showRooms
        // only ever makes them visible.
        target.roomOne = Utils.findRequiredViewAsType(source, R.id.recommend_room_one, "field 'roomOne'", LinearLayout.class);
        target.roomTwo = Utils.findRequiredViewAsType(source, R.id.recommend_room_two, "field 'roomTwo'", LinearLayout.class);
        target.roomThree = Utils.findRequiredViewAsType(source, R.id.recommend_room_three, "field 'roomThree'", LinearLayout.class);
        target.rulerOne = Utils.findRequiredViewAsType(source, R.id.ruler_room_one, "field 'rulerOne'", RulerShow.class);
        target.rulerTwo = Utils.findRequiredViewAsType(source, R.id.ruler_room_two, "field 'rulerTwo'", RulerShow.class);
        target.rulerThree = Utils.findRequiredViewAsType(source, R.id.ruler_room_three, "field 'rulerThree'", RulerShow.class);
        // Each radio button gets its own listener so onClick can see which one was tapped through
        // the clicked view's id.
        view = Utils.findRequiredView(source, R.id.commend_room_one_check, "field 'checkBoxOne' and method 'onClick'");
        target.checkBoxOne = Utils.castView(view, R.id.commend_room_one_check, "field 'checkBoxOne'", RadioButton.class);
        roomOneCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.commend_room_two_check, "field 'checkBoxTwo' and method 'onClick'");
        target.checkBoxTwo = Utils.castView(view, R.id.commend_room_two_check, "field 'checkBoxTwo'", RadioButton.class);
        roomTwoCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.commend_room_three_check, "field 'checkBoxThree' and method 'onClick'");
        target.checkBoxThree = Utils.castView(view, R.id.commend_room_three_check, "field 'checkBoxThree'", RadioButton.class);
        roomThreeCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The string is read once from the context's resources at bind time, not looked up again
        // later.
        Resources res = source.getContext().getResources();
        // This is the value getRequest_recomondList_error returns.
        target.request_recomondList_error = res.getString(R.string.request_recomondList_error);
    }

    @Override
    public void unbind() {
        RecommendRoomsActivity target = this.target;
        // A second unbind fails here rather than working on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the activity drop its references to views from the released
        // layout.
        target.toolBarBack = null;
        target.toolBarTitle = null;
        target.toolBarSave = null;
        target.rulerResultOne = null;
        target.rulerResultTwo = null;
        target.rulerResultThree = null;
        target.roomOne = null;
        target.roomTwo = null;
        target.roomThree = null;
        target.rulerOne = null;
        target.rulerTwo = null;
        target.rulerThree = null;
        target.checkBoxOne = null;
        target.checkBoxTwo = null;
        target.checkBoxThree = null;

        // Removing each listener breaks the link from the view back to the activity held inside
        // the anonymous listener.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        toolbarSaveView.setOnClickListener(null);
        toolbarSaveView = null;
        roomOneCheckView.setOnClickListener(null);
        roomOneCheckView = null;
        roomTwoCheckView.setOnClickListener(null);
        roomTwoCheckView = null;
        roomThreeCheckView.setOnClickListener(null);
        roomThreeCheckView = null;

        // The base binding is released last, after this class has cleared everything it set up.
        super.unbind();
    }
}
