/*
 * Binds PersonalRoomSettingActivity's views, click handlers and strings, and releases them again
 * in unbind. The constructor looks up each required view in the source tree and stores it in a
 * field of the target. Clicks on the back, save and host-password views all go to the activity's
 * single onClick method. It then copies six strings from resources into the target. unbind clears
 * the target's view fields and then detaches the three listeners, and it may run only once per
 * binding.
 */
package cn.priridex.vcpro.module.personal.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;

public class PersonalRoomSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value here marks the binding as already
   * cleared.
   */
  private PersonalRoomSettingActivity target;

  /**
   * Each View field holds a view whose click listener was set in the constructor, so that unbind
   * can detach it later.
   */
  private View toolBarBackView;

  private View toolBarSaveView;

  private View turnHostPasswordView;

  public PersonalRoomSettingActivity_ViewBinding(PersonalRoomSettingActivity target) {
    // Uses the window's decor view as the source, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalRoomSettingActivity_ViewBinding(final PersonalRoomSettingActivity target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree, naming the field and method from
    // the description string in the message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'onClick'");
    target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
    toolBarBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick, which
    // passes the clicked view on to the activity.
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
    target.meetingIdShow = Utils.findRequiredViewAsType(source, R.id.meeting_id_show, "field 'meetingIdShow'", TextView.class);
    target.frontBeforeHost = Utils.findRequiredViewAsType(source, R.id.sb_allow_front_moderator, "field 'frontBeforeHost'", SwitchButton.class);
    target.hostPasswordShow = Utils.findRequiredViewAsType(source, R.id.host_password_show, "field 'hostPasswordShow'", TextView.class);
    // This view gets a click handler but no field on the target, so only turnHostPasswordView
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.turn_host_password, "method 'onClick'");
    turnHostPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The strings come from the source view's context, which is the same context passed to the
    // superclass.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.request_meeting_success = res.getString(R.string.request_modify_personal_room_success);
    target.request_meeting_falied = res.getString(R.string.request_modify_personal_room_failed);
    target.hostKeyNull = res.getString(R.string.room_seeting_hostkey_null);
    target.optional = res.getString(R.string.optional);
    target.personalRoomSetting = res.getString(R.string.personal_room_setting);
    target.back = res.getString(R.string.back);
  }

  @Override
  public void unbind() {
    PersonalRoomSettingActivity target = this.target;
    // A second call to unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarBack = null;
    target.toolBarTitle = null;
    target.toolBarSave = null;
    target.meetingIdShow = null;
    target.frontBeforeHost = null;
    target.hostPasswordShow = null;

    // The listeners are removed after the target's fields are cleared, because these view
    // references belong to the binding and not to the activity.
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
    toolBarSaveView.setOnClickListener(null);
    toolBarSaveView = null;
    turnHostPasswordView.setOnClickListener(null);
    turnHostPasswordView = null;

    super.unbind();
  }
}
