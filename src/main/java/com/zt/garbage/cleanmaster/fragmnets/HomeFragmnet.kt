/*
 * Sets up a home screen fragment in two steps. onCreate prepares the data list and its grid
 * adapter, the permission helper, a repeating rotate animation and a Handler. onCreateView
 * inflates the layout once and returns that same view on every later call.
 */
package com.zt.garbage.cleanmaster.fragmnets

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.applistabout.MainDataEntity
import com.zt.garbage.cleanmaster.applistabout.MainGridViewAdapter
import com.zt.garbage.cleanmaster.tools.permissrequest.RxPermissionRequest

class HomeFragmnet : Fragment(){

    private lateinit var mRxPermissionRequest : RxPermissionRequest

    private lateinit var  handler : Handler
    private var animal: Animation?=null
    private lateinit var adapterList : MutableList<MainDataEntity>
    private lateinit var adapter : MainGridViewAdapter
    private var rootView: View? = null
    private var mGridView  : GridView? = null
    private var cleanText : TextView? = null
    private var beginText : TextView? = null
    private var iamgeView : ImageView? = null
    private var isDoClean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapterList = ArrayList<MainDataEntity>()
        adapter =  MainGridViewAdapter(adapterList)
        mRxPermissionRequest = RxPermissionRequest(activity)
        // The null check keeps an animation that is already loaded if onCreate runs again on the
        // same instance.
        if(animal==null){
            animal=AnimationUtils.loadAnimation(activity,R.anim.rotaterepeat)
        }

        // Handler() with no argument binds to the calling thread's looper. Here that is the main
        // thread, since onCreate runs there.
        handler = Handler()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is cached in rootView, so a rebuilt fragment view returns the same tree. The
        // null parent means the root element's layout params are not resolved against the
        // container.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_home, null)
        }


        return rootView
    }



}
