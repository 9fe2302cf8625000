/*
 * Lists the selected contacts with name, avatar and department, and lets each row be removed.
 * addData takes over the given list and fills each contact's deptName from
 * OrganizationalSrructureUtil before drawing. Each bind shows either the image or a letter circle.
 * The close icon removes its row and reports the new size to the listener set by
 * addSelectDataLisenter.
 */
package cn.priridex.kaisagroup.im.activity.dialogfragment

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.priridex.vcpro.R
import cn.priridex.vcpro.im.NetEaseIMUtils
import cn.priridex.vcpro.im.OrganizationalSrructureUtil
import cn.priridex.vcpro.im.utils.GlideUtils
import cn.priridex.vcpro.im.view.CircleTextView
import cn.priridex.vcpro.model.ContactsMode

class DialogAdapter(private val context: Context?) : RecyclerView.Adapter<MHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.contact_item2, parent, false)
        return MHolder(view)
    }
    /**
     * Must be set before any close icon is tapped, since the click handler reads it without a
     * check.
     */
    lateinit var refreshSelecctDataInterface: RefreshSelecctDataInterface
    fun addSelectDataLisenter(refreshSelecctDataInterface:RefreshSelecctDataInterface){
        this.refreshSelecctDataInterface = refreshSelecctDataInterface
    }

    override fun onBindViewHolder(holder: MHolder, position: Int) {
        val itemView = holder.itemView
        val textView = itemView.findViewById<TextView>(R.id.tvName)
        textView.text = arrayList[position].nickName
        val imgfile = arrayList[position].imgFile
        GlideUtils.loadImage(context, imgfile, itemView.findViewById<ImageView>(R.id.ivIMIcon))
        // With an image path, the picture is shown and the letter circle is hidden; otherwise the
        // reverse. Both branches set visibility, so reused rows never show both.
        if (!TextUtils.isEmpty(arrayList[position].imgFile)) {
            itemView.findViewById<ImageView>(R.id.ivIMIcon).visibility = View.VISIBLE
            itemView.findViewById<CircleTextView>(R.id.tvIMIcon).visibility = View.GONE

            val img = arrayList[position].imgFile
            GlideUtils.loadImage(context, img, itemView.findViewById<ImageView>(R.id.ivIMIcon))
        } else {
            itemView.findViewById<ImageView>(R.id.ivIMIcon).visibility = View.GONE
            // The row position is the colour input, so the circle's look follows the contact's
            // place in the list.
            itemView.findViewById<CircleTextView>(R.id.tvIMIcon).setPaintColor(position)
            itemView.findViewById<CircleTextView>(R.id.tvIMIcon).visibility = View.VISIBLE
            if (!TextUtils.isEmpty(arrayList[position].nickName)) {
                if (arrayList[position].nickName!!.length > 0) {
                    // first character of the nickname as the avatar text
                    itemView.findViewById<CircleTextView>(R.id.tvIMIcon).text = arrayList[position].nickName!!.substring(0, 1).trim()
                }
            }
        }
        itemView.findViewById<TextView>(R.id.tvDPName).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.tvDPName).text = arrayList[position].deptName
        itemView.findViewById<ImageView>(R.id.ivClose).setOnClickListener(View.OnClickListener {
            // arrayList is the list object passed to addData, so this removal also changes the
            // caller's list.
            this@DialogAdapter.arrayList.removeAt(position)
            notifyDataSetChanged()
            val size = this@DialogAdapter.arrayList.size
            val size1 = NetEaseIMUtils.getInstance().getSelectCalledListData().size
            // Logs the adapter's size next to NetEaseIMUtils' selected list size.
            Log.i("dialogFragment","this.arrayList.size=" + size + "\nNetEaseIMUtils.getInstance().selectCalledListData.size=" + size1)

            // Reports the remaining count: for example, 4 contacts minus one removal sends 3.
            refreshSelecctDataInterface.refreshSelectData(this@DialogAdapter.arrayList.size)
        })
    }

    private var arrayList: MutableList<ContactsMode> = ArrayList()

    override fun getItemCount(): Int {
        if (arrayList == null) {
            return 0
        } else {
            return arrayList.size
        }
    }

    fun addData(listdata: List<ContactsMode>) {
        // The cast keeps the same list object rather than copying it.
        arrayList=listdata as MutableList<ContactsMode>

        // fill in each contact's department name from the organization data
        for (i in arrayList.indices) {
            // Checks every contact against every department; contacts with a null deptId are
            // skipped and keep their old deptName.
            for (j in OrganizationalSrructureUtil.getInstance().allDepeData.indices) {
                if (arrayList[i].deptId != null) {
                    // The department id is turned into a string for comparison, so deptId "12"
                    // matches id 12. If several departments match, the last one wins.
                    if (arrayList[i].deptId == "" + OrganizationalSrructureUtil.getInstance().allDepeData[j].id) {
                        arrayList[i].deptName = OrganizationalSrructureUtil.getInstance().allDepeData[j].deptName

                    }
                }
            }
        }
        // Redraws all rows once the department names are filled in.
        notifyDataSetChanged()
    }
}
