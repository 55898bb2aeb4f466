/*
 * Binds each WxCleanEntity to a row showing its icon, kind text, size formatted by
 * AppConfig.byteToStringUnit and a selected-state tick. The tick listener changes the entity in
 * place, so the shared list carries the selection back to whoever holds it, and then calls
 * change() on the click interface.
 */
package com.zt.garbage.cleanmaster.weixinclean

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.interfaces.IRecycleItemClick
import com.zt.garbage.cleanmaster.tools.AppConfig

/**
 * Rows of the WeChat cleaner: icon, kind, size and tick. A row tap goes to recycleItemClick; a
 * tick tap flips the row's tick and asks for change().
 */
class WxCleanAdapter(private val items: List<WxCleanEntity>, private val itemClick: IRecycleItemClick) :
    RecyclerView.Adapter<WxCleanAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById<ImageView>(R.id.wx_item_icon)!!
        val type: TextView = view.findViewById<TextView>(R.id.wx_item_type)!!
        val size: TextView = view.findViewById<TextView>(R.id.wx_item_size)!!
        val check: ImageView = view.findViewById<ImageView>(R.id.wx_item_check)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_wx_clean, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.getLeftViewIcon())
        holder.type.text = item.getTypeText()
        holder.size.text = AppConfig.byteToStringUnit(item.getFileSize())
        holder.check.isSelected = item.isSelectImage()
        // The position is read from the holder when tapped, not captured at bind time, so a reused
        // or moved holder reports its current row.
        holder.itemView.setOnClickListener { itemClick.recycleItemClick(holder.adapterPosition) }
        holder.check.setOnClickListener {
            val row = items[holder.adapterPosition]
            row.setSelectImage(!row.isSelectImage())
            // Rebinds all rows before change() so the tick already shows its new state when the
            // listener runs.
            notifyDataSetChanged()
            itemClick.change()
        }
    }

    override fun getItemCount(): Int = items.size
}
