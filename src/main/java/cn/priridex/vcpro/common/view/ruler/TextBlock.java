/*
 * Draws the hour numbers 0..23 along the ruler, one label at each even slot, because each slot is
 * half an hour.
 */
package cn.priridex.vcpro.common.view.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.priridex.vcpro.common.app.MemoryVariables;

public class TextBlock extends View {
    private final static int HOURS_OF_DAY = 24;//24小时
    private Paint paint;
    //绘制文本的大小
    private int textSize;
    //屏幕单位的宽度
    private int unitWidth;
    private RulerShow rulerShow;

    public TextBlock(Context context, int unitWidth, RulerShow rulerShow, int textSize) {
        super(context);
        this.unitWidth = unitWidth;
        this.rulerShow = rulerShow;
        this.textSize = textSize;
        init();
    }

    /**
     * Only the four-argument constructor sets rulerShow, unitWidth and textSize, which drawText
     * reads.
     */
    public TextBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init(){
        this.paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawText(canvas);
        super.onDraw(canvas);
    }

    private void drawText(Canvas canvas){
        //设置绘制文本大小
        paint.setTextSize(rulerShow.sp2px(textSize));
        // Labels start at the ruler's first visible slot, so x is measured from that slot: (i -
        // start) * unitWidth.
        int i = rulerShow.getRulerStartIndex();
        while (i < rulerShow.getMaxUnitCount()) {
            //只在整点绘制
            if (i % 2 == 0) {
                int j = (i) / 2;
                // Slots past the first day wrap back to 0..23: slot 50 gives j = 25, which becomes
                // 1.
                if ((i / 2) > (HOURS_OF_DAY - 1)) {
                    j = j % HOURS_OF_DAY;
                }

                // A one-digit hour is shifted right by half its own width; a two-digit hour starts
                // exactly at the slot edge.
                if(String.valueOf(j).length()<2){	//发现一位数字，居中就没有了
                    canvas.drawText(String.valueOf(j), (i - rulerShow.getRulerStartIndex()) * unitWidth + getTextWidth(paint, String.valueOf(j))/2,
                            rulerShow.dp2pxTemp(MemoryVariables.getInstance().getTabletDievice()? 15 : 10), paint);
                }else{
                    canvas.drawText(String.valueOf(j), (i - rulerShow.getRulerStartIndex()) * unitWidth,
                            rulerShow.dp2pxTemp(MemoryVariables.getInstance().getTabletDievice()? 15 : 10), paint);
                }

            }
            i = i + 1;
        }
    }

    /**
     * Rounds each glyph width up before adding, so the total is never below the summed glyph
     * widths; null or empty text gives 0.
     */
    private int getTextWidth(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int)Math.ceil(widths[j]);
            }
        }
        return iRet;
    }



    public void refresh(){
        invalidate();
    }
}
