/*
 * Holds one file's size as text and as a Long, plus its name, path and type; Serializable so
 * RecentFileBean's items can be serialized.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean

import java.io.Serializable

data class RecentFileItemBean(
    /**
     * 文件大小
     */
    var fileSize: String = "",
    /**
     * 文件名
     */
    var fileName: String = "",
    /**
     * 文件路径
     */
    var filePath: String = "",
    /**
     * [Long] 类型文件总大小
     */
    var fileAllSize: Long = 0L,
    /**
     * 文件类型
     */
    var fileType: Int = -1
): Serializable
