/*
 * Shows picture items through the shared data-binding adapter. It then fills the size label with a
 * formatted version of the item's size field.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.adapter

import android.content.Context
import android.view.View
import com.zt.garbage.cleanmaster.databinding.ItemPictureCompressionBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.Item
import com.zt.garbage.cleanmaster.tools.FileSizeUtil

class PictureCompressionAdapter(
    override val context: Context,
    override val layoutId: Int,
    override val brId: Int,
    override var onItemClick: ((View, Int) -> Unit)? = null
) : CommonAdapter<Item>(context, layoutId, brId, onItemClick) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This cast holds only if layoutId inflates a layout whose binding class is
        // ItemPictureCompressionBinding.
        val binding = holder.binding as ItemPictureCompressionBinding

        // The size text is set after super has applied the bindings, and the position is in range
        // here, so getItem is not null.
        binding.size.text = FileSizeUtil.FormetFileSize((getItem(position) as Item).size)
    }


}
