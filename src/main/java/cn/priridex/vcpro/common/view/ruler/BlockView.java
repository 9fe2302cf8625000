/*
 * Draws one strip of a time ruler: occupied meetings, then the current selection, then tick marks,
 * all read from a shared RulerShow each time the view draws. Each unit index maps to a column
 * unitWidth pixels wide, shifted left by the ruler's start index, and two units make one hour.
 * Callers change the RulerShow data and then call refresh to repaint. Only the four-argument
 * constructor sets rulerShow and the unit sizes, so that constructor must be used before the view
 * is drawn.
 */
package cn.priridex.vcpro.common.view.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.List;

import cn.priridex.vcpro.R;

public class BlockView extends View {

    private Paint paint;
    private int unitWidth;
    private int unitHeight;
    private RulerShow rulerShow;
    /**
     * Number of equal vertical segments the 12-hour tick is split into; only even segments are
     * drawn, giving a dashed line (with 8, segments 0, 2, 4, 6 and 8).
     */
    private int dotted_count = 8;

    public BlockView(Context context) {
        super(context);
        init();
    }

    public BlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * unitWidth and unitHeight are the pixel size of one unit column; every rectangle and tick
     * position is scaled by them.
     */
    public BlockView(Context context, int unitWidth, int unitHeight, RulerShow rulerShow) {
        super(context);
        this.unitWidth = unitWidth;
        this.unitHeight = unitHeight;
        this.rulerShow = rulerShow;
        init();
    }

    public void init() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1);
        setBackgroundResource(R.drawable.border_blockview);
    }


    /**
     * 实现绘制
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing order matters: selection paints over occupied blocks, and ticks paint last so
        // they stay visible on top of both.
        drawOccupyBlocks(canvas);
        drawSelectBlock(canvas);
        drawLine(canvas);
        super.onDraw(canvas);
    }

    /**
     * 刷新block
     */
    public void refresh() {
        invalidate();
    }


    /**
     * 绘制占用block
     *
     * @param canvas
     */
    private void drawOccupyBlocks(Canvas canvas) {
        // The list is read as ending at the first block whose start and end are both -1; any
        // blocks after it are not drawn.
        List<Block> blocks = rulerShow.getOccupyBlocks();
        for (Block block : blocks) {
            if ((block.getStartIndex() == -1 && block.getEndIndex() == -1)) {// 跳出
                break;
            }
            // Clamps the block to 0..maxUnitCount-1 through its own setters, e.g. end 60 with a
            // max of 48 becomes 47.
            if (block.getEndIndex() > (rulerShow.getMaxUnitCount() - 1)) {
                block.setEndIndex(rulerShow.getMaxUnitCount() - 1);
            }
            if (block.getStartIndex() < 0) {
                block.setStartIndex(0);
            }
            // The block's isMyMeeting flag picks one of two fill colors.
            if (block.isMyMeeting()) {
                drawBlock(block.getStartIndex(), block.getEndIndex(), -8536065, canvas);
                Log.e("我的会议", "调用drawOccupyBlocks startIndex:" + block.getStartIndex() + " endIndex: " + block.getEndIndex());
            } else {
                drawBlock(block.getStartIndex(), block.getEndIndex(), -9458455, canvas);
                Log.e("他人会议", "调用drawOccupyBlocks startIndex:" + block.getStartIndex() + " endIndex: " + block.getEndIndex());
            }
        }
    }

    /**
     * 绘制选中block
     *
     * @param canvas
     */
    private void drawSelectBlock(Canvas canvas) {
        Block block = rulerShow.getSelectedBlock();
        // Start set but no end yet paints a single unit; start and end both set paint the whole
        // range; a start of -1 paints nothing.
        if (block.getStartIndex() != -1 && block.getEndIndex() == -1) {
            drawBlock(block.getStartIndex(), block.getStartIndex(), -10566028, canvas);
        } else if (block.getStartIndex() != -1 && block.getEndIndex() != -1) {
            drawBlock(block.getStartIndex(), block.getEndIndex(), -10566028, canvas);
        }
    }

    /**
     * 绘制方块
     */
    private void drawBlock(int startIndex, int endIndex, int color, Canvas canvas) {
        // 设置颜色
        paint.setColor(color);
        // 绘制
        startIndex = startIndex - rulerShow.getRulerStartIndex();
        // Turns absolute indices into view-relative ones, and endIndex + 1 makes the end
        // inclusive: ruler start 10, start 12, end 13 and unitWidth 20 give x from 40 to 80.
        endIndex = endIndex - rulerShow.getRulerStartIndex();
        canvas.drawRect((float) startIndex * unitWidth, 0, (endIndex + 1) * unitWidth, unitHeight, paint);
    }


    /**
     * 画块内的时间刻度
     *
     * @param canvas
     */
    private void drawLine(Canvas canvas) {
        // The tick color must be set again here because drawBlock has left the paint in the last
        // block's color.
        paint.setColor(-4079167);

        // One tick per index at the left edge of its unit. An even index is a whole hour (index /
        // 2): index 48 gives hour 24, a solid line; index 24 gives hour 12, a dashed line; other
        // even indexes give big ticks. Odd indexes give small ticks.
        for (int i = rulerShow.getRulerStartIndex(); i < rulerShow.getMaxUnitCount(); i++) {
            if (i % 2 == 0) {// 整点
                int hour = i / 2;
                if (hour % 12 == 0) {// 12的倍数点刻度长一点
                    if (hour % 24 == 0) {// 24的倍数点刻度最长
                        drawSolidLine(canvas, i);
                    } else {// 12的倍数点刻度长
                        drawDottedLine(canvas, i);
                    }
                } else {// 普通大刻度
                    drawBigScaleLine(canvas, i);
                }
            } else {// 画小刻度
                drawSmallScaleLine(canvas, i);
            }
        }
    }

    /**
     * 画小刻度
     */
    private void drawSmallScaleLine(Canvas canvas, int currentIndex) {
        // Small tick: marks 1/8 of the height long at the top and bottom edges, leaving the middle
        // clear.
        canvas.drawLine((currentIndex - rulerShow.getRulerStartIndex()) * unitWidth,
                0, (currentIndex - rulerShow.getRulerStartIndex()) * unitWidth, unitHeight / 8.0F, paint);
        canvas.drawLine((currentIndex - rulerShow.getRulerStartIndex()) * unitWidth, unitHeight * 7.0F / 8.0F,
                (currentIndex - rulerShow.getRulerStartIndex()) * unitWidth, unitHeight, paint);
    }

    /**
     * 画大刻度
     */
    private void drawBigScaleLine(Canvas canvas, int currentIndex) {
        // Hour tick: the same shape, but each mark is 1/5 of the height.
        canvas.drawLine((currentIndex - rulerShow.getRulerStartIndex()) * unitWidth,
                0, (currentIndex - rulerShow.getRulerStartIndex()) * unitWidth, unitHeight / 5.0F, paint);
        canvas.drawLine((currentIndex - rulerShow.getRulerStartIndex()) * unitWidth, unitHeight * 4.0F / 5.0F,
                (currentIndex - rulerShow.getRulerStartIndex()) * unitWidth, unitHeight, paint);
    }

    /**
     * 画Block内12的倍数的点刻度内的点线
     */
    private void drawDottedLine(Canvas canvas, int currentIndex) {
        for (int i = 0; i <= dotted_count; i++) {
            if (i % 2 == 0) {
                // Segment i spans from i/dotted_count to (i+1)/dotted_count of the height.
                canvas.drawLine((currentIndex - rulerShow.getRulerStartIndex()) * unitWidth, (float) i * unitHeight / dotted_count,
                        (currentIndex - rulerShow.getRulerStartIndex()) * unitWidth, (float) (i + 1) * unitHeight / dotted_count, paint);
            }
        }
    }

    /**
     * 画Block内24的倍数的点刻度内的实线
     */
    private void drawSolidLine(Canvas canvas, int currentIndex) {
        // Full-height line, used for multiples of 24 hours.
        canvas.drawLine((currentIndex - rulerShow.getRulerStartIndex()) * unitWidth,
                0, (currentIndex - rulerShow.getRulerStartIndex()) * unitWidth, unitHeight, paint);
    }
}
