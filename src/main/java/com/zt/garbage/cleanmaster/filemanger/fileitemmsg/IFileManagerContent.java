/*
 * Contract between a list screen and its data loader: the screen calls IPresenter methods and gets
 * answers through the matching IView callbacks. In the shown implementation these callbacks arrive
 * on pool threads, so screens must move view work to the UI thread. Each load has a success and a
 * fail callback. The request's isNextPage value is echoed back so the screen can tell replacing
 * the list from appending to it.
 */
package com.zt.garbage.cleanmaster.filemanger.fileitemmsg;

import android.net.Uri;

import com.zt.garbage.cleanmaster.filemanger.FileManangerUtils;

import java.util.List;

/**
 *
 *  管理文件的接口
 *
 */

public interface IFileManagerContent {
    /**
     * 数据返回
     *
     */
    public interface IView{

        /**
         * scrollposition is the first visible index to restore for this directory, taken from the
         * loader's path stack, or 0.
         */
        void loadFileListLoadSuccess(List<FileInfo> fileList,int scrollposition);

        void loadFileListLoadFail(int scrollposition);

        void loadFileClassMessageSuccess(List<FileInfo> fileList,boolean isNextPage);

        void loadFileClassMessageFail(boolean isNextPage);

        void loadSearchDataSuccess(List<FileInfo> fileInfos);

    }


    /**
     * 获取并处理数据
     *
     */
    public  interface IPresenter{

        /**
         * 加载文件列表数据
         *
         * @param path
         * @param firstVisibleItemPosition
         */
        void loadFileListDataForPath(String path,int firstVisibleItemPosition);


        /**
         * 加载分类文件信息
         *
         * @param filetype
         * @param fileUri
         */
        void loadClassFileListDataForPath(Uri fileUri, FileManangerUtils.FileType filetype, boolean isNextPage);


        /**
         * 销毁线程内容
         */
        void onDestroyThread();

        /**
         * 搜索文件或者文件夹
         *
         * @param searchKey
         */
        void searchFileOrDirData(List<FileInfo> needSearchFileInfos,String searchKey);

    }


}
