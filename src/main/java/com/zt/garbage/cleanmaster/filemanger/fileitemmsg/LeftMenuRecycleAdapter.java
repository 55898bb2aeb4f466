/*
 * Feeds a RecyclerView with a left-hand menu built from a list of LeftMenuEntity items, where each
 * entry's indexType picks a title row or a clickable content row. Content rows use the adapter
 * itself as their click listener. Binding stores the row position in the view's tag, and onClick
 * reads that tag back to report the position to an optional OnItemClickListener. On content rows,
 * each entry's isSelect flag sets whether the marker view shows and whether the text is enabled.
 */
package com.zt.garbage.cleanmaster.filemanger.fileitemmsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.R;

import java.util.List;

/**
 * 内容提供器
 */
public class LeftMenuRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    // 定义条目控件如何显示
    public static final int TYPE_TITLE = 0;
    /**
     * These are the values expected in LeftMenuEntity.indexType; onCreateViewHolder inflates any
     * value other than TYPE_TITLE as a content row.
     */
    public static final int TYPE_CONTENT = 1;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list is stored as given, so changes the caller makes to it appear here once the
     * adapter is notified.
     */
    private List<LeftMenuEntity> mMenuListData;
    private OnItemClickListener mOnItemClickListener = null;
    public LeftMenuRecycleAdapter(List<LeftMenuEntity> menuEntities, Context context){

        mMenuListData = menuEntities;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE){
            return new TitleViewHolder(layoutInflater.inflate(R.layout.menu_title_layout,parent,false));
        }
        View view = layoutInflater.inflate(R.layout.menu_content_layout, parent, false);
        // Only content rows get this listener, so title rows never report clicks.
        view.setOnClickListener(this);
        return new ContextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LeftMenuEntity menuEntities = mMenuListData.get(position);
        int viewType = getItemViewType(position);
        if (viewType == TYPE_TITLE){
            TitleViewHolder  titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.mLeftTitleView.setText(menuEntities.menuText);
        }else {
            ContextViewHolder contextViewHolder = (ContextViewHolder) holder;
            contextViewHolder.mLeftTextView.setText(menuEntities.menuText);
            // A selected entry hides the marker view and enables the text, and an unselected entry
            // does the reverse.
            if (menuEntities.isSelect){
                contextViewHolder.mLeftView.setVisibility(View.INVISIBLE);
                contextViewHolder.mLeftTextView.setEnabled(true);
            }else {
                contextViewHolder.mLeftView.setVisibility(View.VISIBLE);
                contextViewHolder.mLeftTextView.setEnabled(false);
            }
        }
        // The tag is set on every bind so that a recycled view reports its current position, not
        // the one it first held.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mMenuListData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mMenuListData.get(position).indexType;
    }



    private static class ContextViewHolder extends RecyclerView.ViewHolder{
        private TextView mLeftTextView;
        private View mLeftView;

        ContextViewHolder(View view){
            super(view);
            mLeftView = view.findViewById(R.id.view);
            mLeftTextView = view.findViewById(R.id.texts);
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null){
            // The position saved at bind time is passed on; with no listener set, clicks are
            // ignored.
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder{
        private TextView mLeftTitleView;

        TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            mLeftTitleView = itemView.findViewById(R.id.textView);
        }
    }


    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

}
