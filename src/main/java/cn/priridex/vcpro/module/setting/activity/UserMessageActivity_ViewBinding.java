/*
 * Wires UserMessageActivity's views and strings. The constructor looks up each required view by id
 * under the given root and assigns the activity's fields. It also routes six clickable views to
 * clickEvents through debouncing listeners and loads two message strings from resources. unbind
 * clears the view fields and listeners. The one-argument constructor roots the lookup at the
 * window's decor view, so it must follow setContentView. Every clickable view is also kept in a
 * field of this class, because the name, email and avatar rows have no activity field and unbind
 * needs all six to detach their listeners.
 */
package cn.priridex.vcpro.module.setting.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

/**
 * {@link UserMessageActivity}的ButterKnife视图绑定
 */

public class UserMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserMessageActivity target;

    /**
     * One field per clickable view, kept here so that unbind can detach the listeners after the
     * activity's fields are nulled.
     */
    private View toolBarBackView;
    private View toolBarSaveView;
    private View turnChangePhoneView;
    private View turnChangeNameView;
    private View turnChangeEmailView;
    private View changeUserPicView;

    public UserMessageActivity_ViewBinding(UserMessageActivity target) {
        // The decor view covers the whole window, so every id below is searched across the
        // activity's full content.
        this(target, target.getWindow().getDecorView());
    }

    public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        View view;
        target.chose_user_pic = Utils.findRequiredViewAsType(source, R.id.chose_user_pic, "field 'chose_user_pic'", ImageView.class);
        target.default_user_pic = Utils.findRequiredViewAsType(source, R.id.default_user_pic, "field 'default_user_pic'", RelativeLayout.class);
        // A missing id makes findRequiredView throw IllegalStateException with this description,
        // so a layout mismatch fails during binding.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'clickEvents'");
        target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
        toolBarBackView = view;
        // All six listeners forward to the same clickEvents, which switches on the view id. The
        // debouncing listener drops a repeat click delivered before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvents(p0);
            }
        });
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'toolBarSave' and method 'clickEvents'");
        target.toolBarSave = Utils.castView(view, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
        toolBarSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvents(p0);
            }
        });
        target.nickName = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'nickName'", TextView.class);
        target.user_loginname = Utils.findRequiredViewAsType(source, R.id.user_loginname, "field 'user_loginname'", TextView.class);
        target.user_email = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'user_email'", TextView.class);
        target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.turn_change_phone, "field 'turn_change_phone' and method 'clickEvents'");
        target.turn_change_phone = Utils.castView(view, R.id.turn_change_phone, "field 'turn_change_phone'", RelativeLayout.class);
        turnChangePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvents(p0);
            }
        });
        target.nickNameFrist = Utils.findRequiredViewAsType(source, R.id.user_nick_name_frist, "field 'nickNameFrist'", TextView.class);
        // This row needs only its click handler, so it has no activity field and is reachable only
        // through turnChangeNameView.
        view = Utils.findRequiredView(source, R.id.turn_change_name, "method 'clickEvents'");
        turnChangeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvents(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.turn_change_email, "method 'clickEvents'");
        turnChangeEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvents(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_user_pic, "method 'clickEvents'");
        changeUserPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvents(p0);
            }
        });

        // Both strings are resolved once at bind time through the source view's context, filling
        // the activity's @BindString fields; unbind leaves them set.
        Resources res = source.getContext().getResources();
        target.request_modify_userPhoto_error = res.getString(R.string.request_modify_userPhoto_error);
        target.request_modify_userPhoto_success = res.getString(R.string.request_modify_userPhoto_success);
    }

    @Override
    public void unbind() {
        UserMessageActivity target = this.target;
        // A repeated unbind throws, because the first call already cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before anything else, so a later unbind call fails at the check above.
        this.target = null;

        target.chose_user_pic = null;
        target.default_user_pic = null;
        target.toolBarBack = null;
        target.toolBarTitle = null;
        target.toolBarSave = null;
        target.nickName = null;
        target.user_loginname = null;
        target.user_email = null;
        target.user_phone = null;
        target.turn_change_phone = null;
        target.nickNameFrist = null;

        // Listeners are removed through the stored views, which a completed constructor has set
        // for all six.
        toolBarBackView.setOnClickListener(null);
        toolBarBackView = null;
        toolBarSaveView.setOnClickListener(null);
        toolBarSaveView = null;
        turnChangePhoneView.setOnClickListener(null);
        turnChangePhoneView = null;
        turnChangeNameView.setOnClickListener(null);
        turnChangeNameView = null;
        turnChangeEmailView.setOnClickListener(null);
        turnChangeEmailView = null;
        changeUserPicView.setOnClickListener(null);
        changeUserPicView = null;

        super.unbind();
    }
}
