/*
 * Draws a filled circle behind the TextView's text as a colored avatar background. The color comes
 * from a fixed eight-color palette chosen by a position through setPaintColor. The view is
 * measured as a square and the text is drawn on top of the circle.
 */
package cn.priridex.vcpro.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Effect :  图像显示背景颜色控件
 */
public class CircleTextView extends TextView {

    private Paint paint;
    private Rect rect;
    public static int position;
    /**
     * Holds the same eight colors as RandomColorUtils.
     */
    String[] mColors = {"#b79aed", "#86cb7f", "#f78185", "#71baf8", "#bcd965", "#e584d2", "#6dc7cd", "#ffc674"};

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Both constructors that take attributes call this, and the one-argument constructor delegates
     * to them, so paint and rect always exist before drawing.
     */
    private void initPaint() {
        rect = new Rect();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    /**
     * Wraps the position around the palette, so position 10 gives index 2, "#f78185". The position
     * is expected to be non-negative. Until this is called, the paint keeps its default color.
     */
    public void setPaintColor(int mPosition) {
        paint.setColor(Color.parseColor(mColors[mPosition % mColors.length]));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取宽-测量规则的模式和大小
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 获取高-测量规则的模式和大小
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 通过判断控件宽高的的 测量规则 的模式
        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            int max = Math.max(widthSize, heightSize); // 首先获取最大的值
            setMeasuredDimension(max, max); // 然后将宽高值都设置为外界提供的最大值
        } else {
            setMeasuredDimension(50, 50);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is centered and its radius is half the larger side. It is drawn before
        // super.onDraw so the text paints over it.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, Math.max(getWidth(), getHeight()) / 2, paint);
        super.onDraw(canvas);
    }
}
