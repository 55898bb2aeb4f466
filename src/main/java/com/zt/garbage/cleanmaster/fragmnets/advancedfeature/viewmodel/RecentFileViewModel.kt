/*
 * Queries the device MediaStore on a background pool for up to 100 newest files of one category
 * and drops rows with no path or zero size. It hands the result to the UI as a RecentFileBean
 * through a fresh LiveData. loadRecentFiles picks the content URI, icon, title and numeric code
 * for the category, loadClassFileListDataForPath runs the query and builds the item list, and
 * convertStorage turns byte counts into readable text for each item and for the category total.
 * The total travels from the query step to the bean on the first list item's fileAllSize, so
 * loadRecentFiles relies on that list being non-empty.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.viewmodel

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zt.garbage.cleanmaster.MyApplication
import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.filemanger.FileManangerUtils
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileBean
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileItemBean
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class RecentFileViewModel : ViewModel() {

    /**
     * Created on first use and shared by every loadRecentFiles call of this ViewModel; up to five
     * queries run at once and further ones wait in the pool's queue.
     */
    private val executorService: ExecutorService by lazy {
        Executors.newFixedThreadPool(5)
    }

    /**
     * Numeric category codes stored in each RecentFileBean and RecentFileItemBean. loadRecentFiles
     * and loadClassFileListDataForPath map FileType to the same code, so the two mappings must
     * change together. WXTYPE is not assigned by either mapping here.
     */
    companion object {
        val IMAGETYPE = 0
        val VIDEOTYPE = 1
        val MUSICTYPE = 2
        val ZIPTYPE = 3
        val DOCTYPE = 4
        val DOWNLOADSTYPE = 5
        val APPTYPE = 6
        val WXTYPE = 7
    }

    /**
     * shutdown lets already queued queries finish but makes the pool refuse new tasks, so
     * loadRecentFiles must not be called after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        executorService.shutdown()
    }

    /**
     * Byte units for convertStorage. mb and gb are computed once from kb when the object is built,
     * so a later change to kb does not update them.
     */
    var kb: Long = 1024
    var mb = kb * 1024
    var gb = mb * 1024

    /**
     * Returns at once with an empty LiveData, and the value arrives later via postValue from a
     * pool thread, so callers must observe the returned instance. Each call makes a new LiveData
     * and runs a new query.
     */
    fun loadRecentFiles(type: FileManangerUtils.FileType):
            MutableLiveData<RecentFileBean> {
        val live: MutableLiveData<RecentFileBean> = MutableLiveData()
        executorService.execute {
            try {
                var recentFileBean = RecentFileBean();
                // Every branch follows the same steps and differs only in URI, icon, title and
                // code. Images, audio and video use their own media tables, while documents,
                // archives, downloads and APKs all query the general Files table and rely on
                // getBuildSelection to narrow the rows. A FileType with no branch posts the
                // default RecentFileBean.
                when (type) {
                    FileManangerUtils.FileType.IMAGES -> {
                        val contentUri = MediaStore.Images.Media.getContentUri("external")
                        val list = loadClassFileListDataForPath(contentUri, type)
                        // list.get(0) throws when the query kept no rows. The catch below then
                        // only prints the trace and no value is ever posted, so observers see
                        // nothing for an empty category.
                        recentFileBean = RecentFileBean(RecentFileBean.LINEARLAYOUTATYE,
                                R.mipmap.ic_h_tupian, "近期图片",
                                convertStorage(list.get(0).fileAllSize), IMAGETYPE, list)
                    }
                    FileManangerUtils.FileType.AUDIOS -> {
                        val contentUri = MediaStore.Audio.Media.getContentUri("external")
                        val list = loadClassFileListDataForPath(contentUri, type)
                        recentFileBean = RecentFileBean(RecentFileBean.LINEARLAYOUTATYE,
                                R.mipmap.ic_h_yinyue, "近期音乐",
                                convertStorage(list.get(0).fileAllSize), MUSICTYPE, list)
                    }
                    FileManangerUtils.FileType.VIDEOS -> {
                        val contentUri = MediaStore.Video.Media.getContentUri("external")
                        val list = loadClassFileListDataForPath(contentUri, type)
                        recentFileBean = RecentFileBean(RecentFileBean.LINEARLAYOUTATYE,
                                R.mipmap.ic_h_shipin, "近期视频",
                                convertStorage(list.get(0).fileAllSize), VIDEOTYPE, list)
                    }
                    FileManangerUtils.FileType.DOC -> {
                        val contentUri = MediaStore.Files.getContentUri("external")
                        val list = loadClassFileListDataForPath(contentUri, type)
                        recentFileBean = RecentFileBean(RecentFileBean.LINEARLAYOUTATYE,
                                R.mipmap.documenticon, "近期文档",
                                convertStorage(list.get(0).fileAllSize), DOCTYPE, list)
                    }
                    FileManangerUtils.FileType.ZIP -> {
                        val contentUri = MediaStore.Files.getContentUri("external")
                        val list = loadClassFileListDataForPath(contentUri, type)
                        recentFileBean = RecentFileBean(RecentFileBean.LINEARLAYOUTATYE,
                                R.mipmap.zipicon, "近期压缩包",
                                convertStorage(list.get(0).fileAllSize), ZIPTYPE, list)
                    }
                    FileManangerUtils.FileType.DOWNLOAD -> {
                        val contentUri = MediaStore.Files.getContentUri("external")
                        val list = loadClassFileListDataForPath(contentUri, type)
                        recentFileBean = RecentFileBean(RecentFileBean.LINEARLAYOUTATYE,
                                R.mipmap.downloadicon, "近期下载",
                                convertStorage(list.get(0).fileAllSize), DOWNLOADSTYPE, list)
                    }
                    FileManangerUtils.FileType.APK -> {
                        val contentUri = MediaStore.Files.getContentUri("external")
                        val list = loadClassFileListDataForPath(contentUri, type)
                        recentFileBean = RecentFileBean(RecentFileBean.LINEARLAYOUTATYE,
                                R.mipmap.appdeleteicon, "近期软件",
                                convertStorage(list.get(0).fileAllSize), APPTYPE, list)
                    }
                }
                // postValue is needed because this runs off the main thread; observers receive the
                // bean on the main thread.
                live.postValue(recentFileBean)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return live;
    }

    /**
     * Runs the query synchronously on the calling thread and closes the cursor on every path. The
     * returned list is empty when the cursor is null, has no rows or the query throws. Otherwise
     * only rows with a non-empty path and non-zero size are kept, so the list may hold fewer than
     * the 100 rows fetched.
     */
    private fun loadClassFileListDataForPath(fileUri: Uri,
                                             fileType: FileManangerUtils.FileType):
            MutableList<RecentFileItemBean> {
        val infoItemList: MutableList<RecentFileItemBean> = ArrayList()
        var cursor: Cursor? = null
        try {
            val resolver = MyApplication.getInstance().contentResolver
            // The sort string also carries "limit 0,100": rows come newest _ID first, at most 100
            // of them. The Audio column names are reused for every
            // URI because they match the shared MediaColumns names.
            cursor = resolver.query(fileUri,
                    arrayOf(MediaStore.Audio.Media._ID,
                            MediaStore.Audio.Media.DATA,
                            MediaStore.Audio.Media.SIZE,
                            MediaStore.Audio.Media.DATE_MODIFIED,
                            MediaStore.Audio.Media.DISPLAY_NAME),
                    FileManangerUtils.getBuildSelection(fileType), null,
                    MediaStore.MediaColumns._ID + " desc " + " limit  " + 0 + "," + 100)
            if (cursor == null || cursor.count == 0) {
                return infoItemList
            }
            var fileAllSize: Long = 0
            var fileSize: Long
            var filePath: String
            var fileName: String
            var firstFilePath = ""
            while (cursor.moveToNext()) {

                val recentFileItemBean = RecentFileItemBean();
                // Sets the item's category code the same way loadRecentFiles does for the bean.
                when (fileType) {
                    FileManangerUtils.FileType.IMAGES -> {
                        recentFileItemBean.fileType = IMAGETYPE

                    }
                    FileManangerUtils.FileType.AUDIOS -> {
                        recentFileItemBean.fileType = MUSICTYPE

                    }
                    FileManangerUtils.FileType.VIDEOS -> {
                        recentFileItemBean.fileType = VIDEOTYPE

                    }
                    FileManangerUtils.FileType.DOC -> {
                        recentFileItemBean.fileType = DOCTYPE

                    }
                    FileManangerUtils.FileType.ZIP -> {
                        recentFileItemBean.fileType = ZIPTYPE

                    }
                    FileManangerUtils.FileType.DOWNLOAD -> {
                        recentFileItemBean.fileType = DOWNLOADSTYPE

                    }
                    FileManangerUtils.FileType.APK -> {
                        recentFileItemBean.fileType = APPTYPE

                    }
                }

                // Index 1 is DATA, the file path, by its position in the projection above.
                filePath = cursor.getString(1)
                recentFileItemBean.filePath = filePath
                if (TextUtils.isEmpty(recentFileItemBean.filePath)) {
                    continue
                }
                // Zero-size rows are skipped before they are added to the total, so they never
                // affect fileAllSize.
                fileSize = cursor.getLong(
                        cursor.getColumnIndex(MediaStore.MediaColumns.SIZE))
                if (0L == fileSize) {
                    continue
                }
                fileName = cursor.getString(
                        cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                recentFileItemBean.fileName = fileName
                recentFileItemBean.fileSize = convertStorage(fileSize)
                // The raw byte count is summed here, while the item itself keeps only the
                // formatted text.
                fileAllSize += fileSize
                infoItemList.add(recentFileItemBean)
                // Only the first kept item sets firstFilePath from its path. The name and size read here
                // are not used afterwards.
                if (TextUtils.isEmpty(firstFilePath)) {
                    firstFilePath = recentFileItemBean.filePath
                    val name = recentFileItemBean.fileName
                    val size = recentFileItemBean.fileSize
                }
            }
            // The first item carries the total size of all listed files
            if (infoItemList.size > 0) {
                // Stored as raw bytes; loadRecentFiles formats it. Example: two kept files of
                // 1,048,576 and 524,288 bytes give 1,572,864, which convertStorage shows as 1.50
                // MB.
                infoItemList[0].fileAllSize = fileAllSize;
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return infoItemList
    }

    /**
     * Picks the largest unit the size reaches and formats with String.format in the default
     * locale, so the decimal separator follows device settings. Two decimals are used unless the
     * value in MB or KB exceeds 100, which gets one. Examples: 1536 gives 1.50 KB, 157,286,400
     * gives 150.0 MB, 3,221,225,472 gives 3.00 GB, and 500 gives 500 B.
     */
    private fun convertStorage(size: Long): String {
        val value: String
        value = if (size >= gb) {
            var f = size.toFloat() / gb.toFloat()

            String.format("%.2f GB", f)
        } else if (size >= mb) {
            val f = size.toFloat() / mb.toFloat()
            String.format(if (f > 100) "%.1f MB" else "%.2f MB", f)
        } else if (size >= kb) {
            val f = size.toFloat() / kb.toFloat()
            String.format(if (f > 100) "%.1f KB" else "%.2f KB", f)
        } else {
            String.format("%d B", size)
        }
        return value
    }
}
