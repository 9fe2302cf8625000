/*
 * Replaces a view's touch listener with one that schedules a long-click callback on the given
 * Handler at touch-down. The callback is cancelled on lift, on cancel, or on movement beyond the
 * system touch slop.
 */
package cn.priridex.vcpro.common.view;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Long press with a chosen hold time.
 */
public class LongClickUtils {

    /**
     * Calls listener once the view has been held for delayMillis without the finger moving away;
     * lifting or moving first cancels it.
     */
    public static void setLongClick(final Handler handler, final View view, final long delayMillis,
                                    final View.OnLongClickListener listener) {
        // Movement within this platform distance counts as a still finger, so small jitter does
        // not cancel the press.
        final int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        final Runnable longClick = new Runnable() {
            @Override
            public void run() {
                listener.onLongClick(view);
            }
        };
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        // The same Runnable instance is posted each time, which is what lets
                        // removeCallbacks find and drop it.
                        handler.postDelayed(longClick, delayMillis);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Either axis past the slop cancels the press; with a slop of 8 px, a 10
                        // px drift in x alone cancels. Moving back inside afterwards does not post
                        // it again.
                        if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                            handler.removeCallbacks(longClick);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeCallbacks(longClick);
                        break;
                }
                // Consuming every event means the view's own onTouchEvent, and so its normal click
                // handling, no longer receives these touches.
                return true;
            }
        });
    }
}
