/*
 * Empty holder; DialogAdapter finds each row's child views on every bind.
 */
package cn.priridex.kaisagroup.im.activity.dialogfragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
