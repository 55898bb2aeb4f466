/*
 * Lets a cleanup scan report its results through one method per file category. Each of these
 * passes the matched paths and whether any file was found, and a final method delivers the list
 * items built for the adapter.
 */
package com.zt.garbage.cleanmaster.weixinclean

//微信清理的回调
interface IWeiXinCleanBack {


    fun wxImageFileCallBack(resultSearchList: MutableList<String>, ishasFile: Boolean)
    fun wxVideoFileCallBack(resultSearchList: MutableList<String>, ishasFile: Boolean)
    fun wxHcFileCallBack(resultSearchList: MutableList<String>, ishasFile: Boolean)
    fun wxLajiFileCallBack(resultSearchList: MutableList<String>, ishasFile: Boolean)
    fun wxFriendCacheFileCallBack(resultSearchList: MutableList<String>, ishasFile: Boolean)
    fun wxEmojImageFileCallBack(resultSearchList: MutableList<String>, ishasFile: Boolean)
    fun wxGitFileCallBack(resultSearchList: MutableList<String>, ishasFile: Boolean)
    fun wxViceoFileCallBack(resultSearchList: MutableList<String>, ishasFile: Boolean)

    fun wxAdapterDataCallBack(mAdapterItem:MutableList<WxCleanEntity>)

}
