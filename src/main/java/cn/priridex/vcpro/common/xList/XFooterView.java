/*
 * Footer for a list that loads more items: setState shows a hint text for each state or swaps the
 * bar for the "nothing more" view. Further methods resize the inflated child by changing its
 * height or bottom margin. All the layout changes act on the child layout, not on this
 * LinearLayout.
 */
package cn.priridex.vcpro.common.xList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priridex.vcpro.R;

public class XFooterView extends LinearLayout {



    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_LOADING = 2;
    public final static int STATE_NOTHING = 3;
    private final int ROTATE_ANIM_DURATION = 180;
    private View mLayout;
    private LinearLayout footBar;
    private LinearLayout nothingLoading;
    private TextView mHintView;
    private int mState = STATE_NORMAL;
    private Animation mRotateUpAnim;
    private Animation mRotateDownAnim;


    public XFooterView(Context context) {
        super(context);
        initView(context);
    }

    public XFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        // The layout is inflated with no parent, so its LinearLayout params are set here; the
        // casts in the margin and height methods depend on that type.
        mLayout = LayoutInflater.from(context).inflate(R.layout.vw_footer, null);
        mLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mLayout);
        mHintView = (TextView) mLayout.findViewById(R.id.footer_hint_text);
        nothingLoading = (LinearLayout) mLayout.findViewById(R.id.footer_nothing_loading);
        footBar = (LinearLayout) mLayout.findViewById(R.id.footer_foot);
        mRotateUpAnim = new RotateAnimation(0.0f, 180.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateUpAnim.setFillAfter(true);
        mRotateDownAnim = new RotateAnimation(180.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateDownAnim.setFillAfter(true);
    }

    public void setState(int state) {
        // Repeating the current state does nothing, so the hint text is not set again.
        if (state == mState) return;
        switch (state) {
            case STATE_NORMAL:
                mHintView.setText(R.string.load_more);
                break;
            case STATE_READY:
                if (mState != STATE_READY) {
                    mHintView.setText(R.string.reslse_to_loading);
                }
                break;
            case STATE_LOADING:
                mHintView.setText(R.string.loading);
                break;
            // Only resetFooter shows the bar again; no other state change reverses this.
            case STATE_NOTHING:
                footBar.setVisibility(GONE);
                nothingLoading.setVisibility(VISIBLE);
                break;
        }
        mState = state;
    }


    public void setBottomMargin(int height) {
        // Negative heights are ignored, so the margin never goes below zero through this method.
        if (height < 0) return;
        LayoutParams lp = (LayoutParams) mLayout.getLayoutParams();
        lp.bottomMargin = height;
        mLayout.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) mLayout.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * normal and loading change the text without changing mState, so a later setState with the
     * stored state still returns early.
     */
    public void normal() {
        mHintView.setText(R.string.load_more);
    }
    public void resetFooter(){
        footBar.setVisibility(VISIBLE);
        nothingLoading.setVisibility(GONE);
    }
    public void loading() {
        mHintView.setText(R.string.loading);
    }

    /**
     * A height of 0 keeps the footer in the layout but takes no space; show brings back the
     * content height.
     */
    public void hide() {
        LayoutParams lp = (LayoutParams) mLayout.getLayoutParams();
        lp.height = 0;
        mLayout.setLayoutParams(lp);
    }

    public void show() {
        LayoutParams lp = (LayoutParams) mLayout.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        mLayout.setLayoutParams(lp);
    }


}
