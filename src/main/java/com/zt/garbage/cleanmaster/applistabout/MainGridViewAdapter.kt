/*
 * Feeds a list of MainDataEntity items to an AdapterView, one tile per item. getView inflates a
 * tile only when no recycled view is offered. It caches the tile's three child views in a
 * HolderView stored as the view's tag, and on reuse takes the holder back from that tag before it
 * fills in the image, title and subtitle.
 */
package com.zt.garbage.cleanmaster.applistabout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.zt.garbage.cleanmaster.R

class MainGridViewAdapter(private val mAdapterList: List<MainDataEntity>) : BaseAdapter(){
    inner class HolderView(view: View){
        val imageView:ImageView =view.findViewById(R.id.iconitem)
        val mainTextView: TextView =view.findViewById(R.id.maintext)
        val secondTextView:TextView =view.findViewById(R.id.secondtext)
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var showView:View
        val holderView: HolderView
        // No view to reuse: inflate a new tile and build its holder; parent is dereferenced with
        // !! here.
        if (convertView==null){
            showView=LayoutInflater.from(parent!!.context).inflate(R.layout.maingridview_item,null)
            holderView=HolderView(showView)
            showView.tag=holderView
        }else{
            showView=convertView
            // Recycled views come from the branch above, so their tag is a HolderView.
            holderView=showView.tag as HolderView
        }

        val mainDataEntity=mAdapterList[position]
        holderView.imageView.setImageResource(mainDataEntity.imageRes)
        holderView.mainTextView.text=mainDataEntity.titleText
        holderView.secondTextView.text=mainDataEntity.secondTitleText
        return showView
    }

    override fun getItem(position: Int): Any {
        return mAdapterList[position]
    }

    override fun getItemId(position: Int): Long {
        // Items carry no ids of their own, so the position serves as the id.
        return position.toLong()
    }

    override fun getCount(): Int {
        return mAdapterList.size
    }
}
