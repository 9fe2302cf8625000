/*
 * Clips the drawing to a circle rebuilt from the current size on every onDraw, before the normal
 * image drawing runs.
 */
package cn.priridex.vcpro.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image cut to the largest centred circle.
 */
public class RoundImageView extends ImageView {

    private Path path = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The radius is half the shorter side; a 200×120 view gets a 60 px circle centred at (100,
        // 60).
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Clipping must come before super.onDraw so the image is drawn only inside the circle. The
        // background is drawn before onDraw and stays rectangular.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
