/*
 * Shows a list of email strings as email_item rows and passes a tapped row's text to an
 * AdEmailNameClick listener. Callers set the list through addData and the listener through
 * addAdEmailClickListener.
 */
package cn.priridex.vcpro.module.login.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.priridex.vcpro.R

class AdLoginSiteEmailAdapter(var context: Context) : RecyclerView.Adapter<AdLoginSiteEmailAdapter.MViewHolder>() {

    var emailData: ArrayList<String>? = null
    var adEmailNameClick : AdEmailNameClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.email_item, parent, false)
        return MViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_emailName).text = emailData?.get(position)
        holder.itemView.findViewById<TextView>(R.id.tv_emailName).setOnClickListener {
            // Reads the text back from the view when clicked, so the listener gets the text
            // currently shown, not a position.
            adEmailNameClick?.clickEmailname(holder.itemView.findViewById<TextView>(R.id.tv_emailName).text.toString())
        }
    }

    override fun getItemCount(): Int {
        var size = 0
        // Throws if emailData is still null, so addData must run before the RecyclerView asks for
        // a count; an empty list gives 0.
        if (emailData!!.size > 0) {
            size = emailData!!.size
        }
        return size
    }

    inner class MViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Keeps the caller's list object and does not call notifyDataSetChanged.
     */
    fun addData(emailData: ArrayList<String>){
        this.emailData = emailData
    }

    fun addAdEmailClickListener(adEmailNameClick: AdEmailNameClick){
        this.adEmailNameClick = adEmailNameClick
    }
}
