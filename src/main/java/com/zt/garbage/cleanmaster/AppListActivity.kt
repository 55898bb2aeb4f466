/*
 * Shows the device's installed apps in a vertical list and keeps that list current as packages are
 * removed. onCreate connects the adapter to the shared adapterList and asks AppListManager for the
 * apps, passing this activity as the IAppListBack callback. It also registers UnInstallReceiver
 * for package-removal broadcasts. Results arrive in appListBack, which fills adapterList on the UI
 * thread, and the receiver later deletes matching entries from that same list through its activity
 * reference. The receiver is registered in onCreate and unregistered in onDestroy, so the two
 * calls must stay paired.
 */
package com.zt.garbage.cleanmaster

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zt.garbage.cleanmaster.applistabout.AppListEntity
import com.zt.garbage.cleanmaster.applistabout.AppListManager
import com.zt.garbage.cleanmaster.applistabout.AppListRecycleAdapter
import com.zt.garbage.cleanmaster.applistabout.BaseActivity
import com.zt.garbage.cleanmaster.applistabout.IAppListBack
import com.zt.garbage.cleanmaster.interfaces.IRecycleItemClick
import com.zt.garbage.cleanmaster.widget.ToastUtils

import java.lang.ref.WeakReference

class AppListActivity : BaseActivity(), IAppListBack, IRecycleItemClick {
    private var applistAdapter: AppListRecycleAdapter? = null
    /**
     * The adapter shares this list by reference, so the screen updates when entries are added or
     * removed here and notifyDataSetChanged is then called.
     */
    private var adapterList: MutableList<AppListEntity>? = null
    private var weakReference: WeakReference<Context>? = null
    private var mUninstallAppBroadcastReceiver: UnInstallReceiver? = null
    private val applist_recycleview by lazy { findViewById<RecyclerView>(R.id.applist_recycleview) }
    private val app_backs by lazy { findViewById<View>(R.id.app_backs) }
    private val loading by lazy { findViewById<TextView>(R.id.loading) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_applist)
        this.adapterList = ArrayList()
        weakReference = WeakReference(this)
        applistAdapter = AppListRecycleAdapter(adapterList!!, this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        applist_recycleview.layoutManager = layoutManager
        applist_recycleview.adapter = applistAdapter
        app_backs.setOnClickListener {
            finish()
        }
        AppListManager.getInstance().queryAllAppForPhone(weakReference!!.get(),this)
        mUninstallAppBroadcastReceiver = UnInstallReceiver(this)
        val iFilter = IntentFilter()
        iFilter.addAction("android.intent.action.PACKAGE_REMOVED")
        iFilter.addDataScheme("package")
        // Only PACKAGE_REMOVED intents with the package scheme pass this filter, so onReceive sees
        // both uninstalls and replacements.
        registerReceiver(mUninstallAppBroadcastReceiver, iFilter)

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mUninstallAppBroadcastReceiver)
    }

    override fun appListBack(appListEntities: MutableList<AppListEntity>?) {
        // The work is posted to the UI thread because the adapter list and the views may only be
        // changed there, whatever thread delivers the result.
        runOnUiThread {
            adapterList!!.clear()
            // On an empty result the list is still cleared, and the loading view stays visible
            // with its text switched to a no-data message.
            if (appListEntities!!.isNotEmpty()) {
                for (i in appListEntities) {
                    adapterList!!.add(i)
                }
                loading.visibility = View.GONE
                applistAdapter!!.notifyDataSetChanged()
            }else{
                loading.text = "没有数据"
            }
        }
    }

    override fun change() {
    }

    override fun recycleItemClick(position: Int) {
    }


    class UnInstallReceiver(appActivity:AppListActivity) : BroadcastReceiver() {
        var viewData: AppListActivity? = appActivity
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.isEmpty(action)) {
                return
            }
            if ("android.intent.action.PACKAGE_REMOVED" == action) {
            val packerName = intent.dataString
            val isreplace = intent.getBooleanExtra("android.intent.extra.REPLACING", false)

            // Strip the "package:" prefix from the data URI
            val pkgName = if (packerName == null || packerName.indexOf("package:") != -1) {
                // For "package:com.example.app" this gives "com.example.app". A null data string
                // stays null and then fails the emptiness check below.
                packerName?.substring("package:".length, packerName.length)
            } else packerName

            // A removal flagged as REPLACING is part of an app update, so the entry is kept in the
            // list.
            if (!TextUtils.isEmpty(pkgName) && !isreplace) {
                ToastUtils.showToast("卸载成功")
                for (i in viewData!!.adapterList!!) {
                    if(pkgName == i.packagerName ){
                        viewData!!.adapterList!!.remove(i)
                        viewData!!.applistAdapter!!.notifyDataSetChanged()
                        // Leaving the loop right after remove stops the iterator from moving on
                        // over a list that has just changed.
                        break
                    }
                }

            }
        }

        }
    }

}
