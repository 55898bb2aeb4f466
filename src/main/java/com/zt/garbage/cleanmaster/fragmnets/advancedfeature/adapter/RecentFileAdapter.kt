/*
 * Shows recent-file groups as rows, each holding a horizontal nested list of its file items built
 * with the shared adapter. It does not call super; it binds the row itself and then attaches the
 * nested list. Clicks on a row or on any nested item go to the same outer callback with the row
 * position.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zt.garbage.cleanmaster.BR
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.databinding.ItemRecentFileBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileBean
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileItemBean

class RecentFileAdapter(
    override val context: Context,
    override val layoutId: Int,
    override val brId: Int,
    override var onItemClick: ((View, Int) -> Unit)? = null
) : CommonAdapter<RecentFileBean>(context, layoutId, brId, onItemClick) {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This cast requires layoutId to inflate a layout whose binding class is
        // ItemRecentFileBinding.
        val binding = holder.binding as ItemRecentFileBinding

        // A new inner adapter is built on every bind; BR.data is the binding variable id for
        // nested items.
        val itemAdapter =
            CommonAdapter<RecentFileItemBean>(context, R.layout.item_recent_file_item, BR.data)

        // If the row item or its items list is null, the nested adapter stays empty.
        getItem(position)?.let {
            it.items?.let { items ->
                itemAdapter.setNewData(items)
            }
        }
        binding.setVariable(brId, list[position])
        binding.executePendingBindings()
        // A horizontal layout manager is set again on each bind, before the adapter, so nested
        // items scroll sideways.
        binding.rvItem.layoutManager =
            LinearLayoutManager(binding.rvItem.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvItem.adapter = itemAdapter

        // a click on a nested item reports the position of the outer row
        itemAdapter.setOnItemClickListener { view, _ ->
            onItemClick?.invoke(view, position)
        }

        // This repeats the base row-click wiring because super is not called.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(it, position)
        }
    }


}
