/*
 * Shows the WeChat cleanup screen: a list of file categories with their sizes, a running total and
 * a one-tap delete. WeiXinCleanTask is built with this activity as its callback; it first hands
 * back the base rows through wxAdapterDataCallBack, which then starts every scan. Three scans
 * (moments cache, buffer files, junk files) each add an extra row to needAddData and to
 * fxCleanSize, and the header toggle can insert those rows at the top of the list. Five media
 * scans fill the base rows by index, so every index shifts by needAddData.size while the extra
 * rows are shown.
 */
package com.zt.garbage.cleanmaster

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zt.garbage.cleanmaster.applistabout.BaseActivity
import com.zt.garbage.cleanmaster.clearui.ClearEmojiActivity
import com.zt.garbage.cleanmaster.clearui.ClearFileActivity
import com.zt.garbage.cleanmaster.clearui.ClearImageActivity
import com.zt.garbage.cleanmaster.clearui.ClearVideoActivity
import com.zt.garbage.cleanmaster.clearui.ClearVoiceActivity
import com.zt.garbage.cleanmaster.clearui.utils.ByteSizeToStringUnitUtils
import com.zt.garbage.cleanmaster.clearui.utils.FileUtils
import com.zt.garbage.cleanmaster.interfaces.IRecycleItemClick
import com.zt.garbage.cleanmaster.tools.AppConfig
import com.zt.garbage.cleanmaster.weixinclean.IWeiXinCleanBack
import com.zt.garbage.cleanmaster.weixinclean.WeiXinCleanTask
import com.zt.garbage.cleanmaster.weixinclean.WxCleanAdapter
import com.zt.garbage.cleanmaster.weixinclean.WxCleanEntity
import com.zt.garbage.cleanmaster.widget.ToastUtils

import java.io.File

class WeiXinCleanActivity : BaseActivity(), IWeiXinCleanBack, IRecycleItemClick {
    private val title_back by lazy { findViewById<android.view.View>(R.id.title_back)!! }
    private val wxltjlu by lazy { findViewById<android.widget.TextView>(R.id.wxltjlu)!! }
    private val topcleanview by lazy { findViewById<android.view.View>(R.id.topcleanview)!! }
    private val wx_recycleview by lazy { findViewById<RecyclerView>(R.id.wx_recycleview)!! }
    private val clean_right_btn by lazy { findViewById<android.view.View>(R.id.clean_right_btn)!! }
    private val clean_size by lazy { findViewById<android.widget.TextView>(R.id.clean_size)!! }
    private val cleansizetext by lazy { findViewById<android.widget.TextView>(R.id.cleansizetext)!! }


    /**
     * Created in onCreate with this activity as its callback; every load call below reports back
     * through one of the callbacks.
     */
    private var mWeiXinCleanTask: WeiXinCleanTask? = null
    /**
     * Backing list shared with the adapter; it holds the base rows from wxAdapterDataCallBack,
     * plus the needAddData rows at the front while isNeedOpen is false.
     */
    private var mAdapterItem: MutableList<WxCleanEntity>? = null
    private var mRecycleAdapter: WxCleanAdapter? = null


    /**
     * Sum of the three extra categories' sizes, shown in the header texts and reset to 0 after a
     * successful delete.
     */
    private var fxCleanSize = 0L

    /**
     * Extra rows built by loadFXCleanAllData, inserted into and removed from mAdapterItem as one
     * block.
     */
    private var needAddData: MutableList<WxCleanEntity>? = null


    /**
     * Set when the matching extra scan has reported; showFxCleanView refuses to open until all
     * three are true.
     */
    private var friendCallBack = false
    private var cacheFileCallBack = false
    private var lajFileCallBack = false

    /**
     * Gate recycleItemClick: a row opens its detail screen only after its scan has reported, and
     * onActivityResult clears the flag until the rescan reports again.
     */
    var scanVideoFinish = false
    var scanImageFinish = false
    var scanVoiceFinish = false
    var scanFileFinish = false
    var scanEmojiFinish = false

    private var hasData = false


    /**
     * True while the extra rows are hidden; it also picks the index math in the media callbacks
     * and in recycleItemClick.
     */
    private var isNeedOpen = true


    /**
     * One Intent and Bundle are reused for every click, so the "entity" extra is overwritten each
     * time.
     */
    var intents = Intent()
    var bundle = Bundle()


    /**
     * Overridden without calling super, so nothing is written into outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weixin)
        mWeiXinCleanTask = WeiXinCleanTask(this)
        title_back.setOnClickListener { finish() }
        needAddData = ArrayList()
        wxltjlu.setOnClickListener {
            startWxClean()
        }
        topcleanview.setOnClickListener {
            showFxCleanView()
        }
        mAdapterItem = ArrayList()
        // The adapter gets the same list instance, so later addAll or removeAll calls on
        // mAdapterItem only need a notifyDataSetChanged.
        mRecycleAdapter = WxCleanAdapter(mAdapterItem!!, this)
        wx_recycleview.setAdapter(mRecycleAdapter)
        wx_recycleview.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        // Scans do not start here; they start from wxAdapterDataCallBack once the base rows exist.
        mWeiXinCleanTask?.initAdapterData()
    }


    private fun loadAllTaskData() {
        mWeiXinCleanTask?.apply {
            loadRunBufferFile()
            loadWxGieFile()
            loadFriendCacheFile()
            loadWxGieFile()
            loadWxLajFile()
            loadWxScVoiceFile()
            loadWxImageFile()
            loadWxVideoFile()
            loadWxEmojFile()
        }
    }

    /**
     * 判断是否要展现全部view
     */
    private fun showFxCleanView() {
        // Opening before all three extra rows exist would insert a partial block and break the
        // index offsets.
        if (friendCallBack && cacheFileCallBack && lajFileCallBack){
            if (isNeedOpen) {
                // Guards against inserting the block twice: with five base rows the list has 5
                // entries before insertion and 8 after the three extras.
                if (mAdapterItem?.size!! <= 5){
                    mAdapterItem!!.addAll(0,needAddData!!)
                }
                // Rows with title type -1 are checked on open and unchecked on close.
                for (i in mAdapterItem!!.indices){
                    if (mAdapterItem!![i].isTitleType() == -1 ){
                        mAdapterItem!![i].setSelectImage(true)
                    }

                }
                clean_right_btn.isSelected = true
                mRecycleAdapter?.notifyDataSetChanged()
                isNeedOpen = false
            } else {
                // Removes by equality with the same entity objects, so the base rows stay and the
                // list goes back to its closed layout.
                mAdapterItem!!.removeAll(needAddData!!)
                for (i in mAdapterItem!!.indices){
                    if (mAdapterItem!![i].isTitleType() == -1 ){
                        mAdapterItem!![i].setSelectImage(false)
                    }
                }
                clean_right_btn.isSelected = false
                mRecycleAdapter?.notifyDataSetChanged()
                isNeedOpen = true
            }
        }else{
            ToastUtils.showToast("正在计算中，请稍后")
        }

    }


    /**
     * 更新朋友圈垃圾
     */
    override fun wxFriendCacheFileCallBack(resultSearchList: MutableList<String>, ishasFile: Boolean) {
        // Missing paths add nothing; if ishasFile is false the size stays 0 and clearBack unchecks
        // the row.
        var fileSize = 0L
        if (ishasFile) {
            resultSearchList.forEach {
                val file = File(it)
                if (file.exists()) {
                    fileSize += file.length()
                }
            }
        }
        // List and view updates run on the main thread whichever thread delivers the callback.
        runOnUiThread {
            clearBack(fileSize, "朋友圈垃圾")
            loadFXCleanAllData("朋友圈垃圾", fileSize, R.mipmap.wx_add_friend, resultSearchList)
            // Set once the row is in needAddData, so the extra rows open only when all three are.
            friendCallBack = true
        }
    }


    /**
     * 大小为0时取消对应类型的勾选并更新大小
     */
    fun clearBack(fileLength: Long, textTypes: String) {
        // Only a zero or negative size changes anything: each row whose type text matches exactly,
        // case-sensitively, is unchecked and gets that size.
        if (fileLength <= 0L) {
            for (i in mAdapterItem!!.indices) {
                if (mAdapterItem!![i].getTypeText().equals(textTypes, false)) {
                    mAdapterItem!![i].setSelectImage(false)
                    mAdapterItem!![i].setFileSize(fileLength)
                }
            }
            mRecycleAdapter?.notifyDataSetChanged()

        }
    }

    /**
     * 文件缓存垃圾更新
     */
    override fun wxHcFileCallBack(resultSearchList: MutableList<String>, ishasFile: Boolean) {
        var fileSize = 0L
        if (ishasFile) {
            resultSearchList.forEach {
                val file = File(it)
                if (file.exists()) {
                    fileSize += file.length()
                }
            }
        }
        runOnUiThread {
            clearBack(fileSize, "缓冲文件")
            loadFXCleanAllData("缓冲文件", fileSize, R.mipmap.wx_add_files, resultSearchList)
            cacheFileCallBack = true
        }
    }

    /**
     * 填入数据 删除list 整个副view以及大值变化
     */
    private fun loadFXCleanAllData(typeText: String, fileSize: Long, leftIcon: Int, pathList: MutableList<String>) {
        // Each call appends one extra row; e.g. sizes 2048, 0 and 1024 from the three callbacks
        // give three rows and fxCleanSize 3072.
        val mWxCleanEntity = WxCleanEntity()
        mWxCleanEntity.setFileSize(fileSize)
        mWxCleanEntity.setTypeText(typeText)
        mWxCleanEntity.setLeftViewIcon(leftIcon)
        mWxCleanEntity.setTitleType(-1)
        mWxCleanEntity.setFilePathList(pathList)
        // If the extra rows are open at this moment, the new row is not in mAdapterItem until the
        // next close and open.
        needAddData!!.add(mWxCleanEntity)
        fxCleanSize += fileSize

        clean_size.text = AppConfig.byteToStringUnit(fxCleanSize)
        cleansizetext.text = AppConfig.byteToStringUnitNo(fxCleanSize)
        wxltjlu.text = "一键清理 " + ByteSizeToStringUnitUtils.byteToStringUnit(fxCleanSize)

        // hasData follows the running total, so it stays true once any extra category is
        // non-empty.
        hasData = fxCleanSize > 0
    }


    /**
     * 垃圾文件更新
     */
    override fun wxLajiFileCallBack(resultSearchList: MutableList<String>, ishasFile: Boolean) {
        var fileSize = 0L
        if (ishasFile) {
            resultSearchList.forEach {
                val file = File(it)
                if (file.exists()) {
                    fileSize += file.length()
                }
            }
        }

        runOnUiThread {
            clearBack(fileSize, "垃圾文件")
            loadFXCleanAllData("垃圾文件", fileSize, R.mipmap.wx_add_delete, resultSearchList)
            lajFileCallBack = true
        }
    }


    /**
     * 初始化adapter布局数据
     */
    override fun wxAdapterDataCallBack(mAdapterItem: MutableList<WxCleanEntity>) {
        // Runs once after initAdapterData; the base rows must be in the list before
        // loadAllTaskData, because the media callbacks write to them by index.
        runOnUiThread {
            this.mAdapterItem!!.addAll(mAdapterItem)
            mRecycleAdapter?.notifyDataSetChanged()
            loadAllTaskData()
        }
    }


    /**
     * 视频清理更新
     */
    override fun wxVideoFileCallBack(resultSearchList: MutableList<String>, ishasFile: Boolean) {
        // When ishasFile is false the list is empty, so the row gets size 0 and the empty path
        // list, and can be opened again.
        var videoFileSize: Long = 0
        // File.length() returns 0 for a missing file, so such paths add nothing.
        resultSearchList.forEach {
            videoFileSize += File(it).length()
        }
        runOnUiThread {
            // Index 0 is the video row (1-4: image, voice, file, emoji), shifted past the extra
            // rows while they are open.
            mAdapterItem!![if (isNeedOpen) 0 else needAddData!!.size].setFileSize(videoFileSize)
            mAdapterItem!![if (isNeedOpen) 0 else needAddData!!.size].setFilePathList(resultSearchList)
            mRecycleAdapter?.notifyDataSetChanged()
            scanVideoFinish = true
        }

    }


    /**
     * 图片清理更新
     */
    override fun wxImageFileCallBack(resultSearchList: MutableList<String>, ishasFile: Boolean) {
        var imageFileSize: Long = 0
        // For example, when the extras are open with needAddData.size 3, this row sits at 1 + 3 =
        // 4, matching position 4 in recycleItemClick.
        resultSearchList.forEach {
            imageFileSize += File(it).length()
        }
        runOnUiThread {
            mAdapterItem!![if (isNeedOpen) 1 else 1 + needAddData!!.size].setFileSize(imageFileSize)
            mAdapterItem!![if (isNeedOpen) 1 else 1 + needAddData!!.size].setFilePathList(resultSearchList)
            mRecycleAdapter?.notifyDataSetChanged()
            scanImageFinish = true
        }

    }


    /**
     * 语音清理更新
     */
    override fun wxViceoFileCallBack(resultSearchList: MutableList<String>, ishasFile: Boolean) {
        var voiceFileSize: Long = 0
        resultSearchList.forEach {
            voiceFileSize += File(it).length()
        }
        runOnUiThread {
            mAdapterItem!![if (isNeedOpen) 2 else 2 + needAddData!!.size].setFileSize(voiceFileSize)
            mAdapterItem!![if (isNeedOpen) 2 else 2 + needAddData!!.size].setFilePathList(resultSearchList)
            mRecycleAdapter?.notifyDataSetChanged()
            scanVoiceFinish = true
        }

    }

    /**
     * 文件清理更新
     */
    override fun wxGitFileCallBack(resultSearchList: MutableList<String>, ishasFile: Boolean) {

        var fileSize: Long = 0
        resultSearchList.forEach {
            fileSize += File(it).length()
        }
        runOnUiThread {
            // Row 3 is the file row; it moves to 6 while three extra rows are open.
            mAdapterItem!![if (isNeedOpen) 3 else 3 + needAddData!!.size].setFileSize(fileSize)
            mAdapterItem!![if (isNeedOpen) 3 else 3 + needAddData!!.size].setFilePathList(resultSearchList)
            mRecycleAdapter?.notifyDataSetChanged()
            scanFileFinish = true
        }

    }

    /**
     * 表情清理更新
     */
    override fun wxEmojImageFileCallBack(resultSearchList: MutableList<String>, ishasFile: Boolean) {
        var emojiFileSize: Long = 0
        resultSearchList.forEach {
            emojiFileSize += File(it).length()
        }
        runOnUiThread {
            // Emoji row is the last base row, index 4, or 7 while three extra rows are open.
            mAdapterItem!![if (isNeedOpen) 4 else 4 + needAddData!!.size].setFileSize(emojiFileSize)
            mAdapterItem!![if (isNeedOpen) 4 else 4 + needAddData!!.size].setFilePathList(resultSearchList)
            mRecycleAdapter?.notifyDataSetChanged()
            scanEmojiFinish = true
        }

    }

    /**
     * 点击列表
     */
    override fun recycleItemClick(position: Int) {
        // The entity is taken from the clicked position before the branch, so it matches the row
        // that opens.
        bundle.putSerializable("entity", mAdapterItem!![position])
        intents.putExtras(bundle)
        // Positions 0 to 4 are the five base rows while the extras are hidden; a click on a row
        // whose scan has not reported does nothing.
        if (isNeedOpen) {
            when (position) {
                0 -> {
                    if (scanVideoFinish) {
                        intents.setClass(this@WeiXinCleanActivity, ClearVideoActivity::class.java)
                        startActivityForResult(intents, 1001)
                    }
                }
                1 -> {
                    if (scanImageFinish) {
                        intents.setClass(this@WeiXinCleanActivity, ClearImageActivity::class.java)
                        startActivityForResult(intents, 1002)
                    }
                }
                2 -> {
                    if (scanVoiceFinish) {
                        intents.setClass(this@WeiXinCleanActivity, ClearVoiceActivity::class.java)
                        startActivityForResult(intents, 1003)
                    }
                }
                3 -> {
                    if (scanFileFinish) {
                        intents.setClass(this@WeiXinCleanActivity, ClearFileActivity::class.java)
                        startActivityForResult(intents, 1004)
                    }
                }

                4 -> {
                    if (scanEmojiFinish) {
                        intents.setClass(this@WeiXinCleanActivity, ClearEmojiActivity::class.java)
                        startActivityForResult(intents, 1005)
                    }

                }
            }
        } else {
            // These positions assume three extra rows ahead of the base rows, as the three extra
            // callbacks add one each; clicks on the extra rows at 0 to 2 open nothing.
            when (position) {
                3 -> {
                    if (scanVideoFinish) {
                        intents.setClass(this@WeiXinCleanActivity, ClearVideoActivity::class.java)
                        startActivityForResult(intents, 1001)
                    }
                }
                4 -> {
                    if (scanImageFinish) {
                        intents.setClass(this@WeiXinCleanActivity, ClearImageActivity::class.java)
                        startActivityForResult(intents, 1002)
                    }
                }
                5 -> {
                    if (scanVoiceFinish) {
                        intents.setClass(this@WeiXinCleanActivity, ClearVoiceActivity::class.java)
                        startActivityForResult(intents, 1003)
                    }
                }

                6 -> {
                    if (scanFileFinish) {
                        intents.setClass(this@WeiXinCleanActivity, ClearFileActivity::class.java)
                        startActivityForResult(intents, 1004)
                    }
                }
                7 -> {
                    if (scanEmojiFinish) {
                        intents.setClass(this@WeiXinCleanActivity, ClearEmojiActivity::class.java)
                        startActivityForResult(intents, 1005)
                    }
                }

            }
        }

    }

    /**
     * 改变text的大小以及按钮的是否勾选
     */
    override fun change() {
        // Counts the selected rows and sums their sizes across the whole list, extras included
        // when open.
        var sizeData = 0L
        var sizeNum = 0L
        for (i in 0 until mAdapterItem!!.size) {
            if (mAdapterItem!![i].isSelectImage()) {
                sizeNum++
                sizeData += mAdapterItem!![i].getFileSize()
            }
        }
        wxltjlu.text = "一键清理 " + ByteSizeToStringUnitUtils.byteToStringUnit(sizeData)
        // The right-hand button shows as selected only when the count is exactly 3.
        clean_right_btn.isSelected = sizeNum == 3L
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Chooses the category by the returned resultCode, not the requestCode; the category is
        // rescanned and its row stays closed until the callback sets the flag again.
        if (resultCode == ClearVideoActivity.video_code) {
            scanVideoFinish = false
            mWeiXinCleanTask!!.loadWxVideoFile()
        } else if (resultCode == ClearImageActivity.imagecode) {
            scanImageFinish = false
            mWeiXinCleanTask!!.loadWxImageFile()
        } else if (resultCode == ClearVoiceActivity.voice_code) {
            scanVoiceFinish = false
            mWeiXinCleanTask!!.loadWxScVoiceFile()
        } else if (resultCode == ClearFileActivity.file_code) {
            scanFileFinish = false
            mWeiXinCleanTask!!.loadWxGieFile()
        } else if (resultCode == ClearEmojiActivity.emoji_code) {
            scanEmojiFinish = false
            mWeiXinCleanTask!!.loadWxEmojFile()
        }

    }


    /**
     * 一键清理
     */
    fun startWxClean() {
        // Deletion acts on mAdapterItem, so only rows present in the list at the time are
        // considered.
        FileUtils.deleteList(this, mAdapterItem, object : FileUtils.IDel {
            override fun delSuccess() {
                fxCleanSize = 0L
                // Done before needAddData is cleared; clearing first would leave the old extra
                // rows in the list.
                mAdapterItem!!.removeAll(needAddData!!)
                isNeedOpen = true
                clean_right_btn.isSelected = false
                mRecycleAdapter?.notifyDataSetChanged()
                // Clearing the flags makes showFxCleanView refuse to open until all three rescans
                // have reported.
                needAddData!!.clear()
                friendCallBack = false
                cacheFileCallBack = false
                lajFileCallBack = false
                // Only the three extra categories are rescanned after a delete; the media rows
                // keep their last values.
                mWeiXinCleanTask!!.loadRunBufferFile()
                mWeiXinCleanTask!!.loadFriendCacheFile()
                mWeiXinCleanTask!!.loadWxLajFile()
            }

            // Nothing is reset when deletion does not happen, so the list and totals stay as they
            // were.
            override fun delNot() {

            }

        })
    }

}
