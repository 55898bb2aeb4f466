/*
 * Serves the given fragments to a ViewPager by position and uses the list size as the page count.
 * It keeps a reference to the caller's list rather than a copy. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page in view is resumed.
 */
package com.zt.garbage.cleanmaster.maindata

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CleanMainPagerAdapter(fm: FragmentManager, listData: MutableList<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var adapterList: List<Fragment>? = listData



    override fun getItem(position: Int): Fragment {
        return adapterList!![position]
    }

    override fun getCount(): Int {
        return adapterList!!.size
    }


    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

}
