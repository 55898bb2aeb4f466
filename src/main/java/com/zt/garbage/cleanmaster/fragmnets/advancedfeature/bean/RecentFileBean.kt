/*
 * Describes one serializable list section: a header icon, header texts and total size, a file
 * type, and the file items it groups.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean

import java.io.Serializable

data class RecentFileBean(
    /**
     * 条目类型
     */
    var itemType: Int = -1,
    /**
     * 头部图标
     */
    var titleSmileIcon: Int = -1,
    /**
     * 头部清理文本
     */
    var titleRightText: String = "",
    /**
     * 头部文件总大小
     */
    var titleAllSize: String = "",

    /**
     * 文件类型
     */
    var fileType: Int = -1,
    /**
     * 文件item
     */
    var items: List<RecentFileItemBean> = emptyList()
):Serializable {
    /**
     * The default itemType of -1 never equals this constant's value of 1.
     */
    companion object { const val LINEARLAYOUTATYE = 1 }
}
