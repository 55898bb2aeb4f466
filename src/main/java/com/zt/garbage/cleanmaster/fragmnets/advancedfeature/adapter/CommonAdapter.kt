/*
 * Binds a list of items to RecyclerView rows through data binding. Each row is inflated from one
 * layout, its item is set into one binding variable, and pending bindings run right away. Row
 * clicks go to an optional callback with the row's position. Each data-setting method calls
 * notifyDataSetChanged, so all rows are rebound after it.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class CommonAdapter<T>(
    open val context: Context,
    open val layoutId: Int,
    open val brId: Int,
    open var onItemClick: ((View, Int) -> Unit)? = null
) : RecyclerView.Adapter<CommonAdapter.ViewHolder>() {
    /**
     * This list is public and mutable. Changing it directly sends no notification, so rows refresh
     * only through the set and add methods.
     */
    var list = mutableListOf<T>()

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    class ViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row view to the parent itself.
         */
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            layoutId,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // executePendingBindings applies the item now instead of on the next frame, so a recycled
        // row does not briefly show its previous item.
        holder.binding.setVariable(brId, list[position])
        holder.binding.executePendingBindings()

        // The listener is replaced on each bind and captures the position from that bind.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(it, position)
        }
    }

    fun setOnItemClickListener(click: ((View, Int) -> Unit)?) {
        onItemClick = click
    }

    override fun getItemCount() = list.size


    fun setNewData(newList: List<T>) {
        // The method keeps the passed list object itself rather than a copy, so later addNewData
        // calls also change the caller's list.
        this.list = newList as MutableList<T>
        notifyDataSetChanged()
    }

    fun addNewData(newList: List<T>) {
        this.list.addAll(newList)
        notifyDataSetChanged()
    }

    fun addNewData(newItem: T) {
        this.list.add(newItem)
        notifyDataSetChanged()
    }

    /**
     * Returns null when the position is at or past the end, for example position 3 in a 3-item
     * list.
     */
    fun getItem(position: Int): T? {
        if (position < list.size) {
            return list[position]
        }
        return null
    }

}
