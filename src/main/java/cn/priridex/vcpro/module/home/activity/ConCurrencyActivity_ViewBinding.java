/*
 * Assigns the activity's layout views to its annotated fields and routes clicks on six of them to
 * mOnClick, then undoes all of this in unbind. Each required lookup fails with the quoted field
 * description if the view is missing or has the wrong type. Views that have click handlers are
 * also kept in fields here so unbind can detach their listeners; the others are only assigned to
 * the activity.
 */
package cn.priridex.vcpro.module.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class ConCurrencyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value means the bindings have already been released.
   */
  private ConCurrencyActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View toolBarBackView;

  private View btnPromoteView;

  private View btnSubtractDurationView;

  private View btnAddDurationView;

  private View btnSubtractPartiesView;

  private View btnAddPartiesView;

  public ConCurrencyActivity_ViewBinding(ConCurrencyActivity target) {
    // Uses the window's decor view as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ConCurrencyActivity_ViewBinding(final ConCurrencyActivity target, View source) {
    // The base binding handles the parent class's own fields before this class binds its own.
    super(target, source.getContext());

    this.target = target;

    View view;
    // The raw View is needed for the listener and the cast TextView for the field, so lookup and
    // cast are done in separate steps.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack' and method 'mOnClick'");
    target.toolBarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolBarBack'", TextView.class);
    toolBarBackView = view;
    // The debouncing listener drops a click that follows another too closely before it reaches
    // mOnClick, so a quick double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarSave = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolBarSave'", TextView.class);
    target.llParties = Utils.findRequiredViewAsType(source, R.id.llParties, "field 'llParties'", LinearLayout.class);
    target.llDuration = Utils.findRequiredViewAsType(source, R.id.llDuration, "field 'llDuration'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPromote, "field 'btnPromote' and method 'mOnClick'");
    target.btnPromote = Utils.castView(view, R.id.btnPromote, "field 'btnPromote'", Button.class);
    btnPromoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btnSubtractDuration, "field 'btnSubtractDuration' and method 'mOnClick'");
    target.btnSubtractDuration = Utils.castView(view, R.id.btnSubtractDuration, "field 'btnSubtractDuration'", Button.class);
    btnSubtractDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddDuration, "field 'btnAddDuration' and method 'mOnClick'");
    target.btnAddDuration = Utils.castView(view, R.id.btnAddDuration, "field 'btnAddDuration'", Button.class);
    btnAddDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubtractParties, "field 'btnSubtractParties' and method 'mOnClick'");
    target.btnSubtractParties = Utils.castView(view, R.id.btnSubtractParties, "field 'btnSubtractParties'", Button.class);
    btnSubtractPartiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddParties, "field 'btnAddParties' and method 'mOnClick'");
    target.btnAddParties = Utils.castView(view, R.id.btnAddParties, "field 'btnAddParties'", Button.class);
    btnAddPartiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    target.etDuration = Utils.findRequiredViewAsType(source, R.id.etDuration, "field 'etDuration'", EditText.class);
    target.etParties = Utils.findRequiredViewAsType(source, R.id.etParties, "field 'etParties'", EditText.class);
    target.tvMaxParties = Utils.findRequiredViewAsType(source, R.id.tvMaxParties, "field 'tvMaxParties'", TextView.class);
  }

  @Override
  public void unbind() {
    ConCurrencyActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field so the activity holds no views after unbinding.
    target.toolBarBack = null;
    target.toolBarTitle = null;
    target.toolBarSave = null;
    target.llParties = null;
    target.llDuration = null;
    target.btnPromote = null;
    target.radioGroup = null;
    target.btnSubtractDuration = null;
    target.btnAddDuration = null;
    target.btnSubtractParties = null;
    target.btnAddParties = null;
    target.etDuration = null;
    target.etParties = null;
    target.tvMaxParties = null;

    // Removes each listener, since each one holds a reference to the activity.
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
    btnPromoteView.setOnClickListener(null);
    btnPromoteView = null;
    btnSubtractDurationView.setOnClickListener(null);
    btnSubtractDurationView = null;
    btnAddDurationView.setOnClickListener(null);
    btnAddDurationView = null;
    btnSubtractPartiesView.setOnClickListener(null);
    btnSubtractPartiesView = null;
    btnAddPartiesView.setOnClickListener(null);
    btnAddPartiesView = null;

    // The base class is released last, after this class's own bindings.
    super.unbind();
  }
}
