/*
 * Drives the side-drawer menu of a DrawerLayout through a RecyclerView. The constructor wires the
 * back button and adapter, then queues one background task. That task builds the row list from a
 * string array and fills mAdapterBuildList with one ClassListEntity per category. It then swaps
 * the rows into the adapter's list on the UI thread. A row tap marks the selection, acts on its
 * position and closes the drawer. Position 1 opens a store page, 3 shows a toast, 4 shares a store
 * link, and 6–14 open MainFileItemActivity with the matching category entity.
 */
package com.zt.garbage.cleanmaster.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.MyApplication;
import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.filemanger.ClassListEntity;
import com.zt.garbage.cleanmaster.filemanger.FileManangerUtils;
import com.zt.garbage.cleanmaster.filemanger.MainFileItemActivity;
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.LeftMenuEntity;
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.LeftMenuRecycleAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LeftMenuView {
    private View mRootView;
    private DrawerLayout mDrawerLayout;
    private Activity mContext;
    private RecyclerView mRecyclerView;
    private List<LeftMenuEntity> mMenuListData;
    private LeftMenuRecycleAdapter mLeftMenuRecycleAdapter;
    private ExecutorService mExecutor;
    private Intent mMainFileItemIntent;
    private List<ClassListEntity> mAdapterBuildList;

    public LeftMenuView(View rootView, DrawerLayout drawerLayout, Activity activity) {
        this.mRootView = rootView;
        this.mDrawerLayout = drawerLayout;
        this.mContext = activity;
        initView();
        mExecutor = Executors.newFixedThreadPool(10);
        initData();
        mMainFileItemIntent = new Intent(mContext, MainFileItemActivity.class);
    }

    private void initView() {
        mRootView.findViewById(R.id.left_menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawers();
            }
        });
        mRecyclerView = mRootView.findViewById(R.id.left_menu_view);
    }

    /**
     * The row at index gets isSelect false and every other row true. A negative index leaves rows
     * and scroll position untouched. The adapter is not notified here, so callers must call
     * notifyDataSetChanged themselves.
     */
    public void setCheckIndexSelect(int index) {
        if (index >= 0) {
            for (int i = 0; i < mMenuListData.size(); ++i) {
                LeftMenuEntity entity = mMenuListData.get(i);
                if (index == i) {
                    entity.isSelect = false;
                } else {
                    entity.isSelect = true;
                }
            }
            mRecyclerView.scrollToPosition(index);
        }
    }

    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mMenuListData = new ArrayList<>();
        mLeftMenuRecycleAdapter = new LeftMenuRecycleAdapter(mMenuListData, mContext);
        mRecyclerView.setAdapter(mLeftMenuRecycleAdapter);
        mLeftMenuRecycleAdapter.setOnItemClickListener(new LeftMenuRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setCheckIndexSelect(position);
                // setCheckIndexSelect only changes the entities, so the whole list is redrawn to
                // show the new flags.
                mLeftMenuRecycleAdapter.notifyDataSetChanged();
                Intent intent;
                switch (position) {
                    case 1:
                        // A market: URI with this app's package name opens its store listing.
                        // NEW_TASK is added because the intent is started as a plain view action.
                        Uri googleUri = Uri.parse("market://details?id=" + mContext.getPackageName());
                        intent = new Intent(Intent.ACTION_VIEW, googleUri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        break;
                    case 3:
                        ToastUtils.showToast("Clean Success");
                        break;
                    case 4:
                        // Shares a text/plain store link for this package through a system chooser
                        // titled with main_shareIt.
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        String msg = "https://play.google.com/store/apps/details?id=" + mContext.getPackageName();
                        intent.putExtra(Intent.EXTRA_TEXT, msg);
                        mContext.startActivity(Intent.createChooser(intent, mContext.getResources().getString(R.string.main_shareIt)));
                        break;
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        // Click positions are 0-based while indexItem below is 1-based. The header
                        // with indexItem 6 is at position 5, so positions 6–14 are the nine
                        // entries after it and map to category 0–8. For example, position 9 gives
                        // mAdapterBuildList index 3. The intent is one reused field, so both
                        // extras are overwritten on each click.
                        int entitiyIndex = position - 6;
                        mMainFileItemIntent.putExtra("indexposition", position);
                        mMainFileItemIntent.putExtra("class_entity", mAdapterBuildList.get(entitiyIndex));
                        mContext.startActivity(mMainFileItemIntent);
                        break;
                }
                mDrawerLayout.closeDrawers();
            }
        });
        // The rows are built off the UI thread and handed to the adapter's list on the UI thread
        // below, just before the notify.
        mExecutor.execute(() -> {
            String[] stringList = MyApplication.getInstance().getResources().getStringArray(R.array.left_menu_text_item);
            List<LeftMenuEntity> menuListData = new ArrayList<>();
            // The counter starts at 1, so the first string is indexItem 1 and a header, though it
            // sits at adapter position 0.
            int indexItem = 1;
            for (String menuText : stringList) {
                LeftMenuEntity item_left = new LeftMenuEntity();
                // Items 1, 6, 16 and 18 are section headers (type 0); the rest are entries (type 1)
                if (1 == indexItem || 6 == indexItem || 16 == indexItem || 18 == indexItem) {
                    item_left.indexType = 0;
                } else {
                    item_left.indexType = 1;
                }
                // Every row starts with isSelect true; setCheckIndexSelect later sets the chosen
                // row to false.
                item_left.isSelect = true;
                item_left.menuText = menuText;
                menuListData.add(item_left);
                ++indexItem;
            }
            if (null == mAdapterBuildList) {
                mAdapterBuildList = new ArrayList<>();
            }
            String[] categoryString = MyApplication.getInstance().getResources().getStringArray(R.array.gridview_text);
            for (int i = 0; i < categoryString.length; ++i) {
                ClassListEntity listEntity = new ClassListEntity();
                listEntity.setClassListName(categoryString[i]);
                // The i-th category name is paired with the i-th FileType constant in declaration
                // order. gridview_text must therefore not have more entries than FileType has
                // constants, or values()[i] throws.
                listEntity.setFileType(FileManangerUtils.FileType.values()[i]);
                // Categories 7 and 8 get an empty URI string. Only indices 0–6 have a content URI
                // in getContentUriByCategory, and any index above 8 would get null there and fail
                // on toString().
                if (7 == i) {
                    listEntity.setFileUriForIntent("");
                } else if (8 == i) {
                    listEntity.setFileUriForIntent("");
                } else {
                    listEntity.setFileUriForIntent(getContentUriByCategory(i).toString());
                }
                mAdapterBuildList.add(listEntity);
            }
            // The rows are copied into mMenuListData, the list handed to the adapter at
            // construction, by clearing and refilling it rather than replacing the field. This
            // runs on the UI thread so the change and the notify happen together there.
            mContext.runOnUiThread(() -> {
                mMenuListData.clear();
                mMenuListData.addAll(menuListData);
                mLeftMenuRecycleAdapter.notifyDataSetChanged();
            });
        });
        // The one task above is queued, so the pool's threads end once it has run.
        mExecutor.shutdown();
    }

    /**
     * Maps a category index to a MediaStore content URI on the external volume: 0 to images, 1 to
     * video, 2 to audio, and 3–6 to the general Files table. Any other index returns null.
     */
    private Uri getContentUriByCategory(int categoryIndex) {
        Uri uri = null;
        switch (categoryIndex) {
            case 0:
                uri = MediaStore.Images.Media.getContentUri("external");
                break;
            case 1:
                uri = MediaStore.Video.Media.getContentUri("external");
                break;
            case 2:
                uri = MediaStore.Audio.Media.getContentUri("external");
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                uri = MediaStore.Files.getContentUri("external");
                break;
        }
        return uri;
    }
}
