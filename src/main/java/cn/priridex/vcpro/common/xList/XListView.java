/*
 * Tracks drag distance in onTouchEvent and turns it into header height at the top of the list or
 * footer bottom margin at the bottom. Each is divided by OFFSET_RADIO, so the view moves slower
 * than the finger. Releasing with either one beyond mPullDelta calls onRefresh or startLoadMore on
 * the IXListViewListener. mPullLoading stops a second load from starting until stopLoadMore,
 * nothingShow or setPullLoadEnable(true) clears it. Refresh has no such guard, and the header
 * collapses right after release.
 */
package cn.priridex.vcpro.common.xList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView with a pull-down refresh header and a load-more footer. Loading starts by pulling up
 * past the end, by a tap on the footer, or, with auto load, when the last row comes into view.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * The divisor applied to finger movement; for example, a 90 px drag adds 50 px of header
     * height.
     */
    private final static float OFFSET_RADIO = 1.8f;
    // Pull distance (dp) past which a release refreshes or loads.
    private final static int PULL_DELTA = 50;

    private XHeaderView mHeaderView;
    private XFooterView mFooterView;
    private IXListViewListener mListener;
    private float mLastY = -1;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad;
    private boolean mEnableAutoLoad;
    private boolean mPullLoading;
    /**
     * PULL_DELTA in pixels, the threshold for both header height and footer margin; at density
     * 3.0, 50 dp becomes 150 px.
     */
    private int mPullDelta;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        // A later setOnScrollListener call from outside would replace this listener, and auto-load
        // would stop.
        super.setOnScrollListener(this);
        mPullDelta = (int) (PULL_DELTA * context.getResources().getDisplayMetrics().density);
        mHeaderView = new XHeaderView(context);
        addHeaderView(mHeaderView);
        // The footer is in the list only after setFooterVisiable(true).
        mFooterView = new XFooterView(context);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            // Enabling also clears any load still marked as in progress.
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setState(XFooterView.STATE_NORMAL);
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        } else {
            // Disabling drops any pulled-out margin and the footer's click handler, so taps on the
            // footer no longer load.
            mFooterView.setBottomMargin(0);
            mFooterView.hide();
            mFooterView.setOnClickListener(null);
        }
    }

    public void setAutoLoadEnable(boolean enable) {
        mEnableAutoLoad = enable;
    }

    public void setFooterVisiable(boolean visible) {
        if (visible) {
            // getCount and getLastVisiblePosition count header and footer rows, so adding the
            // footer changes which row the load checks treat as last.
            addFooterView(mFooterView);
        } else {
            removeFooterView(mFooterView);
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(XFooterView.STATE_NORMAL);
        }
    }

    /**
     * Shows that there is nothing more to load, until resetXfooter.
     */
    public void nothingShow() {
        // Unlike stopLoadMore, this clears the loading flag unconditionally.
        mPullLoading = false;
        mFooterView.setState(XFooterView.STATE_NOTHING);
    }

    public void resetXfooter() {
        mFooterView.resetFooter();
        mFooterView.setState(XFooterView.STATE_NORMAL);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    private void startLoadMore() {
        // Returns early when loading is disabled or already running, so the footer tap, pull
        // release and auto-load cannot start a second load.
        if (!mEnablePullLoad || mPullLoading) return;
        mPullLoading = true;
        mFooterView.setState(XFooterView.STATE_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A row may have taken the DOWN, so the first event seen here sets the start.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used, so the delta is unaffected by the list scrolling under the
                // finger.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header reacts only at the top of the list. Once opened, it follows the
                // finger in both directions until its height returns to 0.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (mHeaderView.getVisibleHeight() > 0 || deltaY > 0)) {
                    // For example, with the header at 100 px and the finger moving 36 px down, the
                    // height becomes 100 + 20 = 120 px. With mPullDelta at 150, the hint stays
                    // normal.
                    int height = mHeaderView.getVisibleHeight() + (int) (deltaY / OFFSET_RADIO);
                    mHeaderView.setVisibleHeight(height);
                    mHeaderView.setState(height > mPullDelta ? XHeaderView.STATE_READY : XHeaderView.STATE_NORMAL);
                    // Keeps the list pinned at the top while the header grows.
                    setSelection(0);
                } else if (mEnablePullLoad && !mPullLoading && getLastVisiblePosition() == getCount() - 1
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    // Upward moves have a negative deltaY, so subtracting grows the margin; a
                    // deltaY of -54 adds 30 px.
                    int margin = mFooterView.getBottomMargin() - (int) (deltaY / OFFSET_RADIO);
                    mFooterView.setBottomMargin(margin);
                    mFooterView.setState(margin > mPullDelta ? XFooterView.STATE_READY : XFooterView.STATE_NORMAL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the start so the next gesture takes its first Y afresh.
                mLastY = -1;
                // Refresh is decided from the height before the reset below, and the header closes
                // straight away whatever the listener does.
                if (mHeaderView.getVisibleHeight() > mPullDelta && mListener != null) {
                    mListener.onRefresh();
                }
                mHeaderView.setVisibleHeight(0);
                mHeaderView.setState(XHeaderView.STATE_NORMAL);
                if (mFooterView.getBottomMargin() > mPullDelta) {
                    startLoadMore();
                }
                mFooterView.setBottomMargin(0);
                break;
        }
        // The base ListView still receives every event, so normal scrolling and item clicks keep
        // working alongside the pull handling.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Auto-load fires when scrolling stops with the last row counted by getCount visible; that
        // count includes the header and any added footer.
        if (scrollState == SCROLL_STATE_IDLE && mEnableAutoLoad && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    /**
     * Left empty; it exists to satisfy the scroll listener interface, and only
     * onScrollStateChanged is used.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
