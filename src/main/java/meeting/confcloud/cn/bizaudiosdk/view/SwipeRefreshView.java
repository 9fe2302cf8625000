package meeting.confcloud.cn.bizaudiosdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-down refresh of SwipeRefreshLayout plus load-more: when its ListView, holding at least
 * itemCount rows, is scrolled down to its last row and nothing is loading, onLoadMore is called.
 */
public class SwipeRefreshView extends SwipeRefreshLayout {

    private ListView mListView;
    private int mItemCount;
    private boolean isLoading;
    private OnLoadMoreListener mOnLoadMoreListener;

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The refresh circle is one of the children, brought to the front once refreshing starts.
        for (int i = 0; mListView == null && i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof ListView)) continue;
            mListView = (ListView) getChildAt(i);
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (totalItemCount >= mItemCount && firstVisibleItem > 0 && firstVisibleItem + visibleItemCount == totalItemCount
                            && !isLoading && !isRefreshing() && mOnLoadMoreListener != null) {
                        setLoading(true);
                        mOnLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
