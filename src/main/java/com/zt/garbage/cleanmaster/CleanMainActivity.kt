/*
 * Hosts the main three-page ViewPager with a tab bar of three text buttons. onCreate binds the
 * views, requests storage and phone-state permissions when they are missing, builds the pages in
 * initData and opens the decision dialog, whose cancel() closes the activity. Tab clicks move the
 * pager, and PagerCheck passes each page selection back to setBottomBtnStatus so the tab states
 * follow the pager. Storage permission is checked again before page 1 is entered from its tab, and
 * whenever page 2 is selected.
 */
package com.zt.garbage.cleanmaster

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.zt.garbage.cleanmaster.fragmnets.AdvancedFeatureFragment
import com.zt.garbage.cleanmaster.fragmnets.FirstHomeFragment
import com.zt.garbage.cleanmaster.fragmnets.ThreeFileMsgFragment
import com.zt.garbage.cleanmaster.maindata.CleanMainPagerAdapter
import com.zt.garbage.cleanmaster.tools.permissrequest.RxPermissionRequest

import java.lang.ref.WeakReference
import java.util.concurrent.Executors

class CleanMainActivity : FragmentActivity(), View.OnClickListener,DialogUtils.IDialog {
    var adapterForList: MutableList<Fragment>? = null
    var pagerAdapter: CleanMainPagerAdapter? = null

    private var mWeakReference: WeakReference<Activity>? = null
    private var mOnePageText: TextView? = null
    private var mThreePageText: TextView? = null
    private var mFourPageText: TextView? = null
    var mMainViewPagerView: ViewPager? = null
    var mRxPermissionRequest: RxPermissionRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cleanmain)
        initView()
        mWeakReference = WeakReference(this)
        // The request helper is built from the weak reference's target, which is this activity
        // while onCreate runs.
        mRxPermissionRequest = RxPermissionRequest(mWeakReference!!.get())
        if (!mRxPermissionRequest!!.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mRxPermissionRequest!!.requestSdCard(null)
        }
        if (!mRxPermissionRequest!!.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            mRxPermissionRequest!!.requestIndexPermission(null,Manifest.permission.READ_PHONE_STATE)
        }
        initData()
        DialogUtils.decisionDialog(this,this)
    }

    override fun onResume() {
        super.onResume()
        // Sets a flag on the application singleton each time this screen returns to the
        // foreground.
        MyApplication.getInstance().wallPaperThread = true
    }

    private fun initView() {
        mMainViewPagerView = findViewById(R.id.viewpager)
        mOnePageText = findViewById(R.id.onepager)
        mThreePageText = findViewById(R.id.threepager)
        mFourPageText = findViewById(R.id.fourpager)
        mOnePageText!!.setOnClickListener(this)
        mThreePageText!!.setOnClickListener(this)
        mFourPageText!!.setOnClickListener(this)

    }

    private fun initData() {
        // The fragment list and pager adapter are built on a pool thread. The view pager is set
        // up on the UI thread, and the pool is shut down once the job is queued.
        val pool = Executors.newFixedThreadPool(5)
        pool.execute {
            adapterForList = ArrayList()
            // Page order is fixed here: index 0 is AdvancedFeatureFragment, 1 is FirstHomeFragment
            // and 2 is ThreeFileMsgFragment. The indexes used in onClick and setBottomBtnStatus
            // follow these positions.
            adapterForList!!.add(AdvancedFeatureFragment())
            adapterForList!!.add(FirstHomeFragment())
            adapterForList!!.add(ThreeFileMsgFragment())
            pagerAdapter = CleanMainPagerAdapter(supportFragmentManager, adapterForList!!)
            runOnUiThread {
                mMainViewPagerView!!.addOnPageChangeListener(PagerCheck(mRxPermissionRequest!!, this@CleanMainActivity))
                // With three pages, a limit of 3 keeps every fragment alive, so none is recreated
                // when the user moves between pages.
                mMainViewPagerView!!.offscreenPageLimit = 3
                mMainViewPagerView!!.adapter = pagerAdapter
                // The listener is not relied on for the first page, so the tab state for page 0 is
                // set directly here.
                setBottomBtnStatus(0)
            }
        }
        // shutdown still lets the job already queued run to completion, and the pool refuses any
        // new tasks.
        pool.shutdown()
    }

    /**
     * The button for the current page is disabled and the other two are enabled, so the disabled
     * state marks the selected tab. For example, position 1 disables mThreePageText. A position
     * outside 0..2 leaves all three buttons unchanged.
     */
    private fun setBottomBtnStatus(selectPosition: Int) {
        when (selectPosition) {
            0 -> {
                mOnePageText!!.isEnabled = false
                mThreePageText!!.isEnabled = true
                mFourPageText!!.isEnabled = true
            }
            1 -> {
                mOnePageText!!.isEnabled = true
                mThreePageText!!.isEnabled = false
                mFourPageText!!.isEnabled = true
            }
            2 -> {
                mOnePageText!!.isEnabled = true
                mThreePageText!!.isEnabled = true
                mFourPageText!!.isEnabled = false
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == mOnePageText) {
            mMainViewPagerView!!.currentItem = 0
        } else if (v == mThreePageText) {
            // The middle tab switches to page 1 only when storage permission is already held.
            // Otherwise it only starts the request, and the pager stays where it is.
            if (!mRxPermissionRequest!!.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                mRxPermissionRequest!!.requestSdCard(null)
            } else {
                mMainViewPagerView!!.currentItem = 1
            }
        } else if (v == mFourPageText) {
            mMainViewPagerView!!.currentItem = 2
        }
    }

    override fun cancel() {
        finish()
    }

    /**
     * This page-change listener is registered in initData. It reacts only to page selection, and
     * both scroll callbacks do nothing.
     */
    class PagerCheck(rxPermissionRequest: RxPermissionRequest,mainData:CleanMainActivity) : ViewPager.OnPageChangeListener {
        private var mRxPermissionRequest: RxPermissionRequest? = null
        private var mActivityData: CleanMainActivity? = null

        init {
            mActivityData = mainData
            this.mRxPermissionRequest = rxPermissionRequest
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            mActivityData!!.setBottomBtnStatus(position)
            // Selecting page 2, by swipe or by tab, requests storage permission if it is missing,
            // but the page change still goes ahead.
            if(2 == position){
                if (!mRxPermissionRequest!!.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mRxPermissionRequest!!.requestSdCard(null)
                }
            }
        }
    }
}
