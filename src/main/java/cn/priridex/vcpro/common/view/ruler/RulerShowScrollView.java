/*
 * A HorizontalScrollView that turns touch events into scroll-state callbacks. Dragging reports
 * TOUCH_SCROLL on every move. Lifting the finger starts a 50 ms poll that reports FLING while
 * scrollX keeps changing and IDLE once it holds still. The listener must be set before touches
 * arrive, because every callback uses it without a null check.
 */
package cn.priridex.vcpro.common.view.ruler;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;

/**
 * The ruler's scroller. It reports dragging, flinging and the stop after them, and a tap with its
 * x inside the visible area.
 */
public class RulerShowScrollView extends HorizontalScrollView {

    public enum ScrollType {IDLE, TOUCH_SCROLL, FLING}

    public interface ScrollViewListener {
        void onScrollChanged(ScrollType scrollType);

        void onViewClick(int x);
    }

    private ScrollViewListener scrollViewListener;
    private int touchSlop;
    private float downX;
    /**
     * Holds scrollX as of the previous poll; comparing it with the current value tells a moving
     * fling from a stopped one.
     */
    private int lastScrollX;

    // Polls the scroll position until it stops changing: FLING while it moves, then IDLE.
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (getScrollX() == lastScrollX) {
                scrollViewListener.onScrollChanged(ScrollType.IDLE);
            } else {
                scrollViewListener.onScrollChanged(ScrollType.FLING);
                lastScrollX = getScrollX();
                // Posts itself again, so polling continues every 50 ms until two samples match.
                postDelayed(this, 50);
            }
        }
    };

    public RulerShowScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollStateChangedListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // A new touch stops any poll still running from the previous lift.
                removeCallbacks(scrollRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                removeCallbacks(scrollRunnable);
                scrollViewListener.onScrollChanged(ScrollType.TOUCH_SCROLL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only horizontal distance is checked. With a slop of 8 px, a lift 5 px from the
                // down point counts as a tap however far the finger moved vertically.
                if (ev.getAction() == MotionEvent.ACTION_UP && Math.abs(ev.getX() - downX) < touchSlop) {
                    scrollViewListener.onViewClick((int) ev.getX());
                }
                // The poll starts after both UP and CANCEL. If no fling follows, the first check
                // 50 ms later sees the same scrollX and reports IDLE.
                lastScrollX = getScrollX();
                postDelayed(scrollRunnable, 50);
                break;
        }
        return super.onTouchEvent(ev);
    }
}
