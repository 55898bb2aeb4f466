/*
 * Shows the image passed in the "item" extra with an estimated saving, then compresses it with
 * Luban into the image's own directory. onStart shows a loading dialog. onSuccess optionally
 * deletes the source and opens CompressionSuccessActivity with the result path and bytes saved. It
 * then rescans both files and posts on "pictureCompressionBus". It also flags the source path in
 * SpfUtil, which makes PictureListActivity refuse it next time. onError only hides the dialog and
 * shows a toast.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.picturecompression

import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zt.garbage.cleanmaster.clearui.utils.FileUtils
import com.zt.garbage.cleanmaster.databinding.ActivityPrepareCompressionBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindActivity
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.Item
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.PictureCompressionBus
import com.zt.garbage.cleanmaster.tools.LiveDataBus
import com.zt.garbage.cleanmaster.tools.SpfUtil
import com.zt.garbage.cleanmaster.widget.ToastUtils
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import top.zibin.luban.OnRenameListener

/**
 * @Description: 准备压缩
 */
class PrepareCompressionActivity : BaseBindActivity<ActivityPrepareCompressionBinding, ViewModel>() {

    /**
     * Read on first use in initData. The cast throws if the extra is missing.
     */
    val item by lazy { intent.getParcelableExtra<Parcelable>("item") as Item }

    override fun initData() {

        // 按压缩到约 100KB 估算
        var scale = String.format(Locale.US, "%.2f", (1 - (102400f / item.size))).toFloat()

        // A value of 0.75 is shown as 75.0%.
        binding.scale.text = "预计可压缩 ${scale * 100}%"

        binding.titleBack.setOnClickListener { finish() }
        Glide.with(binding.picture).asBitmap().load(item.path).apply(RequestOptions.centerCropTransform()).into(binding.picture)

        // 保留原图
        binding.saveSource.setOnClickListener {
            compression(false)
        }
        // 只保留压缩图
        binding.delSource.setOnClickListener {
            compression(true)
        }
    }

    fun compression(isDel: Boolean) {
        val path = item.path
        // Everything before the last slash becomes the target directory.
        val index = path.lastIndexOf("/")
        val targetDir = path.substring(0, index)
        // ignoreBy(100) sets the size threshold, in KB, below which Luban returns the file
        // uncompressed.
        Luban.with(this)
            .load(item.path)
            .ignoreBy(100)
            .setTargetDir(targetDir)
            .setRenameListener(object : OnRenameListener {
                override fun rename(filePath: String): String {
                    // For example, /sdcard/DCIM/a.jpg becomes a_compression.jpg, placed beside the
                    // source.
                    return "${filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."))}_compression${filePath.substring(filePath.lastIndexOf("."), filePath.length)}"
                }
            })
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showLoadingDialog()
                }

                override fun onSuccess(file: File) {
                    dismissLoadingDialog()
                    // 删除源文件
                    // An image the compressor skips comes back as the source file itself, which is
                    // then kept.
                    if (isDel && file.absolutePath != File(item.path).absolutePath) {
                        FileUtils.delete(item.path)
                    }
                    // 原图大小 减 文件大小
                    val savedBytes = item.size - file.length()
                    val intent = Intent(this@PrepareCompressionActivity, CompressionSuccessActivity::class.java)
                    intent.putExtra("path", file.absolutePath)
                    intent.putExtra("scale", savedBytes.toString())
                    startActivity(intent)
                    // Both paths are scanned so the media store records the new file and the kept
                    // or deleted source.
                    val paths = arrayOf(file.absolutePath, item.path)
                    MediaScannerConnection.scanFile(this@PrepareCompressionActivity, paths, null, null)
                    LiveDataBus.getInstance().with("pictureCompressionBus", PictureCompressionBus::class.java).postValue(PictureCompressionBus())
                    // 保存到本地
                    SpfUtil.setValue(item.path, true)

                    finish()
                }

                // Nothing is recorded here, so the image stays selectable for another try.
                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    Log.i("picdebug", "${e.message}")
                    ToastUtils.showToast("压缩失败")
                }
            }).launch()
    }
}
