/*
 * Shows one category of files as a paged, pull-to-refresh list and opens a file when its row is
 * tapped. onCreate builds the views, creates a ClassDataImpl presenter, reads the category entity
 * from the intent and asks for page one. The presenter answers through the IView callbacks on its
 * pool threads, so each callback posts its work to the UI thread. The callbacks then replace or
 * extend mFileInfoList, the same list instance the adapter draws from. Reaching the bottom of the
 * list requests the next page. A swipe refresh, a new intent or either registered broadcast
 * reloads page one.
 */
package com.zt.garbage.cleanmaster.filemanger;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.applistabout.BaseActivity;
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.ClassDataImpl;
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.FileInfo;
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.IFileManagerContent;
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.LocalRecycleAdapter;
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.filecategor.IntentBuilder;
import com.zt.garbage.cleanmaster.tools.AppConfig;
import com.zt.garbage.cleanmaster.widget.LeftMenuView;
import com.zt.garbage.cleanmaster.widget.SuperRecycler;
import com.zt.garbage.cleanmaster.widget.TitleView;
import com.zt.garbage.cleanmaster.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 分类文件列表界面
 * File item detail list：show class file list
 *
 */
public class MainFileItemActivity extends BaseActivity implements IFileManagerContent.IView, View.OnClickListener {

    private View mLeftView;

    private TitleView mTitleView;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private SuperRecycler mRecyclerView;

    private View mLoadingView;

    private ProgressBar mProgressBar;

    private TextView mLoadingText;

    private LocalRecycleAdapter mClassRecycleAdapter;

    /**
     * Shared with the adapter as the same instance, so clearing or adding here and then calling
     * notifyDataSetChanged is how the screen updates; it is created once and only cleared
     * afterwards.
     */
    private List<FileInfo> mFileInfoList;

    private IFileManagerContent.IPresenter mBackTask;

    private LinearLayoutManager manager;

    /**
     * True while a next-page request is in flight; onBottom checks it so repeated bottom hits do
     * not queue more pages until a success or fail callback clears it.
     */
    private boolean isReshIng = false;//正在加载更多

    /**
     * Starts false, so bottom paging only begins after the first successful page; every success
     * sets it true and every failure sets it false.
     */
    private boolean hasNextPage;

    private View mEmptyView;

    /**
     * Supplies the content URI and file type for every load; replaced when a new intent arrives.
     */
    private ClassListEntity mClassListEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivty_filemasg_item);
        // Order matters: initData uses the TitleView built in initView, setListeners needs the
        // adapter made in initData, and initIntent starts a load through the presenter that
        // initData creates.
        initView();
        initData();

        initIntent();

        setListeners();

        // Both actions reload page one without the loading overlay.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.update.filedir.listdata");
        filter.addAction("com.update.search.list");
        this.registerReceiver(upateListBroad, filter);
    }

    @Override
    public void onClick(View view) {

    }

    private void initView() {
        mSwipeRefreshLayout = findViewById(R.id.layout_swipe_refresh);
        mLeftView = findViewById(R.id.left_menu_views);
        new LeftMenuView(mLeftView, findViewById(R.id.drawer_layout), this);
        mTitleView = new TitleView(findViewById(R.id.title_view), this);
        mLoadingView = findViewById(R.id.loading_views);
        mProgressBar = mLoadingView.findViewById(R.id.load_icon);
        mLoadingText = mLoadingView.findViewById(R.id.loadtext);
        mEmptyView = mLoadingView.findViewById(R.id.empty_view);
        mRecyclerView = findViewById(R.id.collection_rv);
    }


    private void initData() {
        mTitleView.setGoHomeStatus(true);//左上角返回按钮会变成回到home箭头，返回效果变成回到home
        mBackTask = new ClassDataImpl(this);
        initRecycleView();
    }

    /**
     * Without an intent there is no category to show, so the screen closes after a failure toast.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils.showToast(R.string.getdata_fail);
            finish();
            return;
        }
        initIntentData(intent);
    }

    /**
     * Reuses this instance for another category: the intent is stored so getIntent returns it,
     * edit mode and title state are reset, the search view is hidden, and page one is loaded for
     * the new entity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        AppConfig.FILELISTISEDIT = false;

        mTitleView.setStatus();

        mTitleView.setGoneSearchView();//先让搜索view消失
        initIntentData(intent);
    }

    private void initIntentData(Intent intent) {
        // The entity is the only required extra; a missing one closes the screen.
        mClassListEntity = (ClassListEntity) intent.getSerializableExtra("class_entity");
        if (mClassListEntity == null) {
            ToastUtils.showToast(R.string.getdata_fail);
            finish();
            return;
        }

        intent.getIntExtra("indexposition", -1);
        //set title name
        mTitleView.getTitleName().setText(mClassListEntity.getClassListName());
        //load data according class list item
        loadFileListData(true, false);
    }

    /**
     * isNeedShowLoadProgress shows the overlay with spinner and text and hides the empty view.
     * isNextPage tells the presenter to advance its page counter instead of resetting it to page
     * one. The presenter drops this call while another category load is still running.
     */
    private void loadFileListData(boolean isNeedShowLoadProgress, boolean isNextPage) {
        if (isNeedShowLoadProgress) {
            mLoadingView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            mLoadingText.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
        mBackTask.loadClassFileListDataForPath(Uri.parse(mClassListEntity.getFileUriForIntent()),
                mClassListEntity.getFileType(), isNextPage);
    }


    public void setListeners() {
        // Rows marked as recycle-bin data are refused with a toast; other rows are handed to
        // IntentBuilder by path, and a missing handler app gives a toast instead of a crash. The
        // outer catch swallows anything else, such as an index that no longer exists after the
        // list changed.
        mClassRecycleAdapter.setOnItemClickListener(new LocalRecycleAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int i) {
                try {
                    if (mFileInfoList.get(i).isDeleteData) {
                        ToastUtils.showToast("The file has been deleted. Please restore the file first");
                    } else {
                        //if is file then use other app to open it ,if not dir then do action
                        try {
                            IntentBuilder.viewFile(MainFileItemActivity.this, mFileInfoList.get(i).filePath);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            ToastUtils.showToast("No app can open this file");
                        }
                        if (mFileInfoList.get(i).IsDir) {
                            ToastUtils.showToast("文件夹为空");
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onLongClick(View view, int i) {
            }

        });

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Reloads page one without the overlay, so the current rows stay visible until the success
        // callback replaces them.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                /**
                 * 刷新操作
                 */
                mSwipeRefreshLayout.setRefreshing(true);
                loadFileListData(false, false);
            }
        });
    }

    /**
     * The layout manager is created only once. A later call empties the existing list instead of
     * replacing it and then builds a new adapter over that same list and the title view.
     */
    private void initRecycleView() {

        if (manager == null) {
            manager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setHasFixedSize(true);
        }
     

        if (mFileInfoList == null) {
            mFileInfoList = new ArrayList<>();
        } else {
            mFileInfoList.clear();
        }

        mClassRecycleAdapter = new LocalRecycleAdapter(this, mFileInfoList, mTitleView);
        mRecyclerView.setAdapter(mClassRecycleAdapter);

        mRecyclerView.setOnBottomCallback(new SuperRecycler.OnBottomCallback() {

            @Override
            public void onBottom() {
                // For example, after page one succeeds, hasNextPage is true and isReshIng false,
                // so the first bottom hit shows the footer and requests page two, while later hits
                // are ignored until that request reports back.
                if (hasNextPage && !isReshIng) {
                    mClassRecycleAdapter.loadingMore(true);
                    isReshIng = true;
                    loadFileListData(false, true);
                }
            }
        });

    }


    /**
     * This screen only requests category pages, so the directory-listing callbacks have nothing to
     * do here.
     */
    @Override
    public void loadFileListLoadSuccess(List<FileInfo> fileList, int scrollposition) {
    }


    @Override
    public void loadFileListLoadFail(int scrollposition) {
    }

    /**
     * Runs on a presenter thread, so all view work is posted. Page one replaces the list and a
     * next page appends to it; for example, two successful pages of 30 rows leave 60 items.
     */
    @Override
    public void loadFileClassMessageSuccess(final List<FileInfo> fileList, final boolean isNextPage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isReshIng = false;
                // Set after every success, so paging continues until a request comes back empty
                // and the fail callback turns it off.
                hasNextPage = true;
                mClassRecycleAdapter.loadingMore(false);
                mSwipeRefreshLayout.setRefreshing(false);
                mRecyclerView.setVisibility(View.VISIBLE);
                mLoadingView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                mLoadingText.setVisibility(View.GONE);

                mTitleView.setListDataEmpty();
                mTitleView.setDeleteViewStatus(true);

                // Only a first-page result clears the old rows; a next-page result keeps them and
                // adds to the end.
                if (!isNextPage) {
                    mFileInfoList.clear();
                }
                mFileInfoList.addAll(fileList);
                mClassRecycleAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A failed first page hides the list and shows the empty view inside the loading area. A
     * failed next page only removes the footer and keeps the rows already shown. Either way
     * hasNextPage becomes false, so bottom scrolling stops requesting pages.
     */
    @Override
    public void loadFileClassMessageFail(final boolean isNextPage) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hasNextPage = false;
                isReshIng = false;
                if (!isNextPage) {
                    mTitleView.setListDataEmpty();
                    mSwipeRefreshLayout.setRefreshing(false);
                    mRecyclerView.setVisibility(View.GONE);
                    mLoadingView.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    mLoadingText.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mClassRecycleAdapter.loadingMore(false);
                }
            }
        });
    }


    /**
     * A null or empty search result leaves the current list unchanged.
     */
    @Override
    public void loadSearchDataSuccess(List<FileInfo> searchDatas) {
        runOnUiThread(() -> {
            if (searchDatas != null && searchDatas.size() > 0) {
                mFileInfoList.clear();
                mFileInfoList.addAll(searchDatas);
                mClassRecycleAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * reloads the list when the file list or search list is updated
     */
    private BroadcastReceiver upateListBroad = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions trigger the same silent reload of page one; any other action falls
            // through the switch.
            if (intent != null) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    switch (action) {
                        case "com.update.filedir.listdata":
                            loadFileListData(false, false);
                            break;

                        case "com.update.search.list":
                            loadFileListData(false, false);
                            break;

                    }
                }
            }
        }
    };


    @Override
    protected void onDestroy() {
        // Clears the global edit flag, stops the presenter's pool and unregisters the receiver.
        // Each field is nulled after use so a repeated pass skips it, and exceptions are only
        // printed.
        AppConfig.FILELISTISEDIT = false;
        super.onDestroy();
        try {
            if (mBackTask != null) {
                mBackTask.onDestroyThread();
                mBackTask = null;
            }

            if (upateListBroad != null) {
                // Registered once in onCreate, so this one call removes it.
                unregisterReceiver(upateListBroad);
                upateListBroad = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
