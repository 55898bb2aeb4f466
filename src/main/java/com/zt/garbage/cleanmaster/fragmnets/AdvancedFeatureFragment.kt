/*
 * Builds the advanced-features screen: three grids of three columns each (optimization,
 * management, recommended), filled from LiveData in the view model, whose taps open activities or
 * show timed dialogs. Taps are dispatched by position, so each index only means something given
 * the order in which the view model fills its list. Most entries first check the storage write
 * permission; when it is missing they only request it and return, so the user has to tap again
 * after granting. One Intent variable is shared by all click handlers and reused through setClass.
 */
package com.zt.garbage.cleanmaster.fragmnets

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Handler

import androidx.recyclerview.widget.GridLayoutManager

import com.zt.garbage.cleanmaster.AntiVirusActivity
import com.zt.garbage.cleanmaster.AppListActivity
import com.zt.garbage.cleanmaster.BR
import com.zt.garbage.cleanmaster.DialogUtils
import com.zt.garbage.cleanmaster.MyAllStorageScannerActivity
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.databinding.FragmentAdvancedFeaturesBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.adapter.CommonAdapter
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindingFragment
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.AdvancedFeatureBean
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.memory.MemoryActivity
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.picturecompression.PictureCompressionActivity
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.recent.RecentFileActivity
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.reset.ResetActivity
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.useless_installation.UselessInstallationPackageActivity
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.viewmodel.AdvancedFeatureViewModel
import com.zt.garbage.cleanmaster.tools.permissrequest.RxPermissionRequest
import com.zt.garbage.cleanmaster.widget.ToastUtils

//高级功能
class AdvancedFeatureFragment :
    BaseBindingFragment<FragmentAdvancedFeaturesBinding, AdvancedFeatureViewModel>() {

    /**
     * Lazy because requireActivity() needs the fragment to be attached; it is first touched inside
     * click handlers.
     */
    private val mRxPermissionRequest by lazy {
        RxPermissionRequest(requireActivity())
    }

    /*优化手机*/
    private val adapterOptimization: CommonAdapter<AdvancedFeatureBean> by lazy {
        // Lazy for the same reason; each item is inflated from item_advanced_feature with the
        // AdvancedFeatureBean bound to the BR.data variable.
        CommonAdapter<AdvancedFeatureBean>(
            requireActivity(), R.layout.item_advanced_feature, BR.data
        )
    }

    /*管理*/
    private val adapterManager: CommonAdapter<AdvancedFeatureBean> by lazy {
        CommonAdapter<AdvancedFeatureBean>(
            requireActivity(), R.layout.item_advanced_feature, BR.data
        )
    }

    /*推荐*/
    private val adapterRecommend: CommonAdapter<AdvancedFeatureBean> by lazy {
        CommonAdapter<AdvancedFeatureBean>(
            requireActivity(), R.layout.item_advanced_feature, BR.data
        )
    }

    override fun initData() {
        // A var because the power-usage entry replaces it; every lambda captures this same
        // variable, so later taps call setClass on whatever Intent it holds at that moment.
        var intent = Intent()
        //设置
        binding?.ivSetting?.run {
            setOnClickListener {
                intent.setClass(requireContext(), SettingActivity::class.java)
                startActivity(intent)
            }
        }
        binding?.rvOptimization?.run {
            // Three spans, so entries wrap onto a new row after every third item.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = adapterOptimization
        }
        binding?.rvManager?.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = adapterManager
        }
        binding?.rvRecommend?.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = adapterRecommend
        }

        vm?.run {
            // Each emission replaces the adapter's whole list, and the fragment as lifecycle owner
            // stops updates once it is destroyed.
            getOptimization().observe(this@AdvancedFeatureFragment) { list ->
                adapterOptimization.setNewData(list)
            }

            getManager().observe(this@AdvancedFeatureFragment) { list ->
                adapterManager.setNewData(list)
            }

            getRecommend().observe(this@AdvancedFeatureFragment) { list ->
                adapterRecommend.setNewData(list)
            }
        }
        adapterOptimization.setOnItemClickListener { _, i ->
            when (i) {
                0 -> {
                    intent.setClass(requireContext(), MemoryActivity::class.java)
                    startActivity(intent)
                }

                1 -> {
                    // The result is a nullable Boolean because vm may be null, and the !! then
                    // throws. If listener access is already granted, a dialog is shown; otherwise
                    // the user is sent to the notification access settings.
                    val notificationListenersEnable = vm?.isNotificationListenersEnabled()
                    if (notificationListenersEnable!!) {
                        vm?.showDialog(requireActivity())
                    } else {
                        vm?.gotoNotificationAccessSetting(requireActivity())
                    }
                    val notificationManager =
                        requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Cancels the notifications this app has posted, whichever branch ran above.
                    notificationManager.cancelAll()
                }

                2 -> {
                    // Without WRITE_EXTERNAL_STORAGE the tap only triggers the request and ends.
                    // The scanner opens on a later tap, once the permission is granted.
                    if (!mRxPermissionRequest.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        mRxPermissionRequest.requestSdCard(null)
                        return@setOnItemClickListener
                    }
                    intent.setClass(requireContext(), MyAllStorageScannerActivity::class.java)
                    startActivity(intent)
                }
                3 -> {
                    if (!mRxPermissionRequest.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        mRxPermissionRequest.requestSdCard(null)
                        return@setOnItemClickListener
                    }
                    intent.setClass(requireContext(), AntiVirusActivity::class.java)
                    startActivity(intent)
                }
                4 -> {
                    // A fresh Intent is needed because this one is resolved by its action, not by
                    // a class. Assigning it to the shared variable means later taps reuse this new
                    // object.
                    intent = Intent()
                    intent.setAction(Intent.ACTION_POWER_USAGE_SUMMARY)
                    startActivity(intent)
                }
            }
        }
        adapterManager.setOnItemClickListener { _, position ->

            when (position) {
                // Positions 0 to 5 follow the order of the manager list: app list, unused
                // packages, recent files, virus library, reset, picture compression.
                0 -> {
                    //应用程序管理
                    intent.setClass(requireContext(), AppListActivity::class.java)
                    startActivity(intent)
                }
                1 -> {
                    //无用安装包
                    if (!mRxPermissionRequest.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        mRxPermissionRequest.requestSdCard(null)
                        return@setOnItemClickListener
                    }
                    intent.setClass(requireContext(), UselessInstallationPackageActivity::class.java)
                    startActivity(intent)
                }
                2 -> {
                    //最近文件
                    if (!mRxPermissionRequest.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        mRxPermissionRequest.requestSdCard(null)
                        return@setOnItemClickListener
                    }
                    intent.setClass(requireContext(), RecentFileActivity::class.java)
                    startActivity(intent)
                }
                3 -> {
                    //病毒库升级
                    if (!mRxPermissionRequest.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        mRxPermissionRequest.requestSdCard(null)
                        return@setOnItemClickListener
                    }
                    // Shows the loading dialog. After 3000 ms, on the looper of the current (UI)
                    // thread, it hides the dialog and toasts that the virus library update is
                    // complete.
                    DialogUtils.showLoadingDialog(activity)
                    Handler().postDelayed(
                        {
                            DialogUtils.dismissLoadingDialog()
                            ToastUtils.showToast("病毒库更新完成")
                        },
                        3000
                    )
                }
                4 -> {
                    //重置
                    if (!mRxPermissionRequest.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        mRxPermissionRequest.requestSdCard(null)
                        return@setOnItemClickListener
                    }
                    intent.setClass(requireContext(), ResetActivity::class.java)
                    startActivity(intent)
                }
                5 -> {
                    //图片压缩
                    intent.setClass(requireContext(), PictureCompressionActivity::class.java)
                    startActivity(intent)
                }
            }
        }
        // Every recommended entry behaves the same, whatever its position. After the permission
        // check, it shows the loading dialog for 3000 ms and then toasts that the current version
        // is the latest.
        adapterRecommend.setOnItemClickListener { _, _ ->
            if (!mRxPermissionRequest.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                mRxPermissionRequest.requestSdCard(null)
                return@setOnItemClickListener
            }
            DialogUtils.showLoadingDialog(activity)
            Handler().postDelayed(
                {
                    DialogUtils.dismissLoadingDialog()
                    ToastUtils.showToast("当前是最新版本")
                },
                3000
            )
        }
    }

}
