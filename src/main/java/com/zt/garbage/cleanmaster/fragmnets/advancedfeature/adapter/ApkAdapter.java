/*
 * RecyclerView adapter listing APK entries with icon, name, version, size and installed state. A
 * single OnItemClickListener receives both row taps and taps on the delete area. Each tap carries
 * the adapter position stored in the tapped view's tag. The list is held by reference, replaced
 * through setData, and emptied rather than nulled when null is given.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.clearui.OnItemClickListener;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.ApkBean;

import java.util.ArrayList;
import java.util.List;

public class ApkAdapter extends RecyclerView.Adapter<ApkAdapter.ViewHolder> implements View.OnClickListener {

    private List<ApkBean> lists;

    /**
     * Returns the held list itself, so callers can remove entries before calling del.
     */
    public List<ApkBean> getLists() {
        return lists;
    }

    public ApkAdapter(List<ApkBean> lists) {
        if (lists != null) {
            this.lists = lists;
        } else {
            this.lists = new ArrayList<>();
        }
    }

    /**
     * Only notifies: the caller must have removed the entry from the list first. The full-range
     * change rebinds every row, so the position tags match the shifted indices.
     */
    public void del(int position) {
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, lists.size());
    }

    public void setData(List<ApkBean> lists) {
        if (lists != null) {
            this.lists = lists;
        } else {
            this.lists = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag is the position set in onBindViewHolder. The row and ivDel both use this
            // handler, so the listener must tell them apart by view.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk, parent, false);
        rootView.setOnClickListener(this);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.icon.setImageDrawable(lists.get(position).apk_icon);
        holder.name.setText(lists.get(position).name);
        holder.versionName.setText(lists.get(position).getVersionName());
        holder.size.setText(lists.get(position).getSize());
        // Any state other than ApkBean.NOT_INSTALLED is shown as installed.
        holder.installed.setText(lists.get(position).getInstalled() == ApkBean.NOT_INSTALLED ? "未安装" : "已安装");

        holder.ivDel.setOnClickListener(this);
        // Refreshed on every bind, because recycled holders would otherwise keep an old position.
        holder.ivDel.setTag(position);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name, versionName, size, installed;
        LinearLayout ivDel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            versionName = itemView.findViewById(R.id.version);
            size = itemView.findViewById(R.id.size);
            installed = itemView.findViewById(R.id.packageName);
            ivDel = itemView.findViewById(R.id.ivDel);
        }
    }
}
