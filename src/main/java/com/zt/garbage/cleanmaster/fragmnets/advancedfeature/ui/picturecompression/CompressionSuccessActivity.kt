/*
 * Shows the result of a finished image compression: the compressed image from the path extra, the
 * space saved from the scale extra, and a button that shares that file through another app.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.picturecompression

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zt.garbage.cleanmaster.databinding.ActivityCompressionSuccessBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindActivity
import com.zt.garbage.cleanmaster.tools.FileSizeUtil
import com.zt.garbage.cleanmaster.tools.UriUtil
import java.io.File

/**
 * 压缩成功
 */
class CompressionSuccessActivity :
    BaseBindActivity<ActivityCompressionSuccessBinding, ViewModel>() {

    override fun initData() {
        // path is used both for display and for sharing, so the same file is shown and sent.
        val path = intent.getStringExtra("path")
        val scale = intent.getStringExtra("scale")

        Glide.with(binding.picture)
            .asBitmap()
            .load(path)
            .apply(RequestOptions.centerCropTransform())
            .into(binding.picture)

        binding.titleBack.setOnClickListener { finish() }
        // scale must be present and parse as a Long; a missing or non-numeric extra makes toLong
        // throw.
        binding.scale.text =
            "压缩成功 为您节省 ${FileSizeUtil.FormetFileSize(scale.toLong())} 空间"
        binding.share.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.type = "image/*"//任意图片
            // The file is passed as a Uri from UriUtil, and FLAG_GRANT_READ_URI_PERMISSION below
            // lets the receiving app read it.
            intent.putExtra(
                Intent.EXTRA_STREAM, UriUtil.getFileUri(
                    this@CompressionSuccessActivity, "image/*", File(path)
                )
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            startActivity(
                intent
            )
        }
    }

}
