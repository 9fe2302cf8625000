/*
 * Horizontal time ruler that lets the user pick a run of unit slots while avoiding occupied
 * ranges. A FrameLayout holds a scroll view carrying a BlockView (unit cells) above a TextBlock
 * (labels), with a fixed arrow ImageView overlaid at the left edge. Scrolling and taps arrive
 * through scrollListener. Taps become relative indexes for onItemSelected, which edits
 * selectedBlock, asks BlockView to redraw and reports to the RulerHandler. updateStartDate must
 * run to set startDate and rulerStartIndex, because scroll and selection callbacks compute day
 * labels from them. Indexes are grouped in 48s, and index / 48 is passed to DateUtil as a day
 * offset from startDate.
 */
package cn.priridex.vcpro.common.view.ruler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.MemoryVariables;

import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.MDMUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RulerShow extends FrameLayout {

    public static final int COLOR_LINE = 0xffc1c1c1;
    public static final int COLOR_BLUE = 0xff6face9;
    public static final int COLOR_GREEN = 0xff5ec674;
    public static final int COLOR_LIGHT_BLUE = 0xff7dbfff;
    /**
     * Width of one unit cell. The constructors replace it with screen width divided by the styled
     * count, so one screen shows that many units.
     */
    private float unitWidth = 20;
    /**
     * Total unit cells across the ruler. The constructors override this default with the styled
     * value, which falls back to 24.
     */
    private int maxUnitCount = 48 * 4;
    private int perUnitCount = 1;
    /**
     * Empty space before and after the cells, set to half a unit by the constructors. The arrow
     * mark's left margin uses it too, so at scroll 0 the first cell lines up with the mark.
     */
    private float unitPadding = 10;

    private RulerShowScrollView scrollerView;
    private RelativeLayout rulerContainer;
    private LinearLayout rootContainer, unitContainer, textContainer;
    private BlockView blockView;
    // 时间标记text
    private TextBlock textBlock;
    private ImageView mark;
    private Drawable bigScaleDrawable;
    private int rulerHeight = 0;
    public String startDate;
    private String roomId;

    /**
     * Absolute index chosen by updateStartDate, kept in a field so the delayed Runnable reads it.
     */
    private int scrollToIndex;

    RulerShowScrollView.ScrollViewListener scrollListener = new RulerShowScrollView.ScrollViewListener() {
        @Override
        public void onScrollChanged(RulerShowScrollView.ScrollType state) {
            // All three states are handled the same way, so the date label follows the position
            // while idle, dragging and flinging.
            switch (state) {

                case IDLE:
                case TOUCH_SCROLL:
                case FLING:
                    int currentAbsoluteX = scrollerView.getScrollX();
                    // x counts whole groups of perUnitCount units and y counts the leftover units
                    // inside the current group, so x * perUnitCount + y is the number of whole
                    // units scrolled. Example: unitWidth 120, perUnitCount 10, scrollX 2500 gives
                    // x = 2500 / 1200 = 2 and y = (2500 / 120) % 10 = 0, which is 20 units.
                    int destX = dp2px((int) unitWidth) * perUnitCount;
                    int destXOne = dp2px((int) unitWidth);
                    int x = currentAbsoluteX / destX;
                    int y = currentAbsoluteX / destXOne;
                    y = y % perUnitCount;
                    showResult(x, y, currentAbsoluteX);
                    break;
            }

        }

        @Override
        public void onViewClick(int x) {

            // Turns the tap's view x into a content x, removes the leading padding, and divides by
            // the unit width. Example: padding 60, width 120, tap 300 at scroll 240 gives (540 -
            // 60) / 120 = 4, and rulerStartIndex is then added.
            int currentAbsolutePx = x + scrollerView.getScrollX();

            currentAbsolutePx = currentAbsolutePx - dp2px((int) unitPadding);

            int unitIndex = currentAbsolutePx / (dp2px((int) unitWidth));
            // Calls this class's own isClickable, which returns the isClickable field that
            // resetRuler and setClickable set.
            if (isClickable()) {
                onItemSelected(unitIndex + rulerStartIndex);
            }
        }
    };

    /**
     * Current selection. A start or end index of -1 means that end is unset, and onItemSelected
     * branches on which of the two is -1.
     */
    private Block selectedBlock = new Block();
    private boolean isClickable = true;
    private RulerHandler rulerHandler;
    private int rulerStartIndex = 0; // 表示刻度尺的开始索引
    /**
     * Ranges the selection may not overlap. It holds its own list, and updateOccupyBlocks replaces
     * the contents rather than the reference.
     */
    private List<Block> occupyBlocks = new ArrayList<>();
    private Handler handler = new Handler();

    public RulerShow(Context context) {
        super(context, null);
        init();
    }

    public RulerShow(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ruler_style);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Ruler, R.attr.ruler_style, 0);
        // Styled attributes are read by raw index into the Ruler styleable. This constructor's
        // default for perUnitCount (10) differs from the three-argument constructor's default (1).
        int screenCount = a.getInteger(5, 6);
        unitWidth = MDMUtils.mScreenWidth / screenCount;
        maxUnitCount = a.getInteger(1, 24);
        perUnitCount = a.getInteger(3, 10);
        unitPadding = unitWidth / 2;
        a.recycle();
        Log.e("Ruler", String.format("unitWidth %02f," + "maxUnitCount %d,perUnitCount %d", unitWidth, maxUnitCount, perUnitCount));
        init();
    }

    public RulerShow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Ruler, defStyle, 0);
        int screenCount = a.getInteger(5, 6);
        unitWidth = MDMUtils.mScreenWidth / screenCount;
        maxUnitCount = a.getInteger(1, 24);
        perUnitCount = a.getInteger(3, 1);
        unitPadding = unitWidth / 2;
        a.recycle();
        Log.e("Ruler11", String.format("unitWidth %02f," + "maxUnitCount %d,perUnitCount %d", unitWidth, maxUnitCount, perUnitCount));
        init();

    }

    /**
     * Order matters. initDrawable sets rulerHeight before initUnit sizes its children from it, and
     * initParentContainer must create the containers that initUnit fills. The listener is attached
     * last, once scrollerView exists.
     */
    private void init() {
        Log.i("Ruler", "ruler initDefaultTimezone");
        initDrawable();
        initParentContainer();
        initUnit();
        scrollerView.setOnScrollStateChangedListener(scrollListener);
    }

    private void initParentContainer() {
        scrollerView = new RulerShowScrollView(getContext());
        scrollerView.setBackgroundColor(Color.WHITE);
        scrollerView.setVerticalScrollBarEnabled(false);
        scrollerView.setHorizontalScrollBarEnabled(false);

        LayoutParams scrollViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        scrollViewLp.gravity = Gravity.CENTER_VERTICAL;
        scrollerView.setLayoutParams(scrollViewLp);
        addView(scrollerView);

        rootContainer = new LinearLayout(getContext());
        rootContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollerView.addView(rootContainer);

        rulerContainer = new RelativeLayout(getContext());
        rulerContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        rootContainer.addView(rulerContainer);

        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        containerParams.topMargin = RulerShow.this.dp2px(5);
        unitContainer = new LinearLayout(getContext());
        unitContainer.setLayoutParams(containerParams);
        unitContainer.setId(R.id.unit_container_id);
        unitContainer.setOrientation(LinearLayout.HORIZONTAL);
        unitContainer.setPadding(RulerShow.this.dp2px((int) unitPadding), 0,
                RulerShow.this.dp2px((int) unitPadding), 0);

        rulerContainer.addView(unitContainer);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = RulerShow.this.dp2px((int) unitPadding) - sp2px(5);
        params.addRule(RelativeLayout.BELOW, R.id.unit_container_id);
        textContainer = new LinearLayout(getContext());
        textContainer.setLayoutParams(params);
        textContainer.setOrientation(LinearLayout.HORIZONTAL);
        textContainer.setId(R.id.text_container_id);

        rulerContainer.addView(textContainer);

        /**
         * ruler ‘mark’
         */
        mark = new ImageView(getContext());
        LayoutParams markLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        markLayoutParams.gravity = Gravity.LEFT;
        mark.setImageResource(R.drawable.timeline_bluearrow);
        markLayoutParams.leftMargin = (int) (unitPadding - dp2pxTemp(3));
        // Mark height and bottom margin are fractions of screen height, with different fractions
        // on tablets.
        markLayoutParams.height = MemoryVariables.getInstance().getTabletDievice() ? MDMUtils.mScreenHeight / 15 : MDMUtils.mScreenHeight / 12;
        markLayoutParams.bottomMargin = RulerShow.this.dp2px((MemoryVariables.getInstance().getTabletDievice() ? MDMUtils.mScreenHeight / 16 : MDMUtils.mScreenHeight / 12) / 2);
        mark.setLayoutParams(markLayoutParams);
        addView(mark);
    }


    private void initUnit() {
        // BlockView starts wide enough for every unit. updateBlockAndTextLength later shrinks it
        // by rulerStartIndex units.
        LinearLayout.LayoutParams unitContainerParams = new LinearLayout.LayoutParams(RulerShow.this.dp2px((int) unitWidth * maxUnitCount), rulerHeight);
        blockView = new BlockView(getContext(), RulerShow.this.dp2px((int) unitWidth), rulerHeight, this);
        blockView.setLayoutParams(unitContainerParams);
        unitContainer.addView(blockView);


        // The label strip is one unit wider than the cells and starts sp2px(5) further left.
        LinearLayout.LayoutParams textContainerParams = new LinearLayout.LayoutParams(RulerShow.this.dp2px((int) unitWidth) * (maxUnitCount + 1), rulerHeight * 2 / 5);
        textBlock = new TextBlock(getContext(), RulerShow.this.dp2px((int) unitWidth), RulerShow.this, MemoryVariables.getInstance().getTabletDievice() ? 15 : 10);
        textBlock.setLayoutParams(textContainerParams);
        textContainer.addView(textBlock);


    }

    private void initDrawable() {
        bigScaleDrawable = getContext().getResources().getDrawable(R.drawable.timeline_bigscale);
        // The scale drawable is drawn at half its intrinsic size.
        bigScaleDrawable.setBounds(0, 0, bigScaleDrawable.getIntrinsicWidth() / 2, bigScaleDrawable.getIntrinsicHeight() / 2);
        rulerHeight = MemoryVariables.getInstance().getTabletDievice() ? MDMUtils.mScreenHeight / 18 : MDMUtils.mScreenHeight / 14;
    }

    public void scrollToAbsoluteIndex(int absoluteIndex) {
        // Scrolling to index × unit width places that unit under the fixed mark, because the
        // padding and the mark's margin cancel. Index 0 goes to 0, the same value destX would
        // give.
        int destX = RulerShow.this.dp2px((int) unitWidth) * (absoluteIndex);
        Log.e("ruler：", "aaaa width: " + scrollerView.getWidth()
                + " curX : " + scrollerView.getScrollX()
                + " absoluteIndex : " + absoluteIndex
                + " destX: " + destX
                + "textBlockWidth: " + blockView.getWidth()
                + "unitWidth: " + unitWidth);
        if (absoluteIndex == 0) {
            scrollerView.smoothScrollTo(0, 0);
        } else {
            scrollerView.smoothScrollTo(destX, 0);
        }
        if (rulerHandler != null) {
            Log.e("更新", "更新2222 " + startDate);
            // Tells the handler the day label for this position (index in 48s from startDate) and
            // its pixel offset.
            rulerHandler.markText(DateUtil.getOff0Time(startDate, (rulerStartIndex + absoluteIndex) / 48, "MM-dd"), absoluteIndex * dp2px((int) unitWidth), getRoomId());
        }

    }

    public void scrollToRelativeIndex(int relativeIndex) {
        // Converts an index counted from the unshifted ruler into one counted from
        // rulerStartIndex, the first unit actually drawn.
        int absoluteIndex = relativeIndex - rulerStartIndex;
        scrollToAbsoluteIndex(absoluteIndex);
    }

    /**
     * Jumps at once without animation and without a markText callback.
     */
    public void scrollToCurX(float curX) {
        scrollerView.scrollTo((int) curX, 0);

    }

    public void setRulerHandler(RulerHandler rulerHandler) {
        this.rulerHandler = rulerHandler;
    }

    /**
     * Adding rulerStartIndex to x * perUnitCount + y turns the scrolled unit count into a relative
     * index before dividing by 48 for the day offset.
     */
    private void showResult(int x, int y, float currentAbsoluteX) {
        if (rulerHandler != null) {
            float currentAbsoluteXOne = currentAbsoluteX;
            Log.e("更新", "更新333 " + startDate);
            rulerHandler.markText(DateUtil.getOff0Time(startDate, (x * perUnitCount + y + rulerStartIndex) / 48, "MM-dd"), currentAbsoluteXOne, getRoomId());
        }
    }

    public void resetRuler(boolean clickable) {

        // Clears the selection and redraws, then drops the start index, date and occupied ranges,
        // ready for the next updateByDate.
        selectedBlock.cleanValue();
        refreshBlockView();

        isClickable = clickable;
        rulerStartIndex = 0;
        startDate = "";
        occupyBlocks.clear();

    }

    public void onItemSelected(int relativeIndex) {

        // Nothing selected: the tap becomes the start, but only when RulerUtil accepts it against
        // occupied ranges.
        if (selectedBlock.getStartIndex() == -1 && selectedBlock.getEndIndex() == -1) {
            if (RulerUtil.isValidStart(relativeIndex, occupyBlocks)) {
                selectedBlock.setStartIndex(relativeIndex);
                refreshBlockView();
            }
        } else if (selectedBlock.getStartIndex() != -1 && selectedBlock.getEndIndex() == -1) {
            // Tapping the start again deselects and returns early, so selectChange is not sent,
            // only clearSelect.
            if (relativeIndex == selectedBlock.getStartIndex()) {
                selectedBlock.cleanValue();
                refreshBlockView();
                if (rulerHandler != null) {
                    rulerHandler.clearSelect();
                }
                return;
            }

            int isValidEndResult = RulerUtil.isValidEnd(selectedBlock.getStartIndex(), relativeIndex, occupyBlocks);
            // isValidEnd returns the end actually allowed. If it lies before the start, the two
            // are swapped so start stays below end. If it equals the start, nothing changes.
            if (isValidEndResult > selectedBlock.getStartIndex()) { // end
                // index,不跨占用block
                selectedBlock.setEndIndex(isValidEndResult);
                refreshBlockView();
            } else if (isValidEndResult < selectedBlock.getStartIndex()) {
                selectedBlock.setEndIndex(selectedBlock.getStartIndex());
                selectedBlock.setStartIndex(isValidEndResult);

                refreshBlockView();
            }
        } else if (selectedBlock.getStartIndex() != -1 && selectedBlock.getEndIndex() != -1) {
            // A tap inside the range clears it. The early return happens only when a handler is
            // set.
            if (relativeIndex >= selectedBlock.getStartIndex() && relativeIndex <= selectedBlock.getEndIndex()) { // 释放选中的block
                selectedBlock.cleanValue();
                refreshBlockView();
                if (rulerHandler != null) {
                    rulerHandler.clearSelect();
                    return;
                }
            }
            // 拖动起始点
            if (!RulerUtil.isValidStartTimeOnRuler(relativeIndex, occupyBlocks)) {
                return;
            }
            // 小于起始点结束点
            int isValidEndResult = RulerUtil.isValidEnd(selectedBlock.getStartIndex(), relativeIndex, occupyBlocks);
            if (isValidEndResult < selectedBlock.getStartIndex()) {
                selectedBlock.setStartIndex(isValidEndResult);
            } else if (isValidEndResult > selectedBlock.getStartIndex()) {
                selectedBlock.setEndIndex(isValidEndResult);
            }
            refreshBlockView();
        } else {
            // Reached when the end is set but the start is -1. The selection is then reset.
            selectedBlock.cleanValue();
            refreshBlockView();
        }
        // Every path that did not return reports the resulting start and end, which may be -1.
        if (rulerHandler != null) {
            rulerHandler.selectChange(startDate, selectedBlock.getStartIndex(), selectedBlock.getEndIndex(), getRoomId());
        }
    }

    private void refreshBlockView() {
        blockView.refresh();
    }

    private void updateBlockAndTextLength(int startIndex) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) blockView.getLayoutParams();
        // Both strips lose startIndex units from their width so the content begins at
        // rulerStartIndex. The text strip keeps its one extra unit.
        params.width = (maxUnitCount - startIndex) * RulerShow.this.dp2px((int) unitWidth);
        blockView.setLayoutParams(params);
        LinearLayout.LayoutParams textlayoutParams = (LinearLayout.LayoutParams) textBlock.getLayoutParams();
        textlayoutParams.width = (maxUnitCount - startIndex + 1) * RulerShow.this.dp2px((int) unitWidth);
        textBlock.setLayoutParams(textlayoutParams);
        refreshBlockView();
        textBlock.refresh();

    }

    public void updateByDate(String startDate, List<Block> occupyBlocks) {
        updateStartDate(startDate);
        updateOccupyBlocks(occupyBlocks);
    }


    /**
     * Returns the pixel offset the ruler is about to scroll to.
     */
    public int updateStartDate(String startDate) {
        int todayOffset = DateUtil.todayOffset(startDate);
        /**
         * 今天往前最大到两天前
         */
        int startIndex = 0;
        // startDate is always stored as two days before the given date, so day offset 0 from it is
        // that earlier day.
        this.startDate = DateUtil.getSpecifiedDayZeroTimeStr(startDate, -2, "yyyy-MM-dd");
        // When the given date is at most two days from today, cut off the earlier days and the
        // part of today before the current block. Example: todayOffset 1 and block 20 give
        // startIndex 1 × 48 + 20 = 68.
        if (todayOffset <= 2) {
            int startTimeOffset = 2 - todayOffset;
            int blockStartIndex = RulerUtil.getBlockStartIndex(null, Calendar.getInstance(), true);
            startIndex = startTimeOffset * 48 + blockStartIndex;
        }
        rulerStartIndex = startIndex;
        updateBlockAndTextLength(startIndex);

        // Cases 1 and 2 subtract rulerStartIndex % 48 to undo the cut. Example from above: (48 -
        // 68 % 48) + 16 = 44, plus 68 is relative index 112, the same point the default case (2 ×
        // 48 + 16) reaches with no cut. Case 0 shows the first drawn unit.
        switch (todayOffset) {
            case 2:
                scrollToIndex = (48 - (int) rulerStartIndex % 48) + 16 + 48;
                break;
            case 1:
                scrollToIndex = (48 - (int) rulerStartIndex % 48) + 16;
                break;
            case 0:
                scrollToIndex = 0;
                break;
            default:
                scrollToIndex = 48 * 2 + 16;
                break;
        }


        // The scroll is posted half a second later so it runs after the width changes made just
        // above have been handled.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToAbsoluteIndex(scrollToIndex);
            }
        }, 500);
        return scrollToIndex * dp2px((int) unitWidth);
    }

    public void updateOccupyBlocks(List<Block> occupyBlocks) {
        this.occupyBlocks.clear();
        if (occupyBlocks != null) {
            this.occupyBlocks.addAll(occupyBlocks);
        }
        refreshBlockView();
    }

    /**
     * Returns its argument unchanged, so widths passed through it stay in the same pixel units as
     * unitWidth, which comes from screen width.
     */
    public int dp2px(int dp) {
        return dp;
    }

    public int sp2px(float sp) {
        return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public int dp2pxTemp(int dp) {
        // Real density conversion, used only for the mark's small offset.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public Block getSelectedBlock() {
        return selectedBlock;
    }

    public List<Block> getOccupyBlocks() {
        // Returns the internal list itself, so changes a caller makes go straight into the checks
        // onItemSelected uses.
        return occupyBlocks;
    }

    public int getMaxUnitCount() {
        return maxUnitCount;
    }

    public int getRulerStartIndex() {
        return rulerStartIndex;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setRoomId(String type) {
        roomId = type;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Rejects the range if it overlaps any occupied block. Otherwise b is treated as exclusive: a
     * = 10, b = 14 selects units 10 to 13.
     */
    public boolean updateBySelect(int a, int b) {
        for (Block block : occupyBlocks) {
            Log.e("God", "时间框选中比对 startBlockIndex :" + a + " endBlockIndex: " + b + " OccupyStartBlockIndex: " + block.getStartIndex() + " OccupyEndBlockIndex: " + block.getEndIndex());
            if (RulerUtil.isOverlap(a, b, block.getStartIndex(), block.getEndIndex())) {
                return false;
            }
        }
        selectedBlock.setStartIndex(a);
        selectedBlock.setEndIndex(b - 1);
        refreshBlockView();

        if (rulerHandler != null) {
            rulerHandler.selectChange(startDate, selectedBlock.getStartIndex(), selectedBlock.getEndIndex(), getRoomId());
        }
        return true;
    }

    /**
     * Any negative argument becomes -1, the unset marker. Unlike updateBySelect, no overlap check
     * is done and no selectChange is sent.
     */
    public void updateSelectBlockOnRuler(int a, int b) {
        if (a >= 0) {
            selectedBlock.setStartIndex(a);
        } else {
            selectedBlock.setStartIndex(-1);
        }

        if (b >= 0) {
            selectedBlock.setEndIndex(b);
        } else {
            selectedBlock.setEndIndex(-1);
        }
        refreshBlockView();
    }
}
