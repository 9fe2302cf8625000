/*
 * Butter Knife binding for ReceiveTalkActivity. The constructor looks up the five views by id,
 * assigns them to the activity's fields and routes clicks on the answer and reject views to
 * onReceiverClick, which tells them apart by view id. unbind reverses this by clearing the fields
 * and both click listeners, and it may only be called once.
 */
package cn.priridex.vcpro.im.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.im.view.CircleTextView;
import cn.priridex.vcpro.im.view.RoundImageView;
import cn.priridex.vcpro.module.common.BaseActivity_ViewBinding;

public class ReceiveTalkActivity_ViewBinding extends BaseActivity_ViewBinding {

	/**
	 * Kept so that unbind can null the activity's fields; it is set to null there, which is how a
	 * second unbind is detected and rejected with an exception.
	 */
	private ReceiveTalkActivity  target;
	/**
	 * The two clickable views are held so that their listeners can be removed in unbind.
	 */
	private View  tvAnswerView;
	private View tvRejectView;


	public ReceiveTalkActivity_ViewBinding(ReceiveTalkActivity target) {
		// Binds against the window's decor view, so the ids are searched across the whole window
		// content.
		this(target, target.getWindow().getDecorView());
	}

	public ReceiveTalkActivity_ViewBinding(final ReceiveTalkActivity  target, View source) {
		super(target, source.getContext());

		this.target = target;

		View view;

		view = Utils.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer' and method 'onReceiverClick'");
		target.tvAnswer = Utils.castView(view, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
		tvAnswerView = view;
		// Butter Knife's debouncing listener filters out repeated rapid clicks before it calls
		// onReceiverClick with the clicked view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onReceiverClick(p0);
			}
		});

		view = Utils.findRequiredView(source, R.id.tvReject, "field 'tvReject' and method 'onReceiverClick'");
		target.tvReject = Utils.castView(view, R.id.tvReject, "field 'tvReject'", TextView.class);
		tvRejectView =  view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onReceiverClick(p0);
			}
		});
		target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
		target.ivImIcon = Utils.findRequiredViewAsType(source, R.id.ivImIcon, "field 'ivImIcon'", RoundImageView.class);
		target.tvFirstNameAndbgcolor = Utils.findRequiredViewAsType(source, R.id.tvFirstNameAndbgcolor, "field 'tvFirstNameAndbgcolor'", CircleTextView.class);
	}

	@Override
	public void unbind() {
		ReceiveTalkActivity  target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvAnswer = null;
		target.tvReject = null;
		target.tvNickname = null;
		target.ivImIcon = null;
		target.tvFirstNameAndbgcolor = null;

		tvAnswerView.setOnClickListener(null);
		tvAnswerView = null;
		tvRejectView.setOnClickListener(null);
		tvRejectView = null;

		super.unbind();
	}
}
