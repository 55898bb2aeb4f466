/*
 * Binds ChildEntity paths to grid cells that hold a Glide thumbnail and a tick. The tick and the
 * cell react to separate taps. The tick flips the shared ChildEntity in the caller's list, while a
 * tap on the cell is passed to the listener with the current adapter position.
 */
package com.zt.garbage.cleanmaster.clearui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.clearui.ChildEntity;
import com.zt.garbage.cleanmaster.clearui.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells with the thumbnail of each path and a tick; the tick flips ChildEntity.check, a tap
 * on the cell goes to the OnItemClickListener.
 */
public class ClearImageAdapter extends RecyclerView.Adapter<ClearImageAdapter.ViewHolder> {

    private List<ChildEntity> lists;
    /**
     * May stay null, in which case cell taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public ClearImageAdapter(List<ChildEntity> lists) {
        // Null becomes an empty list; a given list is kept by reference, so tick changes show in
        // the caller's objects.
        this.lists = lists != null ? lists : new ArrayList<>();
    }

    public void setData(List<ChildEntity> lists) {
        this.lists = lists != null ? lists : new ArrayList<>();
        // Redraws every cell after the list is replaced.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clear_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChildEntity entity = lists.get(position);
        // Loading into the view replaces any earlier request for this recycled cell; centerCrop
        // fills the square cell.
        Glide.with(holder.image).load(new File(entity.getPath())).centerCrop().into(holder.image);
        holder.check.setSelected(entity.isCheck());
        // Only toggles the flag and the tick's drawn state; the item listener is not called.
        holder.check.setOnClickListener(v -> {
            ChildEntity item = lists.get(holder.getAdapterPosition());
            item.setCheck(!item.isCheck());
            holder.check.setSelected(item.isCheck());
        });
        // Passes the position at tap time, so a moved cell reports where it is now.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView check;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.clear_cell_image);
            check = itemView.findViewById(R.id.clear_cell_check);
        }
    }
}
