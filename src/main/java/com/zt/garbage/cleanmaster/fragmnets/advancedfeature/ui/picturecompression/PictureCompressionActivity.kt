/*
 * Lists the images of the ALBUM_ID_ALL album in a three-column grid and lets the user open one for
 * compression. AlbumMediaCollection loads the album and passes a cursor to onAlbumMediaLoad, which
 * maps its rows to Item objects for the adapter. A saved flag per image path decides whether a tap
 * opens PrepareCompressionActivity or only shows a toast, and each pictureCompressionBus event
 * repeats the load.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.picturecompression

import android.content.Intent
import android.database.Cursor
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.databinding.ActivityPictureCompressionBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.adapter.PictureCompressionAdapter
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindActivity
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.Album
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.Item
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.PictureCompressionBus
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.util.AlbumMediaCollection
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.viewmodel.PictureCompressionViewModel
import com.zt.garbage.cleanmaster.tools.LiveDataBus
import com.zt.garbage.cleanmaster.tools.SpfUtil
import com.zt.garbage.cleanmaster.widget.ToastUtils
import java.util.ArrayList

/**
 * 图片压缩列表
 */
class PictureCompressionActivity :
    BaseBindActivity<ActivityPictureCompressionBinding, PictureCompressionViewModel>(),
    AlbumMediaCollection.AlbumMediaCallbacks {

    var compressionAdapter: PictureCompressionAdapter? = null
    var albumMediaCollection = AlbumMediaCollection()
    /** The bus observer, removed again in onDestroy. */
    private lateinit var compressionObserver: Observer<PictureCompressionBus>

    override fun initData() {
        compressionAdapter = PictureCompressionAdapter(
            this,
            R.layout.item_picture_compression,
            1
        )
        binding.titleBack.setOnClickListener { finish() }
        binding.toAlbum.setOnClickListener {
            startActivity(
                Intent(
                    this@PictureCompressionActivity,
                    PictureListActivity::class.java
                )
            )
        }
        binding.rv.layoutManager = GridLayoutManager(
            this, 3
        )
        binding.rv.adapter = compressionAdapter
        compressionAdapter?.setOnItemClickListener { _, position ->
            val item = compressionAdapter?.list?.get(position)
            // The flag is read with the item's path as key and defaults to false, so images never
            // recorded as compressed can still be opened.
            if (!SpfUtil.getValue(item?.path, false)) {
                val intent = Intent(this, PrepareCompressionActivity::class.java)
                intent.putExtra("item", item)
                startActivity(intent)
            } else {
                ToastUtils.showToast(getString(R.string.has_been_compressed))
            }
        }
        val album = Album(Album.ALBUM_ID_ALL, null, Album.ALBUM_ID_ALL, 1)
        if (album.isAll) {
            album.addCaptureCount()
        }
        // This activity is registered as the callbacks before load is called, so the cursor
        // arrives in onAlbumMediaLoad.
        albumMediaCollection.onCreate(this, this)
        albumMediaCollection.load(album)

        // Any event on this bus reloads the whole list. observeForever has no lifecycle owner, so
        // it also fires while another screen is in front, until onDestroy removes it.
        LiveDataBus.getInstance().with("pictureCompressionBus", PictureCompressionBus::class.java)
            .observeForever(Observer<PictureCompressionBus> {
                // The same album object is reused, so a reload queries exactly what the first load
                // did.
                albumMediaCollection.load(album)
            }.also { compressionObserver = it })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same observer instance must be passed here; removeObserver only detaches the exact
        // object given to observeForever.
        LiveDataBus.getInstance().with("pictureCompressionBus", PictureCompressionBus::class.java)
            .removeObserver(compressionObserver)
    }


    override fun onAlbumMediaLoad(cursor: Cursor?) {
        val list = ArrayList<Item>()
        // A null cursor yields an empty list; otherwise every row is read from the cursor's
        // current position onward.
        while (cursor!=null && cursor.moveToNext()) {
            val item = Item.valueOf(cursor)
            list.add(item)
        }
        // An empty result leaves the adapter untouched, so images shown from an earlier load stay
        // on screen.
        if (list.size > 0) {
            compressionAdapter?.setNewData(list)
        }


    }

    override fun onAlbumMediaReset() {

    }
}
