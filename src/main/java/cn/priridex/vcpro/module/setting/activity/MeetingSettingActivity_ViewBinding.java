/*
 * Wires MeetingSettingActivity's views once its layout exists. The constructor looks up each
 * required view by id under the given root and assigns it to the activity's fields, then hooks the
 * back button to clickEvents through a debouncing listener. unbind later undoes all of that. The
 * one-argument constructor uses the window's decor view as the root, so it must run after
 * setContentView. Only the back button keeps its own reference here, because it is the only view
 * whose listener has to be detached.
 */
package cn.priridex.vcpro.module.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * {@link MeetingSettingActivity}的ButterKnife视图绑定
 */

public class MeetingSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MeetingSettingActivity target;

    /**
     * Kept apart from target.toolBarBack so that unbind can still remove the click listener after
     * the activity's field has been nulled.
     */
    private View toolBarBackView;

    public MeetingSettingActivity_ViewBinding(MeetingSettingActivity target) {
        // The decor view is the root of the whole window, so every id below is searched across all
        // of the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public MeetingSettingActivity_ViewBinding(final MeetingSettingActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        View view;
        // If the id is absent, findRequiredView throws IllegalStateException carrying this
        // description, so a layout without the back button fails at bind time instead of causing a
        // later null access.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'clickEvents'");
        target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
        toolBarBackView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so each tap calls clickEvents once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvents(p0);
            }
        });
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        target.toolBarSave = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
        target.sb_connect_voice = Utils.findRequiredViewAsType(source, R.id.sb_connect_voice, "field 'sb_connect_voice'", SwitchButton.class);
        target.sb_auto_mute = Utils.findRequiredViewAsType(source, R.id.sb_auto_mute, "field 'sb_auto_mute'", SwitchButton.class);
        target.sb_showMeetingtime = Utils.findRequiredViewAsType(source, R.id.sb_showMeetingtime, "field 'sb_showMeetingtime'", SwitchButton.class);
        target.sb_disableDriveMode = Utils.findRequiredViewAsType(source, R.id.sb_disableDriveMode, "field 'sb_disableDriveMode'", SwitchButton.class);
        target.sb_galleryVideoviewDisable = Utils.findRequiredViewAsType(source, R.id.sb_galleryVideoviewDisable, "field 'sb_galleryVideoviewDisable'", SwitchButton.class);
        target.sb_disableShowVideoPreviewWhenJoinMeeting = Utils.findRequiredViewAsType(source, R.id.sb_disableShowVideoPreviewWhenJoinMeeting, "field 'sb_disableShowVideoPreviewWhenJoinMeeting'", SwitchButton.class);
        target.sb_close_camera = Utils.findRequiredViewAsType(source, R.id.sb_close_camera, "field 'sb_close_camera'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        MeetingSettingActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolBarBack = null;
        target.toolBarTitle = null;
        target.toolBarSave = null;
        target.sb_connect_voice = null;
        target.sb_auto_mute = null;
        target.sb_showMeetingtime = null;
        target.sb_disableDriveMode = null;
        target.sb_galleryVideoviewDisable = null;
        target.sb_disableShowVideoPreviewWhenJoinMeeting = null;
        target.sb_close_camera = null;

        // Removing the listener releases the anonymous listener object, which holds the captured
        // target.
        toolBarBackView.setOnClickListener(null);
        toolBarBackView = null;

        super.unbind();
    }
}
