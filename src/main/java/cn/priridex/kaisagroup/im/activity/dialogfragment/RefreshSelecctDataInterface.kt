/*
 * Callback through which the adapter reports how many contacts remain selected.
 */
package cn.priridex.kaisagroup.im.activity.dialogfragment

/**
 * desc：用于刷新选择联系人数量
 */
interface RefreshSelecctDataInterface{

    fun refreshSelectData(nums:Int)
}
