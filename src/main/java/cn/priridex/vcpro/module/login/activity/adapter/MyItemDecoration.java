/*
 * Draws a one-pixel separator below every visible RecyclerView child: getItemOffsets reserves one
 * pixel of bottom space for each item, and onDraw paints that strip across the parent's width
 * between its left and right padding.
 */
package cn.priridex.vcpro.module.login.activity.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One-pixel grey line under each row.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();

    public MyItemDecoration() {
        paint.setColor(0xffc1c1c1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom inset is set, so the last row also gets a line below it and the first
        // row gets none above.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + 1, paint);
        }
    }
}
