/*
 * Shows a fixed list of AppListEntity rows in a RecyclerView, with each app's icon, name and time
 * text. Every row view keeps its adapter position in its tag. A click on the row passes that
 * position to the IRecycleItemClick callback, while the delete icon asks AppListManager to
 * uninstall that row's package. The context used for image loading is saved when a holder is
 * created, so binding relies on onCreateViewHolder having run first.
 */
package com.zt.garbage.cleanmaster.applistabout

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.interfaces.IRecycleItemClick

class AppListRecycleAdapter(private val adapterList: List<AppListEntity>,private val mItemClick: IRecycleItemClick) :
    RecyclerView.Adapter<AppListRecycleAdapter.RecycleViewHolder>(),
    View.OnClickListener{

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleViewHolder {
        val convertView=LayoutInflater.from(parent.context).inflate(R.layout.recycle_applist_item,null)
        // Stored for Glide in onBindViewHolder, which dereferences it with !!.
        context=parent.context
        convertView.setOnClickListener(this)
        return RecycleViewHolder(convertView)
    }

    override fun getItemCount(): Int {
        return adapterList.size
    }
    private var context: Context?=null
    override fun onBindViewHolder(holder: RecycleViewHolder, position: Int) {
        val appListEntity=adapterList[position]
        Glide.with(context!!).load(appListEntity.appIcon).placeholder(R.drawable.homerecycleitembg).error(R.drawable.homerecycleitemerrorbg).into(holder.imageIcon)
        holder.imageTxt.text=appListEntity.appName
        holder.timeText.text=appListEntity.times
        holder.deleteBtn.setOnClickListener {
            AppListManager.uninstallApp(appListEntity.packagerName)
        }
        // Set on every bind, so a recycled view carries its current position rather than the one
        // it was created for.
        holder.itemView.tag=position
    }


    inner class RecycleViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        val imageIcon:ImageView=itemView.findViewById(R.id.app_icon)
        val imageTxt:TextView=itemView.findViewById(R.id.appname)
        val timeText:TextView=itemView.findViewById(R.id.times)
        val deleteBtn:ImageView=itemView.findViewById(R.id.delete_app)
    }

    /**
     * v is a row view registered in onCreateViewHolder, and its tag holds the Int written by
     * onBindViewHolder.
     */
    override fun onClick(v: View?) {
        mItemClick.recycleItemClick(v!!.tag as Int)
    }
}
