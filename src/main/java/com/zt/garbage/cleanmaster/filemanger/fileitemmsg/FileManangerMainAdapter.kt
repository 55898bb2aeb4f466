/*
 * Shows a list of ClassListEntity rows, each with a name, a count and a size, and reports taps as
 * list positions. onBindViewHolder stores the position in the row view's tag and the single
 * adapter-wide onClick reads it back, so a row has to be bound before it can be clicked. The
 * position then goes to the IRecycleItemClick passed in.
 */
package com.zt.garbage.cleanmaster.filemanger.fileitemmsg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.filemanger.ClassListEntity
import com.zt.garbage.cleanmaster.interfaces.IRecycleItemClick

class FileManangerMainAdapter(private val adapterList: List<ClassListEntity>, private val clickItem: IRecycleItemClick) : RecyclerView.Adapter<FileManangerMainAdapter.ManagerMainHolderView>(), View.OnClickListener {
    class ManagerMainHolderView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val typeText: TextView = itemView.findViewById(R.id.type_text)
        val numbetText: TextView = itemView.findViewById(R.id.typenumber)
        val rightNumberText: TextView = itemView.findViewById(R.id.typenumber)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManagerMainHolderView {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.filemanager_item, null)
        // One listener, the adapter itself, serves every row; rows are told apart only by the tag
        // set during binding.
        inflate.setOnClickListener(this)
        return ManagerMainHolderView(inflate)
    }

    override fun getItemCount(): Int {
        return adapterList.size
    }

    override fun onBindViewHolder(holder: ManagerMainHolderView, position: Int) {
        holder.typeText.text = adapterList[position].classListName
        // The Int is turned into a string so setText gets a CharSequence, since TextView would
        // read a bare Int as a resource id.
        holder.numbetText.text = "${adapterList[position].typeNumber}"
        holder.rightNumberText.text = adapterList[position].fileSize
        // the position is read back in onClick
        holder.itemView.tag = position

    }

    override fun onClick(v: View?) {
        clickItem.recycleItemClick(v!!.tag as Int)
    }
}
