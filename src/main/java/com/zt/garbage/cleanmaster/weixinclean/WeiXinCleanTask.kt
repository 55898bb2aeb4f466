package com.zt.garbage.cleanmaster.weixinclean

import android.os.Environment
import com.zt.garbage.cleanmaster.R
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Scans WeChat's folders on external storage, one kind per load, on a worker thread; each load
 * answers through its own callback of IWeiXinCleanBack with the found paths.
 *
 * Folder layout: the data root is tencent/MicroMsg (older versions) or
 * Android/data/com.tencent.mm/MicroMsg. Under it each account has a folder named by a
 * 32-digit hex hash holding video/, image2/, voice2/, emoji/ and sns/ (friend-circle cache);
 * received files sit in Download/ of the root (and Download/WeiXin of the storage); the root
 * also holds caches (.tmp, CDNTemp, CheckResUpdate) and logs (xlog, crash, locallog,
 * FailMsgFileCache).
 */
class WeiXinCleanTask(private val back: IWeiXinCleanBack) {

    /**
     * One worker thread: loads run one after another in call order, never in parallel.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** The five fixed rows: video, image, voice, file, emoji. */
    fun initAdapterData() {
        executor.execute {
            val rows: MutableList<WxCleanEntity> = ArrayList()
            rows.add(fixedRow(TYPE_VIDEO, "视频", R.mipmap.wx_row_video))
            rows.add(fixedRow(TYPE_IMAGE, "图片", R.mipmap.wx_row_image))
            rows.add(fixedRow(TYPE_VOICE, "语音", R.mipmap.wx_row_voice))
            rows.add(fixedRow(TYPE_FILE, "文件", R.mipmap.wx_row_file))
            rows.add(fixedRow(TYPE_EMOJI, "表情", R.mipmap.wx_row_emoji))
            // This callback runs on the worker thread, not the main thread.
            back.wxAdapterDataCallBack(rows)
        }
    }

    /**
     * Rows start with size 0 and an empty path list.
     */
    private fun fixedRow(type: Int, text: String, icon: Int): WxCleanEntity {
        val entity = WxCleanEntity()
        entity.setTitleType(type)
        entity.setTypeText(text)
        entity.setLeftViewIcon(icon)
        entity.setFileSize(0L)
        entity.setFilePathList(ArrayList())
        return entity
    }

    /** 缓冲文件 */
    fun loadRunBufferFile() {
        scan({ rootDirs(".tmp", "CDNTemp", "CheckResUpdate") }, back::wxHcFileCallBack)
    }

    /** 朋友圈垃圾 */
    fun loadFriendCacheFile() {
        scan({ accountDirs("sns") }, back::wxFriendCacheFileCallBack)
    }

    /** 垃圾文件 */
    fun loadWxLajFile() {
        scan({ rootDirs("xlog", "crash", "locallog", "FailMsgFileCache") }, back::wxLajiFileCallBack)
    }

    fun loadWxVideoFile() {
        scan({ accountDirs("video") }, back::wxVideoFileCallBack)
    }

    fun loadWxImageFile() {
        scan({ accountDirs("image2") }, back::wxImageFileCallBack)
    }

    fun loadWxScVoiceFile() {
        scan({ accountDirs("voice2") }, back::wxViceoFileCallBack)
    }

    /** Received files. */
    fun loadWxGieFile() {
        scan({
            // Download under both roots plus Download/WeiXin on the storage: three folders in all.
            rootDirs("Download") + File(Environment.getExternalStorageDirectory(), "Download/WeiXin")
        }, back::wxGitFileCallBack)
    }

    fun loadWxEmojFile() {
        scan({ accountDirs("emoji") }, back::wxEmojImageFileCallBack)
    }

    private fun scan(dirs: () -> List<File>, callBack: (MutableList<String>, Boolean) -> Unit) {
        executor.execute {
            val paths: MutableList<String> = ArrayList()
            dirs().forEach { collect(it, paths) }
            // The flag is true only when at least one file was found. Callbacks run on the worker
            // thread.
            callBack(paths, paths.isNotEmpty())
        }
    }

    private fun collect(dir: File, paths: MutableList<String>) {
        // listFiles gives null for a missing or unreadable folder, which then adds nothing.
        val children = dir.listFiles() ?: return
        for (child in children) {
            // Recurses into subfolders. Only plain files are listed, never the folders themselves.
            if (child.isDirectory) {
                collect(child, paths)
            } else {
                paths.add(child.absolutePath)
            }
        }
    }

    /**
     * Both the older root and the Android/data root are scanned. A root that does not exist yields
     * nothing.
     */
    private fun roots(): List<File> {
        val storage = Environment.getExternalStorageDirectory()
        return listOf(File(storage, "tencent/MicroMsg"), File(storage, "Android/data/com.tencent.mm/MicroMsg"))
    }

    private fun rootDirs(vararg names: String): List<File> =
        roots().flatMap { root -> names.map { File(root, it) } }

    /** The named folder inside every account folder (32 hex digits) of each root. */
    private fun accountDirs(name: String): List<File> =
        roots().flatMap { root ->
            (root.listFiles() ?: emptyArray<File>())
                .filter { it.isDirectory && ACCOUNT.matches(it.name) }
                .map { File(it, name) }
        }

    companion object {
        const val TYPE_VIDEO = 0
        const val TYPE_IMAGE = 1
        const val TYPE_VOICE = 2
        const val TYPE_FILE = 3
        const val TYPE_EMOJI = 4
        /**
         * Whole-name match: exactly 32 hex digits, in either case.
         */
        private val ACCOUNT = Regex("[0-9a-fA-F]{32}")
    }
}
