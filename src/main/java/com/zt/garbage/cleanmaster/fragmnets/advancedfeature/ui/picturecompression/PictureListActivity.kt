/*
 * Lists device images in a three-column grid, one album at a time, and opens the compression
 * screen for an image whose path is not yet flagged as compressed in SpfUtil. initData registers
 * this activity as the callback for both loaders and wires the spinner. Album rows then flow into
 * onAlbumLoad, and spinner picks flow into onItemSelected. Both build an Album from the cursor row
 * and call albumMediaCollection.load. Its rows arrive in onAlbumMediaLoad as Item objects that
 * replace the grid's data.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.picturecompression

import android.content.Intent
import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.databinding.ActivityPictureListBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.adapter.AlbumsAdapter
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.adapter.PictureCompressionAdapter
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindActivity
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.Album
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.Item
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.util.AlbumCollection
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.util.AlbumMediaCollection
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.util.AlbumsSpinner
import com.zt.garbage.cleanmaster.tools.SpfUtil
import com.zt.garbage.cleanmaster.widget.ToastUtils

/**
 * @Description: 需要压缩的图片
 */
class PictureListActivity : BaseBindActivity<ActivityPictureListBinding, ViewModel>(), AlbumCollection.AlbumCallbacks, AdapterView.OnItemSelectedListener,
    AlbumMediaCollection.AlbumMediaCallbacks {

    /**
     * Nullable until initData assigns it. The click listener reads items back from its list.
     */
    var compressionAdapter: PictureCompressionAdapter ?= null


    private var albumsSpinner: AlbumsSpinner? = null
    /**
     * Starts with a null cursor. onAlbumLoad swaps in the album cursor and onAlbumReset clears it.
     */
    var albumsAdapter: AlbumsAdapter = AlbumsAdapter(this, null, false)
    var albumCollection = AlbumCollection()

    var albumMediaCollection = AlbumMediaCollection()


    override fun initData() {
        compressionAdapter = PictureCompressionAdapter(this, R.layout.item_picture_compression, 1)

        // Callbacks are registered before loadAlbums, so onAlbumLoad has a receiver.
        albumCollection.onCreate(this, this)
        albumCollection.loadAlbums()
        albumsSpinner = AlbumsSpinner(this)
        albumsSpinner?.let {
            it.setOnItemSelectedListener(this)
            it.setSelectedTextView(binding.selectedAlbum)
            it.setPopupAnchorView(binding.toolbar)
            it.setAdapter(albumsAdapter)
        }

        // Only registered here. Media is loaded later, from onAlbumLoad or onItemSelected.
        albumMediaCollection.onCreate(this, this)

        binding.run {
            titleBack.setOnClickListener { finish() }

            rv.run {
                layoutManager = GridLayoutManager(this@PictureListActivity, 3)
                adapter = compressionAdapter
            }

            // The item's path is the key that PrepareCompressionActivity sets to true after a
            // successful compression.
            compressionAdapter?.setOnItemClickListener { _, position ->
                val item = compressionAdapter?.list?.get(position)
                // 是否处理过
                val compression = SpfUtil.getValue(item?.path, false)
                // The default is false, so a path never recorded counts as not yet compressed and
                // opens the compression screen.
                if (!compression) {
                    Log.i("picdebug","list uri ${item?.uri}")
                    val intent = Intent(this@PictureListActivity, PrepareCompressionActivity::class.java)
                    intent.putExtra("item", item)
                    startActivity(intent)
                } else {
                    ToastUtils.showToast(getString(R.string.has_been_compressed))
                }
            }
        }
    }

    override fun onAlbumLoad(cursor: Cursor) {
        albumsAdapter.swapCursor(cursor)
        // The row must match the stored selection before Album.valueOf reads it, so the loaded
        // album agrees with the spinner.
        cursor.moveToPosition(albumCollection.getCurrentSelection())
        albumsSpinner?.setSelection(this, albumCollection.getCurrentSelection())
        val album: Album = Album.valueOf(cursor)
        // Applies the same isAll adjustment as onItemSelected, so both paths load an identically
        // prepared album.
        if (album.isAll()) {
            album.addCaptureCount()
        }
        albumMediaCollection.load(album)

    }

    /**
     * Drops the album cursor so the adapter holds no reference to it.
     */
    override fun onAlbumReset() {
        albumsAdapter.swapCursor(null)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Stores the position so a later onAlbumLoad restores this album.
        albumCollection.setStateCurrentSelection(position)
        albumsAdapter.cursor?.moveToPosition(position)
        // 取出专辑bean
        val album: Album = Album.valueOf(albumsAdapter.cursor)
        if (album.isAll()) {
            album.addCaptureCount()
        }
        // 加载选中类别的所有图片
        albumMediaCollection.load(album)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }


    override fun onAlbumMediaLoad(cursor: Cursor?) {
        val list = arrayListOf<Item>()
        // A null cursor gives an empty list. Because moveToNext is called first, reading starts at
        // the first row.
        while (cursor != null && cursor.moveToNext()) {
            // The returned index is unused. The call throws IllegalArgumentException if the _ID
            // column is absent.
            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val item = Item.valueOf(cursor)
            list.add(item)
        }
        list.forEachIndexed { index, item ->
            Log.i("picdebug","$index -- $item")
        }
        // An empty result leaves the previously shown pictures in the grid.
        if (list.size > 0) {
            compressionAdapter?.setNewData(list)
        }
    }

    override fun onAlbumMediaReset() {

    }



}
