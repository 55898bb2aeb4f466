/*
 * Supplies the fixed lists of feature tiles for the advanced-features screen, along with helpers
 * for notification-listener access. Each getter builds its list on a background thread and posts
 * it into a lazily created LiveData, which it returns straight away, so observers get the value
 * later on the main thread. showDialog routes its cancel button to gotoNotificationAccessSetting.
 * isNotificationListenersEnabled reads the secure setting to tell whether this app's listener is
 * turned on.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.viewmodel

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zt.garbage.cleanmaster.MyApplication
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.AdvancedFeatureBean
import java.util.concurrent.Executors

class AdvancedFeatureViewModel : ViewModel() {
    /**
     * Each holder is created once per ViewModel, so repeated getter calls re-post a fresh list
     * into the same LiveData that earlier observers already watch.
     */
    private val listOptimization: MutableLiveData<List<AdvancedFeatureBean>> by lazy { MutableLiveData() }
    private val listManager: MutableLiveData<List<AdvancedFeatureBean>> by lazy { MutableLiveData() }

    private val listRecommend: MutableLiveData<List<AdvancedFeatureBean>> by lazy { MutableLiveData() }

    fun getOptimization(): MutableLiveData<List<AdvancedFeatureBean>> {
        // A new single-thread executor is created on every call, and the LiveData returned below
        // may still be empty at the moment it is returned.
        Executors.newSingleThreadExecutor().execute() {
            val list = arrayListOf<AdvancedFeatureBean>()
            list.add(AdvancedFeatureBean(R.mipmap.ic_g_memory, "内存加速"))
            list.add(AdvancedFeatureBean(R.mipmap.ic_g_notification, "通知栏清理"))
            list.add(AdvancedFeatureBean(R.mipmap.ic_g_lj, "垃圾清理"))
            list.add(AdvancedFeatureBean(R.mipmap.ic_g_sm, "病毒扫描"))
            list.add(AdvancedFeatureBean(R.mipmap.ic_g_memory, "电池"))
            listOptimization.postValue(list)
        }
        return listOptimization
    }

    /**
     * Posts six tiles in the order the screen shows them.
     */
    fun getManager(): MutableLiveData<List<AdvancedFeatureBean>> {
        Executors.newSingleThreadExecutor().execute {
            val list = arrayListOf<AdvancedFeatureBean>()
            list.add(AdvancedFeatureBean(R.mipmap.ic_g_xz, "软件卸载"))
            list.add(AdvancedFeatureBean(R.mipmap.ic_g_wy, "无用安装包"))
            list.add(AdvancedFeatureBean(R.mipmap.ic_g_zj, "最近文件"))
            list.add(AdvancedFeatureBean(R.mipmap.ic_g_bd, "病毒库更新"))
            list.add(AdvancedFeatureBean(R.mipmap.ic_g_cz, "软件重置"))
            list.add(AdvancedFeatureBean(R.mipmap.compressor, "图片压缩"))
            listManager.postValue(list)
        }
        return listManager
    }

    /**
     * Posts a one-item list.
     */
    fun getRecommend(): MutableLiveData<List<AdvancedFeatureBean>> {
        Executors.newSingleThreadExecutor().execute {
            val list = arrayListOf<AdvancedFeatureBean>()
            list.add(AdvancedFeatureBean(R.mipmap.ic_g_update, "软件更新"))
            listRecommend.postValue(list)
        }
        return listRecommend
    }


    /**
     * The positive button only dismisses the dialog, while the negative button opens the
     * notification-access settings.
     */
    fun showDialog(context: Context) {
        val builder =
            AlertDialog.Builder(context)
//设置对话框显示的内容
        builder.setMessage("新来通知会进行删除,如果想取消，点击取消进行授权")
//设置对  话框的按钮
        builder.setPositiveButton(
            "确定"
        ) { dialog, which ->
            dialog.cancel()
        }
        //设置取消按钮被点击后的监听函数
        builder.setNegativeButton(
            "取消"
        ) { dialog: DialogInterface?, which: Int ->
            gotoNotificationAccessSetting(
                context
            )
        }
        builder.show()
    }

    /**
     * The setting holds flattened component names separated by colons, for example
     * "a.b/a.b.Svc:c.d/c.d.Other", which splits into two names. Each name is unflattened and
     * compared by package name with this app's package. A null or empty setting returns false, and
     * entries that cannot be parsed are skipped.
     */
    fun isNotificationListenersEnabled(): Boolean {
        val pkgName = MyApplication.getInstance().packageName

        val flat = Settings.Secure.getString(MyApplication.getInstance().contentResolver, "enabled_notification_listeners")
        if (!TextUtils.isEmpty(flat)) {
            val names = flat.split(":".toRegex()).toTypedArray()
            for (i in names.indices) {
                val cn = ComponentName.unflattenFromString(names[i])
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.packageName)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * It tries the standard settings action first and falls back to an explicit component in the
     * settings app that shows the notification-access fragment. It returns true once either start
     * succeeds. NEW_TASK lets the start work from a context that is not an Activity.
     */
    fun gotoNotificationAccessSetting(context: Context): Boolean {
        try {
            var intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            try {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val cn = ComponentName("com.android.settings", "com.android.settings.Settings\$NotificationAccessSettingsActivity")
                intent.component = cn
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings")
                context.startActivity(intent)
                return true
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        // It returns false only after both attempts have failed.
        return false
    }
}
