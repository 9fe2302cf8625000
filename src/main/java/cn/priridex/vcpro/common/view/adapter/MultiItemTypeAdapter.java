/*
 * A list adapter that hands each row to a registered ItemViewDelegate. getItemViewType scans the
 * delegates in registration order, and the matching index picks both the layout to inflate or
 * recycle through ViewHolder and the delegate that binds the data. All delegates should be added
 * before the adapter is set on a ListView, because the list reads getViewTypeCount at that point.
 */
package cn.priridex.vcpro.common.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter whose rows may have several types. Each item is shown by the first delegate
 * that accepts it; the delegate's index is the row's view type.
 */
public class MultiItemTypeAdapter<T> extends BaseAdapter
{
    protected Context mContext;
    protected List<T> mDatas;
    private List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas)
    {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate)
    {
        mDelegates.add(delegate);
        return this;
    }

    public void setmDatas(List<T> datas)
    {
        mDatas = datas;
    }

    @Override
    public int getViewTypeCount()
    {
        // With no delegates this returns 0, which ListView rejects, so at least one delegate must
        // be added.
        return mDelegates.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        for (int i = 0; i < mDelegates.size(); i++)
        {
            // Order matters: when two delegates both accept an item, the earlier one (the lower
            // index) wins.
            if (mDelegates.get(i).isForViewType(mDatas.get(position), position))
            {
                return i;
            }
        }
        // An item that no delegate accepts makes getView throw for that row.
        throw new IllegalArgumentException("No ItemViewDelegate for item at position " + position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        int layoutId = mDelegates.get(getItemViewType(position)).getItemViewLayoutId();
        // A recycled convertView comes from the same view type, so its tagged holder already holds
        // this layout.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId);
        convert(holder, mDatas.get(position), position);
        return holder.getConvertView();
    }

    protected void convert(ViewHolder holder, T t, int position)
    {
        // Runs the delegate search a second time to find the delegate that binds this row.
        mDelegates.get(getItemViewType(position)).convert(holder, t, position);
    }

    @Override
    public int getCount()
    {
        return mDatas.size();
    }

    @Override
    public T getItem(int position)
    {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so an id does not stay with its item when the data changes.
        return position;
    }
}
