/*
 * Binds a list of ChildEntity rows to file-name rows with a tick. The same ChildEntity objects the
 * caller holds are flipped on tap, so the caller reads the ticks back from its own list without a
 * callback.
 */
package com.zt.garbage.cleanmaster.clearui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.clearui.ChildEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * List rows with the file name and a tick; tapping the row or the tick flips ChildEntity.check.
 */
public class ClearFileAdapter extends RecyclerView.Adapter<ClearFileAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so ticks are written into the caller's objects.
     */
    private List<ChildEntity> lists;

    public ClearFileAdapter(List<ChildEntity> lists) {
        // Null becomes an empty list, so getItemCount and onBindViewHolder never see null.
        this.lists = lists != null ? lists : new ArrayList<>();
    }

    public void setData(List<ChildEntity> lists) {
        this.lists = lists != null ? lists : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clear_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChildEntity entity = lists.get(position);
        // Shows only the last path segment: "/sdcard/a/b.amr" is shown as "b.amr".
        holder.name.setText(new File(entity.getPath()).getName());
        // Rebinding a recycled holder resets the tick from the flag, so ticks never leak between
        // rows.
        holder.check.setSelected(entity.isCheck());
        View.OnClickListener flip = v -> {
            // Reads the position at tap time rather than the bound one, so a row that moved still
            // flips its own item.
            ChildEntity item = lists.get(holder.getAdapterPosition());
            item.setCheck(!item.isCheck());
            holder.check.setSelected(item.isCheck());
        };
        // Row and tick share one listener, so either tap toggles the flag once.
        holder.itemView.setOnClickListener(flip);
        holder.check.setOnClickListener(flip);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView check;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.clear_file_name);
            check = itemView.findViewById(R.id.clear_file_check);
        }
    }
}
