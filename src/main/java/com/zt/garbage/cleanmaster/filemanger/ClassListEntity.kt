/*
 * Mutable, Serializable holder of file-list fields: menu id, name, count, URI string, file type,
 * text colour and size text.
 */
package com.zt.garbage.cleanmaster.filemanger

import java.io.Serializable

class ClassListEntity:Serializable {
    var leftMenuId:Int=0
    var classListName:String?=null
    var typeNumber: Int?=0
    var fileUriForIntent:String?=null
    var fileType:FileManangerUtils.FileType?=null
    var textColor:Int=0
    var fileSize:String?=null
}
