/*
 * Shows the selected call contacts in a full-screen dialog and keeps its title count in step with
 * removals. onActivityCreated fills a DialogAdapter from NetEaseIMUtils' selected list and
 * registers this fragment as the adapter's count listener. The save button closes the dialog and
 * notifies the listener given to addRefreshAdapter.
 */
package cn.priridex.kaisagroup.im.activity.dialogfragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.priridex.vcpro.R
import cn.priridex.vcpro.im.NetEaseIMUtils

class ContactsInvitationDialogFragment : DialogFragment() ,RefreshSelecctDataInterface{
    override fun refreshSelectData(nums: Int) {
        // Needs tv_title from onCreateView; for example, a count of 3 gives "已选择3人".
        tv_title.text = "已选择" + nums + "人"
    }

    lateinit var rootView: View
    lateinit var recyclerView: RecyclerView

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the title bar and applies DialogFullScreen; this must run here, before the
        // dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen)

    }

    lateinit var tv_title: TextView
    lateinit var tv_save: TextView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialogfragment_contacts, container, false)
        recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        tv_title = rootView.findViewById<TextView>(R.id.tv_title)
        tv_save = rootView.findViewById<TextView>(R.id.tv_save)
        return rootView
    }

    private lateinit var dialogAdapter: DialogAdapter
    /**
     * Must be set through addRefreshAdapter before save is tapped, or reading this lateinit
     * property throws.
     */
    lateinit var refreshAdapterInterface:RefreshAdapterInterface
    fun addRefreshAdapter(refreshAdapterInterface: RefreshAdapterInterface) {
        this.refreshAdapterInterface=refreshAdapterInterface

    }

    /**
     * Runs after onCreateView, so recyclerView and tv_title are already assigned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialogAdapter = DialogAdapter(context)
        dialogAdapter.addData(NetEaseIMUtils.getInstance().selectCalledListData)
        recyclerView.adapter = dialogAdapter
        dialogAdapter.addSelectDataLisenter(this)
        // Shows the starting count before any row is removed.
        tv_title.text = "已选择" + NetEaseIMUtils.getInstance().selectCalledListData.size + "人"
        tv_save.setOnClickListener {
            // Dismisses first, then tells the caller to refresh from the edited selection.
            dismiss()
            refreshAdapterInterface.refreshAdapterData()
        }
    }

    /**
     * These lifecycle overrides only call the superclass.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }

}
