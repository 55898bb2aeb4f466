/*
 * Builds the category list for the file manager screen. A background task turns each name in the
 * mainfilemanager_data string array into a ClassListEntity holding a FileType, a MediaStore URI
 * and a count of matching rows, and posts each entity to the main thread. When the task ends, it
 * hides the loading text and refreshes the adapter; until then the list swallows touches. Tapping
 * a row sends fileListIntent to MainFileItemActivity. That intent is created inside the task, so
 * rows open only after loading starts.
 */
package com.zt.garbage.cleanmaster

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zt.garbage.cleanmaster.applistabout.BaseActivity
import com.zt.garbage.cleanmaster.filemanger.ClassListEntity
import com.zt.garbage.cleanmaster.filemanger.FileManangerUtils
import com.zt.garbage.cleanmaster.filemanger.MainFileItemActivity
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.FileManangerMainAdapter
import com.zt.garbage.cleanmaster.interfaces.IRecycleItemClick
import java.util.concurrent.Executors

// 文件管理器
class FileManagerActivity : BaseActivity(), IRecycleItemClick {

    override fun change() {
        TODO("Not yet implemented")
    }

    /**
     * Both are set in onCreate, and the adapter is given this same list, so rows added to
     * adapterList show up once the adapter is notified.
     */
    private var recycleAdapter: FileManangerMainAdapter? = null
    private var adapterList: MutableList<ClassListEntity>? = null

    // 判断是否加载中 如果是加载中 则列表不响应触摸
    var isLoadData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filemanager)

        adapterList = mutableListOf()
        recycleAdapter = FileManangerMainAdapter(adapterList!!, this)
        findViewById<RecyclerView>(R.id.filemsg_titlerecycle)
            .adapter = recycleAdapter

        val lm = LinearLayoutManager(this)
        lm.orientation = LinearLayoutManager.VERTICAL

        findViewById<RecyclerView>(R.id.filemsg_titlerecycle)
            .layoutManager = lm

        // 这儿使用线程执行,不影响UI
        val threadPool = Executors.newFixedThreadPool(5)
        threadPool.execute {
            isLoadData = true
            fileListIntent = Intent(this, MainFileItemActivity::class.java)

            val itemArray = resources.getStringArray(R.array.mainfilemanager_data)
            val contentResolver = MyApplication.getInstance().contentResolver

            // 数据赋值
            for ((index, itemName) in itemArray.withIndex()) {
                val classListEntity = ClassListEntity()
                classListEntity.classListName = itemName
                // Ids count from 6, so the third entry (index 2) gets leftMenuId 8, which the
                // click handler sends as indexposition.
                classListEntity.leftMenuId = index + 6
                // FileType is indexed by position, so the string array must have no more entries
                // than FileType has values, or this throws.
                classListEntity.fileType = FileManangerUtils.FileType.values()[index]
                classListEntity.fileUriForIntent = getContentUriByCategory(index).toString()

                if (classListEntity.fileUriForIntent != null) {
                    // The row's size text is the number of rows this query returns for the URI,
                    // filtered by the selection FileManangerUtils builds for the file type.
                    val cursor = contentResolver!!.query(
                        Uri.parse(classListEntity.fileUriForIntent),
                        null,
                        FileManangerUtils.getBuildSelection(classListEntity.fileType),
                        null,
                        null
                    )

                    if (cursor !== null && cursor.count > 0) {
                        classListEntity.fileSize = cursor.count.toString() + " 个 "
                        // The cursor is closed on both branches, and an empty or null cursor gives
                        // the text 0 个.
                        cursor.close()
                    } else {
                        cursor?.close()
                        classListEntity.fileSize = "0 个 "
                    }
                }

                // The list is changed only on the main thread, the same thread the adapter reads
                // it on.
                runOnUiThread { adapterList!!.add(classListEntity) }
            }

            // Each row is added on the main thread, and the adapter is told about the new rows
            // here, after the loop ends.
            runOnUiThread {
                isLoadData = false
                if (adapterList!!.size > 0) {
                    findViewById<TextView>(R.id.loading).visibility = View.GONE
                    recycleAdapter!!.notifyDataSetChanged()
                } else {
                    findViewById<TextView>(R.id.loading).visibility = View.GONE
                }
            }
        }
        // Shutting down lets the one submitted task run to the end but takes no new tasks.
        threadPool.shutdown()

        findViewById<ImageView>(R.id.leftback)
            .setOnClickListener {
                finish()
            }

        // Returning true consumes every touch, so no row gets a tap until the task sets isLoadData
        // back to false.
        findViewById<RecyclerView>(R.id.filemsg_titlerecycle)
            .setOnTouchListener { view, motionEvent ->
                return@setOnTouchListener isLoadData
            }
    }

    // 传递intent到文件管理项目列表
    private var fileListIntent: Intent? = null

    /**
     * position indexes adapterList directly, and the one intent object is reused, so each click
     * overwrites the extras set by the click before.
     */
    override fun recycleItemClick(position: Int) {
        val classListEntity = adapterList!![position]
        fileListIntent!!.putExtra("indexposition", classListEntity.leftMenuId)
        fileListIntent!!.putExtra("class_entity", classListEntity)
        startActivity(fileListIntent)
        // 这里跳转到内部列表
    }

    /**
     * Indexes 0 to 2 map to the image, video and audio tables, 3 to 6 all share the general files
     * table, and any other index returns null.
     */
    internal fun getContentUriByCategory(cat: Int): Uri? {
        var directoryUri: Uri? = null
        when (cat) {
            0 ->
                // 图片集
                directoryUri = MediaStore.Images.Media.getContentUri("external")
            1 ->
                // 视频集
                directoryUri = MediaStore.Video.Media.getContentUri("external")
            2 ->
                // 音频集
                directoryUri = MediaStore.Audio.Media.getContentUri("external")
            3, 4, 5, 6 ->
                // 文档集
                directoryUri = MediaStore.Files.getContentUri("external")
        }
        return directoryUri
    }
}
