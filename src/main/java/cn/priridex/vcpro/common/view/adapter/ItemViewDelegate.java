/*
 * Describes one row type: its layout, which items it handles, and how it binds them.
 */
package cn.priridex.vcpro.common.view.adapter;

public interface ItemViewDelegate<T>
{
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
