// Stand-in for the meeting SDK's support library: a list adapter holding its items and reporting clicks on them.
package us.zoom.androidlib.widget.pinnedsectionrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

    protected final List<T> mData = new ArrayList<>();
    protected OnRecyclerViewListener mListener;

    public List<T> getData() {
        return mData;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
