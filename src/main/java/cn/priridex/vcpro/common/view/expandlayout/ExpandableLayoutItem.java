/*
 * Provides a RelativeLayout with a fixed header and a collapsible content frame, both inflated
 * from layout resources named in XML attributes. show and hide animate the content height through
 * expand and collapse. An isAnimationRunning flag, cleared by a Handler after duration, makes
 * calls made during that window do nothing; showNow and hideNow switch at once without animation.
 * Releasing a touch on the header while open collapses the content and marks the close as
 * user-driven in closeByUser.
 */
package cn.priridex.vcpro.common.view.expandlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.priridex.vcpro.R;

public class ExpandableLayoutItem extends RelativeLayout {

    private FrameLayout headerLayout;
    private FrameLayout contentLayout;

    /**
     * Milliseconds for both animations and for the Handler delay that releases the animation
     * guard.
     */
    private Integer duration;
    private Boolean isOpened = false;
    private Boolean isAnimationRunning = false;
    /**
     * hide and hideWithNoAnimation set this false; the header touch handler sets it true right
     * after its hide, so true means the last close came from a header tap.
     */
    private Boolean closeByUser = true;

    /**
     * Skips init, so headerLayout, contentLayout and duration stay null in this form.
     */
    public ExpandableLayoutItem(Context context) {
        super(context);
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        View v = View.inflate(context, R.layout.view_expandable, this);

        headerLayout = (FrameLayout) v.findViewById(R.id.view_expandable_headerlayout);

        TypedArray layouts = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);

        // Attributes are read by position in the styleable array: index 2 is the header layout, 0
        // the content layout, 1 the duration.
        Integer headerResourceId = layouts.getResourceId(2, -1);
        Integer contentResourceId = layouts.getResourceId(0, -1);

        contentLayout = (FrameLayout) v.findViewById(R.id.view_expandable_contentLayout);

        // Checked before the edit-mode return, so missing attributes throw in the layout preview
        // too.
        if (headerResourceId == -1 || contentResourceId == -1) {
            throw new IllegalArgumentException("HeaderLayout and ContentLayout cannot be null!");
        }

        // In the layout editor, stops before inflating the child layouts and attaching the touch
        // listener.
        if (this.isInEditMode()) {
            return;
        }

        duration = layouts.getInt(1, getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));

        View header = View.inflate(context, headerResourceId, null);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(param);
        headerLayout.addView(header);
        setTag(ExpandableLayoutItem.class.getName());

        final View content = View.inflate(context, contentResourceId, null);
        param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        content.setLayoutParams(param);
        contentLayout.addView(content);
        // Content starts hidden, matching isOpened=false.
        contentLayout.setVisibility(View.GONE);

        // Returns true only for ACTION_DOWN while open, claiming the gesture so the ACTION_UP
        // arrives here and collapses; while closed it returns false and touches pass on.
        headerLayout.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, final MotionEvent event) {
                if (isOpened() && event.getAction() == MotionEvent.ACTION_UP) {
                    hide();
                    closeByUser = true;
                }

                return (isOpened() && event.getAction() == MotionEvent.ACTION_DOWN);
            }
        });
    }

    /**
     * Sets isOpened at the start, then grows the view from 0 to its measured height, e.g.
     * targetHeight 300 at interpolatedTime 0.5 gives 150. The last frame switches to WRAP_CONTENT
     * so later content changes can resize it.
     */
    private void expand(final View v) {
        isOpened = true;

        // Measures at the parent's exact width with unbounded height to get the full natural
        // height before it is shrunk to 0.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(duration);
        v.startAnimation(a);
    }

    private void collapse(final View v) {
        isOpened = false;

        // Starts from the last measured height, e.g. 300 at interpolatedTime 0.25 gives
        // 300-75=225; the final frame hides the view instead of setting 0.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                    isOpened = false;
                    // Resets the header's my_meeting view to a white background once the collapse
                    // finishes, if the header contains it.
                    if (headerLayout.findViewById(R.id.my_meeting) != null) {

                        headerLayout.findViewById(R.id.my_meeting).setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(duration);
        v.startAnimation(a);
    }

    /**
     * Leaves isAnimationRunning untouched; showNow restores WRAP_CONTENT from the 0 height set
     * here.
     */
    public void hideNow() {
        contentLayout.getLayoutParams().height = 0;
        contentLayout.invalidate();
        contentLayout.setVisibility(View.GONE);
        isOpened = false;
    }

    public void showNow() {
        if (!isOpened()) {
            contentLayout.setVisibility(View.VISIBLE);
            isOpened = true;
            contentLayout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            contentLayout.invalidate();
        }
    }

    public Boolean isOpened() {
        return isOpened;
    }

    /**
     * Does not check isOpened, so calling it while open replays the expand from height 0.
     */
    public void show() {
        if (!isAnimationRunning) {
            expand(contentLayout);
            isAnimationRunning = true;
            // The guard is released after duration by the Handler on the calling thread's Looper,
            // not by an animation-end callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isAnimationRunning = false;
                }
            }, duration);
        }
    }

    public FrameLayout getHeaderLayout() {
        return headerLayout;
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    public void hide() {
        if (!isAnimationRunning) {
            collapse(contentLayout);
            isAnimationRunning = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isAnimationRunning = false;
                }
            }, duration);
        }

        // Set even when the collapse was skipped because an animation was in progress.
        closeByUser = false;
    }

    /**
     * Runs the same collapse as hide and is skipped while the guard is set, but it never sets the
     * guard itself.
     */
    public void hideWithNoAnimation() {
        if (!isAnimationRunning) {
            collapse(contentLayout);
        }

        closeByUser = false;
    }

    public Boolean getCloseByUser() {
        return closeByUser;
    }
}
