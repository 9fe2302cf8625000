/*
 * Callback the contacts dialog runs after its save button dismisses it.
 */
package cn.priridex.kaisagroup.im.activity.dialogfragment

/**
 * desc：刷新适配器数据
 */
interface  RefreshAdapterInterface{
    fun refreshAdapterData()
}
