/*
 * Feeds a RecyclerView with a file list plus one footer row that shows a loading view while more
 * items load. Each file row shows its name with any search match coloured, its icon, and either
 * folder counts or the update time. The global AppConfig.FILELISTISEDIT flag switches each row
 * between a menu button and a selection checkbox. The adapter registers itself with the TitleView,
 * so select-all and cancel-all set isSelected on every item. Tapping a row's icon toggles one item
 * and reports it to the TitleView, which returns the new edit-mode flag. Clicks and long clicks
 * pass on the position stored in the view's tag.
 */
package com.zt.garbage.cleanmaster.filemanger.fileitemmsg;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.MyApplication;
import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.filecategor.FileIconHelper;
import com.zt.garbage.cleanmaster.interfaces.UpdateRecycleData;
import com.zt.garbage.cleanmaster.tools.AppConfig;
import com.zt.garbage.cleanmaster.widget.RightMenuPopWindows;
import com.zt.garbage.cleanmaster.widget.TitleView;

import java.util.List;

/**
 * 本地文件资源适配器
 */
public class LocalRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener,UpdateRecycleData {

    private List<FileInfo> mListData;
    private LayoutInflater mInflate;
    private FileIconHelper mFileIconHelper;
    private RightMenuPopWindows mRightMenuPopWindows;
    private ForegroundColorSpan mForegroundColorSpan;
    /**
     * One builder is shared by all rows and cleared before each highlighted name is built.
     */
    private SpannableStringBuilder style;
    private TitleView mTitleView;
    /**
     * The footer type is returned only for the position equal to the list size; every other
     * position uses NORMAL_TYPE.
     */
    private int FOOT_VIEW_TYPE = 1, NORMAL_TYPE = 2;
    private boolean isLoadingMore = false;
    private String dirOrFileSize;
    private OnItemClickListener mOnItemClickListener = null;
    public LocalRecycleAdapter(Activity activity, List<FileInfo> list, TitleView titleView){
        mInflate = LayoutInflater.from(activity);
        mListData = list;
        // This format string is later filled with a directory's folder count and then its file
        // count.
        dirOrFileSize = activity.getResources().getString(R.string.dirorfilesize);
        mFileIconHelper = new FileIconHelper(MyApplication.getInstance());
        mRightMenuPopWindows = new RightMenuPopWindows(activity);
        mTitleView = titleView;
        // This lets TitleView call updateRecycleData for its select-all and cancel-all actions.
        mTitleView.setUpdateRecycleData(this);
        mForegroundColorSpan = new ForegroundColorSpan(Color.rgb(89, 126, 247));
        style = new SpannableStringBuilder();
    }

    /**
     * Sets isSelected on every item to isSelectAll and hands the whole list, that flag and
     * isUpdateFileList to the TitleView. It then redraws all rows so their checkboxes and
     * backgrounds match.
     */
    @Override
    public void updateRecycleData(boolean isSelectAll,boolean isUpdateFileList) {
        if (isSelectAll){
            for (FileInfo item:mListData){
                item.isSelected = true;
            }
            mTitleView.sleectorCancleAllData(mListData,true,isUpdateFileList);
        }else {
            for (FileInfo item:mListData){
                item.isSelected = false;
            }
            mTitleView.sleectorCancleAllData(mListData,false,isUpdateFileList);
        }
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    /**
     * The footer sits at position mListData.size(), so only that row is rebound to show or hide
     * the loading view.
     */
    public void loadingMore(boolean isLoading){
        isLoadingMore = isLoading;
        notifyItemChanged(mListData.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOT_VIEW_TYPE){
            View view = mInflate.inflate(R.layout.loading_view,parent,false);
            return new FootViewHolder(view);
        }
        View itemView = mInflate.inflate(R.layout.local_file_layout_item,parent,false);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        return new ContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType makes the same test, so this position always holds a FootViewHolder.
        if (position==mListData.size()) {
            FootViewHolder viewHolder = (FootViewHolder) holder;
            if (isLoadingMore){
                viewHolder.rootView.setVisibility(View.VISIBLE);
            }else {
                viewHolder.rootView.setVisibility(View.GONE);
            }
        }else {
            ContentViewHolder viewHolder = (ContentViewHolder) holder;
            FileInfo item = mListData.get(position);
            // A value of -1 means there is no search match. Otherwise the begin index and the
            // exclusive end index colour part of the name: for "report.txt" with begin 2 and end
            // 5, "por" is coloured.
            if(-1!=item.searchKeyBeginPosition){
                style.clear();
                style.append(item.fileName);
                style.setSpan(mForegroundColorSpan,item.searchKeyBeginPosition,item.searchKeyEndPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                viewHolder.fileNmae.setText(style);
            }else{
                viewHolder.fileNmae.setText(item.fileName);
            }
            // A directory gets a fixed folder icon and its folder and file counts. A file gets its
            // icon from FileIconHelper, a video badge chosen by suffix, and its update time.
            if (item.IsDir) {
                viewHolder.dirOrFileImage.setImageResource(R.mipmap.file_dir);
                viewHolder.fileTimeOrDirSize.setText(String.format(dirOrFileSize,item.dirNumber , item.fileNumber));
            } else {
                mFileIconHelper.setIcon(item, viewHolder.dirOrFileImage);
                if (AppConfig.isVideoForEnd(item.fileSuffix)){
                    viewHolder.mVideoPlay.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.mVideoPlay.setVisibility(View.GONE);
                }
                viewHolder.fileTimeOrDirSize.setText(item.fileUpdateTime);
            }
            // Edit mode swaps the menu button for the checkbox and gives selected rows the solid
            // selection colour. Outside edit mode, every row uses the selector background.
            if (AppConfig.FILELISTISEDIT){
                viewHolder.mRightMenuImage.setVisibility(View.GONE);
                viewHolder.mEditImage.setVisibility(View.VISIBLE);
                viewHolder.mEditImage.setSelected(item.isSelected);
                if (item.isSelected){
                    viewHolder.mRootView.setBackgroundResource(R.color.list_select_bg);
                }else {
                    viewHolder.mRootView.setBackgroundResource(R.drawable.list_select_bg);
                }
            }else {
                viewHolder.mEditImage.setVisibility(View.GONE);
                viewHolder.mRightMenuImage.setVisibility(View.VISIBLE);
                viewHolder.mRootView.setBackgroundResource(R.drawable.list_select_bg);
            }
            viewHolder.mRootView.setSelected(item.isSelected);
            // The listeners are set again on every bind, so each lambda holds the item now shown
            // in this recycled row. The menu popup also receives the list, the title view and this
            // adapter.
            viewHolder.mRightMenuImage.setOnClickListener(v -> {
                mRightMenuPopWindows.showPopwindows(viewHolder.mRightMenuImage,item,mTitleView,mListData,this);
            });
            // The checkbox, the file icon and the left icon area all toggle the same item.
            viewHolder.mEditImage.setOnClickListener(view->{
                setSelectData(item);
            });
            viewHolder.dirOrFileImage.setOnClickListener(view->{
                setSelectData(item);
            });
            viewHolder.mLeftIconView.setOnClickListener(view->{
                setSelectData(item);
            });
            // onClick and onLongClick read this tag back as the row position.
            holder.itemView.setTag(position);
        }

    }

    /**
     * Flips the item's selection and lets TitleView update its selected list. TitleView's return
     * value overwrites the global edit-mode flag. All rows are then redrawn so each picks up any
     * mode change, and the title bar state is refreshed.
     */
    private void setSelectData(FileInfo item){
        item.isSelected = !item.isSelected;
        AppConfig.FILELISTISEDIT = mTitleView.updateSelectList(item,item.isSelected);
        notifyDataSetChanged();
        mTitleView.setStatus();
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row, so even an empty list shows one row.
        return mListData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mListData.size()){
            return FOOT_VIEW_TYPE;
        }
        return NORMAL_TYPE;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null){
            // The position comes from the bind-time tag; the footer view gets no click listener,
            // so it never reaches here.
            mOnItemClickListener.onItemClick(view,(int)view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (mOnItemClickListener != null){
            mOnItemClickListener.onLongClick(view,(int)view.getTag());
        }
        // Returning true consumes the long press, so lifting the finger does not also click.
        return true;
    }


    private static class ContentViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout mRootView;
        private ImageView dirOrFileImage;
        private TextView fileNmae, fileTimeOrDirSize;
        private ImageView mRightMenuImage,mEditImage,mVideoPlay;
        private View mLeftIconView;
        private ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            mLeftIconView = itemView.findViewById(R.id.left_icons);
            mRootView = itemView.findViewById(R.id.root_views);
            dirOrFileImage = itemView.findViewById(R.id.file_or_dir_image);
            fileNmae = itemView.findViewById(R.id.file_names);
            fileTimeOrDirSize = itemView.findViewById(R.id.dir_number_or_file_time);
            mRightMenuImage = itemView.findViewById(R.id.right_menu);
            mEditImage = itemView.findViewById(R.id.edit_image);
            mVideoPlay = itemView.findViewById(R.id.video_play_icons);
        }
    }

    /**
     * The whole inflated view serves as the root that onBindViewHolder toggles between VISIBLE and
     * GONE.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public FootViewHolder(View view) {
            super(view);
            rootView = view;
        }
    }
    /**
     * Both callbacks receive the tapped row's position in mListData.
     */
    public interface  OnItemClickListener{
        void onItemClick(View view,int position);
        void  onLongClick(View view,int position);
    }
}
