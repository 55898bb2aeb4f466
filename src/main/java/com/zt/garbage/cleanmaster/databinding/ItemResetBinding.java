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
import com.zt.garbage.cleanmaster.applistabout.AppListEntity;

/**
 * Base binding for item_reset, one installed app in the reset list. It exposes one AppListEntity
 * variable named data.
 */
public abstract class ItemResetBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setData, possibly null, and getData returns it as is.
     */
    @Bindable
    protected AppListEntity mData;

    /**
     * _localFieldCount counts the observable fields the subclass watches; ItemResetBindingImpl
     * passes 0.
     */
    protected ItemResetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the bean and schedules a rebind. A null bean clears the icon and
     * leaves both texts at null.
     */
    public abstract void setData(@Nullable AppListEntity data);

    @Nullable
    public AppListEntity getData() {
        return mData;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
     * params.
     */
    public static ItemResetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemResetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id ties this class to item_reset, and inflateInternal resolves the concrete
        // binding class for it.
        return ViewDataBinding.<ItemResetBinding>inflateInternal(inflater, R.layout.item_reset, root, attachToRoot, bindingComponent);
    }

    public static ItemResetBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached, so the caller must add its root to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent here, so the layout params come only from the layout file itself.
        return ViewDataBinding.<ItemResetBinding>inflateInternal(inflater, R.layout.item_reset, null, false, bindingComponent);
    }

    public static ItemResetBinding bind(@NonNull View view) {
        // This binds a view hierarchy already inflated from item_reset rather than inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemResetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if view is the root of an inflated item_reset.
        return (ItemResetBinding)bind(bindingComponent, view, R.layout.item_reset);
    }
}
