package com.zt.garbage.cleanmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileItemBean;

/**
 * Base binding for item_recent_file_item, one file inside a recent-file row. It exposes one
 * RecentFileItemBean variable named data.
 */
public abstract class ItemRecentFileItemBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setData, possibly null, and getData returns it unchanged.
     */
    @Bindable
    protected RecentFileItemBean mData;

    /**
     * _localFieldCount counts the observable fields the subclass watches; the implementation
     * passes 0.
     */
    protected ItemRecentFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the bean and schedules a rebind. The icon is chosen from the
     * bean's file type, so the bean should not be null when bindings run.
     */
    public abstract void setData(@Nullable RecentFileItemBean data);

    @Nullable
    public RecentFileItemBean getData() {
        return mData;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
     * params.
     */
    public static ItemRecentFileItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecentFileItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id ties this class to item_recent_file_item, and inflateInternal resolves the
        // concrete binding class for it.
        return ViewDataBinding.<ItemRecentFileItemBinding>inflateInternal(inflater, R.layout.item_recent_file_item, root, attachToRoot, bindingComponent);
    }

    public static ItemRecentFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached from any parent, so the caller adds the root view to a container
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecentFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent here, so the layout params come only from the layout file itself.
        return ViewDataBinding.<ItemRecentFileItemBinding>inflateInternal(inflater, R.layout.item_recent_file_item, null, false, bindingComponent);
    }

    public static ItemRecentFileItemBinding bind(@NonNull View view) {
        // This binds a view hierarchy already inflated from the layout instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecentFileItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if view is the root of an inflated item_recent_file_item.
        return (ItemRecentFileItemBinding)bind(bindingComponent, view, R.layout.item_recent_file_item);
    }
}
