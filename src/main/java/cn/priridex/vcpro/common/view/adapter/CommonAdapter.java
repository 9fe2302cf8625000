/*
 * Adapter for lists where every item uses the same layout. The constructor registers one delegate
 * that accepts every item and position, returns layoutId, and forwards binding to the subclass's
 * convert.
 */
package cn.priridex.vcpro.common.view.adapter;

import android.content.Context;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T>
{
    public CommonAdapter(Context context, final int layoutId, List<T> datas)
    {
        super(context, datas);

        addItemViewDelegate(new ItemViewDelegate<T>()
        {
            @Override
            public int getItemViewLayoutId()
            {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position)
            {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position)
            {
                CommonAdapter.this.convert(holder, t, position);
            }

        });
    }

    @Override
    protected abstract void convert(ViewHolder holder, T t, int position);

}
