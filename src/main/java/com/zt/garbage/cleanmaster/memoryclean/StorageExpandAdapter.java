/*
 * Feeds an ExpandableListView from the list of scan rows. Group positions index that list, and
 * child positions index the chosen group's file list. The list is held by reference, not copied,
 * so rows the scan adds or changes appear once the list view refreshes. A recycled view is reused
 * when one is offered; otherwise the group or child layout is inflated.
 */
package com.zt.garbage.cleanmaster.memoryclean;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.phonecleanabout.ScannerBaseFileInfo;

import java.util.List;

/**
 * Junk categories as groups (icon, title, size, tick, progress) and their files as children.
 */
public class StorageExpandAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    /**
     * Every element must be a JunkType; any other MultiItemEntity would fail the casts in children
     * and getGroupView.
     */
    private final List<MultiItemEntity> mList;

    public StorageExpandAdapter(Context context, List<MultiItemEntity> list) {
        mContext = context;
        mList = list;
    }

    private List<ScannerBaseFileInfo> children(int groupPosition) {
        return ((JunkType) mList.get(groupPosition)).getChildren();
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds returns false, so the list view does not rely on
        // them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Every field below is set on each call, so a reused view shows nothing left over from the
        // row it showed before.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_junk_group, parent, false);
        JunkType junkType = (JunkType) mList.get(groupPosition);
        ((ImageView) view.findViewById(R.id.junk_group_icon)).setImageResource(junkType.getIconResourceId());
        ((TextView) view.findViewById(R.id.junk_group_title)).setText(junkType.getTitle());
        ((TextView) view.findViewById(R.id.junk_group_size)).setText(junkType.getTotalSize());
        ((CheckBox) view.findViewById(R.id.junk_group_check)).setChecked(junkType.isCheck());
        ((ProgressBar) view.findViewById(R.id.junk_group_progress))
                .setVisibility(junkType.isProgressVisible() ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_junk_child, parent, false);
        ScannerBaseFileInfo info = children(groupPosition).get(childPosition);
        ((TextView) view.findViewById(R.id.junk_child_name)).setText(info.getFileName());
        ((TextView) view.findViewById(R.id.junk_child_size)).setText(Formatter.formatFileSize(mContext, info.getOneFileSize()));
        ((CheckBox) view.findViewById(R.id.junk_child_check)).setChecked(info.getMIsCheck());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable, so the list view does not treat them as clickable items.
        return false;
    }
}
