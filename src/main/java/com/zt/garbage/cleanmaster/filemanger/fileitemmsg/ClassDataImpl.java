/*
 * Loads file data off the main thread and reports it through IView callbacks, which run on its
 * pool threads. It has three jobs: listing a directory, querying a MediaStore URI for one page of
 * a category, and filtering a given list by a search key. Each job has its own volatile busy flag,
 * set before the task is queued and cleared when it finishes, and a call made while its flag is
 * set is dropped. Category paging keeps pageIndex and pageSize between calls. Directory loads keep
 * a path stack that remembers scroll positions. onDestroyThread sets isDestroy, which the loops
 * check, and shuts the pool down.
 */
package com.zt.garbage.cleanmaster.filemanger.fileitemmsg;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.zt.garbage.cleanmaster.MyApplication;
import com.zt.garbage.cleanmaster.filemanger.FileManangerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件实现类,处理文件相关操作
 *
 * logic for : show file dir messages,show class file list,search file or dir
 *
 */
public class ClassDataImpl implements IFileManagerContent.IPresenter {
    /**
     * Rows per category page; used as both the LIMIT count and the step of the offset.
     */
    private int pageSize = 30;

    /**
     * One-based page number: reset to 1 on a first-page request and increased before each
     * next-page query.
     */
    private int pageIndex = 1;

    private IFileManagerContent.IView mBackView;
    private ExecutorService executorThread;

    /**
     * Last path given to computeScrollPosition; null until the first directory load.
     */
    private String mPreviousPath;
    /**
     * Stack of ancestor directories with the first visible position saved when leaving each,
     * ordered shallowest to deepest; only computeScrollPosition reads or changes it.
     */
    private ArrayList<PathScrollPositionItem> mScrollPositionList = new ArrayList<>();

    /**
     * Set before execute, so a second call made before the worker runs is dropped; volatile
     * because the worker clears it.
     */
    private volatile boolean isLoadingFileListData;

    /**
     * Same drop-while-busy guard as isLoadingFileListData, but for category page loads; cleared in
     * that worker's finally block.
     */
    private volatile boolean isLoadingClassListData;

    /**
     * Set by onDestroyThread; the directory and cursor loops stop adding items once it is true.
     */
    private boolean isDestroy;

    /**
     * Busy guard for searchFileOrDirData, cleared after the result callback.
     */
    private volatile boolean isSearchIng;


    /**
     * The executor field is still null when the constructor runs, so each instance creates its own
     * pool of ten threads.
     */
    public ClassDataImpl(IFileManagerContent.IView backView) {
        this.mBackView = backView;
        if (executorThread == null) {
            executorThread = Executors.newFixedThreadPool(10);//可以根据cpu的数量来设置线程池中线程的数量
        }

        isLoadingFileListData = false;
        isLoadingClassListData = false;
        isDestroy = false;
        isSearchIng = false;
    }

    /**
     * local dir data
     *
     * @param filePath
     * @param findFirstVisibleItemPosition
     */
    @Override
    public void loadFileListDataForPath(final String filePath, final int findFirstVisibleItemPosition) {
        // A second directory request made while one is running is ignored rather than queued. An
        // empty path is reported as a failure at position 0 straight away, on the caller's thread.
        if (isLoadingFileListData) {
            return;
        }

        if (TextUtils.isEmpty(filePath)) {
            isLoadingFileListData = false;
            if (mBackView != null) {
                mBackView.loadFileListLoadFail(0);//刷新界面
            }
            return;
        }

        isLoadingFileListData = true;
        executorThread.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    File mFile = new File(filePath);//创建File工具类
                    // Computed before the existence check, so the scroll stack is updated even
                    // when the path turns out to be missing.
                    int currentScrollPosition = computeScrollPosition(filePath, findFirstVisibleItemPosition);
                    // Only a path that neither exists nor is a directory fails here. An existing
                    // plain file passes, but listFiles returns null for it, so it ends in the
                    // failure branch below.
                    if (!mFile.exists() && !mFile.isDirectory()) {//判断文件是否存在,并且是否文件夹
                        if (mBackView != null) {
                            mBackView.loadFileListLoadFail(currentScrollPosition);//刷新界面
                        }
                    } else {
                        File[] fs = mFile.listFiles();//获取文件夹信息
                        if (fs != null && fs.length > 0) {
                            List<FileInfo> mFileNameList = new ArrayList<>();
                            for (File f : fs) {
                                // Destroying mid-scan stops the loop, but the items gathered so
                                // far are still reported as a success.
                                if (isDestroy) {
                                    break;
                                }
                                if (TextUtils.isEmpty(f.getAbsolutePath())) {
                                    continue;
                                }

                                FileInfo fileInfo = FileManangerUtils.GetFileInfo(f, false);
                                if (fileInfo != null) {
                                    mFileNameList.add(fileInfo);
                                }
                            }
                            if (mBackView != null) {
                                mBackView.loadFileListLoadSuccess(mFileNameList, currentScrollPosition);//刷新界面
                            }
                        } else {
                            if (mBackView != null) {
                                mBackView.loadFileListLoadFail(currentScrollPosition);//刷新界面
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mBackView != null) {
                        mBackView.loadFileListLoadFail(0);
                    }
                } finally {
                    // Runs on success, failure and exception alike, so a failed load never blocks
                    // the next request.
                    isLoadingFileListData = false;
                }
            }
        });
    }


        /**
         * load local collection data of category
         *
         * @param fileType
         * @param fileUri
         */
    @Override
    public void loadClassFileListDataForPath(final Uri fileUri,final FileManangerUtils.FileType fileType, final boolean isNextPageData) {
        // Dropped while another category load runs, so a next-page request made during a refresh
        // is lost and only the refresh answers.
        if (isLoadingClassListData) {
            return;
        }
        isLoadingClassListData = true;
        executorThread.execute(new Runnable() {
            @Override
            public void run() {
                Cursor mCursor = null;
                try {
                    // A null URI goes straight to the fail callback with the caller's isNextPage
                    // echoed back.
                    if (fileUri == null) {
                        if (mBackView != null) {
                            mBackView.loadFileClassMessageFail(isNextPageData);
                        }
                    } else {
                        ContentResolver mResolver = MyApplication.getInstance().getContentResolver();//转换为自己的Application
                        if (mResolver != null) {
                            String[] columns = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                                    MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED,
                                    MediaStore.Files.FileColumns.DISPLAY_NAME};

                            // Offset arithmetic: a first page gives offset 0. A next-page call
                            // from pageIndex 1 moves it to 2, so the offset is (2-1)*30 = 30; the
                            // call after that gives 60.
                            int pageBeginIndex = 0;
                            if (isNextPageData) {
                                pageIndex++;
                                pageBeginIndex = (pageIndex - 1) * pageSize;
                            } else {
                                pageIndex = 1;
                                pageBeginIndex = 0;
                            }

                            // The LIMIT clause rides inside the sort-order string in SQLite's
                            // offset,count form; page two becomes "_ID desc  limit  30,30", newest
                            // rows first.
                            String sortOrder = MediaStore.Files.FileColumns._ID + " desc "
                                    + " limit " + " " + pageBeginIndex + "," + pageSize;

                            mCursor = mResolver.query(fileUri, columns, FileManangerUtils.getBuildSelection(fileType), null, sortOrder);
                            // A null or empty cursor is reported as a failure, which the screen
                            // treats as the end of paging or as an empty category.
                            if (mCursor == null || mCursor.getCount() <= 0) {
                                if (mBackView != null) {
                                    mBackView.loadFileClassMessageFail(isNextPageData);
                                }
                            } else {
                                List<FileInfo> mFileNameList = new ArrayList<FileInfo>();
                                while (mCursor.moveToNext()) {
                                    // Stops reading rows once the presenter is destroyed; the rows
                                    // read so far are still delivered below.
                                    if (isDestroy) {
                                        isLoadingClassListData = false;
                                        break;
                                    }

                                    FileInfo mFile = new FileInfo();
                                    // Column indexes follow the columns array: 0 _ID, 1 DATA, 2
                                    // SIZE, 3 DATE_MODIFIED, 4 DISPLAY_NAME. Rows whose name
                                    // contains the marker string, or that have no path, are
                                    // skipped, yet they still count toward the 30-row page, so a
                                    // page can come back shorter.
                                    mFile.fileDisplayName = mCursor.getString(4);
                                    if (!TextUtils.isEmpty(mFile.fileDisplayName) && mFile.fileDisplayName.contains("renamefilenames")) {
                                        continue;
                                    }
                                    mFile.isMainItemFile = true;//标记是文件item的数据
                                    mFile.fileUri = fileUri;
                                    mFile.filePath = mCursor.getString(1);
                                    if (TextUtils.isEmpty(mFile.filePath)) {
                                        continue;
                                    }
                                    mFile.dbId = mCursor.getLong(0);
                                    // Without a display name the file name is taken from the path
                                    // and used as both name and display name.
                                    if (TextUtils.isEmpty(mFile.fileDisplayName)) {
                                        mFile.fileName = FileManangerUtils.getNameFromFilepath(mFile.filePath);
                                        mFile.fileDisplayName = mFile.fileName;
                                    } else {
                                        mFile.fileName = mFile.fileDisplayName;
                                    }

                                    //大小获取、
                                    mFile.fileSize = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));

                                    //取到的是时间戳
                                    mFile.ModifiedDate = mCursor.getLong(3);

                                    // Fills the remaining FileInfo fields from the path after the
                                    // cursor values are set.
                                    FileManangerUtils.setFileInfo(mFile.filePath, mFile);
                                    mFileNameList.add(mFile);
                                }
                                if (mBackView != null) {
                                    // Reported as a success even when every row was skipped and
                                    // the list is empty.
                                    mBackView.loadFileClassMessageSuccess(mFileNameList, isNextPageData);
                                }
                            }
                        } else {
                            if (mBackView != null) {
                                mBackView.loadFileClassMessageFail(isNextPageData);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mBackView != null) {
                        mBackView.loadFileClassMessageFail(isNextPageData);
                    }
                } finally {
                    // The cursor is closed and the busy flag cleared on every outcome, including
                    // exceptions.
                    if (mCursor != null) {
                        mCursor.close();
                    }
                    isLoadingClassListData = false;
                }

            }
        });
    }

    /**
     * search local dir or file
     *
     * @param searchFiles
     * @param searchKey
     */
    @Override
    public void searchFileOrDirData(final List<FileInfo> searchFiles, final String searchKey) {
        // Matching ignores case. The begin and end positions are written into the given FileInfo
        // objects themselves, the end being begin plus key length. For example, name "Report.pdf"
        // with key "port" gives begin 2 and end 6.
        if (isSearchIng) {
            return;
        }

        isSearchIng = true;
        executorThread.execute(new Runnable() {
            @Override
            public void run() {
                List<FileInfo> searchReturnData = new ArrayList<>();
                for (FileInfo fileInfo : searchFiles) {
                    String showFileName = fileInfo.fileName;
                    if (TextUtils.isEmpty(showFileName) || !showFileName.toUpperCase().contains(searchKey.toUpperCase())) {
                        continue;
                    }
                    int startIndex = showFileName.toUpperCase().indexOf(searchKey.toUpperCase());
                    fileInfo.searchKeyBeginPosition = startIndex;
                    if (startIndex > showFileName.length()) {
                        return;
                    }
                    int length = searchKey.length();
                    fileInfo.searchKeyEndPosition = fileInfo.searchKeyBeginPosition + length;

                    searchReturnData.add(fileInfo);
                }
                if (mBackView != null) {
                    mBackView.loadSearchDataSuccess(searchReturnData);
                }
                isSearchIng = false;
            }
        });
    }


    @Override
    public void onDestroyThread() {
        // shutdownNow interrupts running tasks and discards queued ones; the isDestroy flag makes
        // the row loops stop early. The pool is not recreated, so this instance cannot load again.
        isDestroy = true;
        if (executorThread != null) {
            executorThread.shutdownNow();
        }
    }


    /********************************local file dir data **************scroll position logic*****************/

    private int computeScrollPosition(String path, int pos) {
        // Descending, when the new path starts with the previous one, pushes the previous path
        // with its current position and returns 0. If the top entry already holds that path, its
        // position is overwritten and returned instead. Otherwise the entries that are prefixes of
        // the new path are counted, the deepest one's position is returned, and it and everything
        // above it are removed. For example, at /a with position 5, opening /a/b pushes (/a,5) and
        // returns 0; going back to /a returns 5 and empties the stack.
        int startPosition = 0;
        if (mPreviousPath != null) {
            if (path.startsWith(mPreviousPath)) {
                if (mScrollPositionList.size() == 0
                        || !mPreviousPath.equals(mScrollPositionList
                        .get(mScrollPositionList.size() - 1).path)) {
                    mScrollPositionList.add( new PathScrollPositionItem(mPreviousPath, pos));

                } else {
                    mScrollPositionList.get(mScrollPositionList.size() - 1).pos = pos;
                    startPosition = pos;
                }
            } else {
                int i = 0;
                for (; i < mScrollPositionList.size(); i++) {
                    if (!path.startsWith(mScrollPositionList.get(i).path)) {
                        break;
                    }
                }
                if (i > 0) {
                    startPosition = mScrollPositionList.get(i - 1).pos;
                }
                for (int j = mScrollPositionList.size() - 1; j >= i - 1 && j >= 0; j--) {
                    mScrollPositionList.remove(j);
                }
            }
        }
        mPreviousPath = path;
        return startPosition;

    }

    /**
     * One stack entry: a directory path and the first visible item index saved for it.
     */
    private class PathScrollPositionItem {
        String path;
        int pos;

        PathScrollPositionItem(String _path, int _position) {
            path = _path;
            pos = _position;
        }
    }


}
