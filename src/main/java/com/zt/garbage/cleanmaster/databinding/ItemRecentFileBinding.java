/*
 * Declares the binding type for the item_recent_file layout. It exposes a nested RecyclerView,
 * rvItem, and holds one bindable RecentFileBean in mData. The inflate and bind overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the overloads that
 * call inflateInternal or bind with R.layout.item_recent_file. A subclass implements setData and
 * must store the bean in mData so that getData returns it.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileBean;

public abstract class ItemRecentFileBinding extends ViewDataBinding {

    /**
     * A list inside the item, set once in the constructor. Its adapter is not assigned by this
     * type.
     */
    @NonNull
    public final RecyclerView rvItem;

    @Bindable
    protected RecentFileBean mData;

    /**
     * The subclass passes the RecyclerView that it maps from the inflated layout.
     */
    protected ItemRecentFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvItem = rvItem;
    }

    /**
     * The subclass decides which views refresh when the bean changes.
     */
    public abstract void setData(@Nullable RecentFileBean data);

    @Nullable
    public RecentFileBean getData() {
        return mData;
    }

    /**
     * With attachToRoot true the view is added to root. With false, root only supplies the layout
     * params.
     */
    public static ItemRecentFileBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecentFileBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The component is typed as Object and passed through unchanged.
        return ViewDataBinding.<ItemRecentFileBinding>inflateInternal(inflater, R.layout.item_recent_file, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the root's layout params are not resolved against a container.
     */
    public static ItemRecentFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemRecentFileBinding>inflateInternal(inflater, R.layout.item_recent_file, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from item_recent_file, such as a recycled list item.
     */
    public static ItemRecentFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecentFileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemRecentFileBinding)bind(bindingComponent, view, R.layout.item_recent_file);
    }
}
