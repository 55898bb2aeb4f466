/*
 * Declares the binding type for the item_advanced_feature layout, which holds one bindable
 * AdvancedFeatureBean in mData and offers static factories. The inflate and bind overloads without
 * a component argument fetch DataBindingUtil's default component and forward to the overload that
 * takes one. Those overloads call inflateInternal or bind with R.layout.item_advanced_feature. A
 * subclass must implement setData and store the bean in mData so that getData returns it.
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

import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.AdvancedFeatureBean;

public abstract class ItemAdvancedFeatureBinding extends ViewDataBinding {

    @Bindable
    protected AdvancedFeatureBean mData;

    protected ItemAdvancedFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation also flags the binding dirty and requests a rebind, so the views refresh
     * later and not inside this call.
     */
    public abstract void setData(@Nullable AdvancedFeatureBean data);

    @Nullable
    public AdvancedFeatureBean getData() {
        return mData;
    }

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * the layout params.
     */
    public static ItemAdvancedFeatureBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdvancedFeatureBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The component is typed as Object and passed through unchanged.
        return ViewDataBinding.<ItemAdvancedFeatureBinding>inflateInternal(inflater, R.layout.item_advanced_feature, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the item's root layout params are not resolved against a container.
     */
    public static ItemAdvancedFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdvancedFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemAdvancedFeatureBinding>inflateInternal(inflater, R.layout.item_advanced_feature, null, false, bindingComponent);
    }

    /**
     * Use this for a view already inflated from item_advanced_feature, such as a recycled list
     * item.
     */
    public static ItemAdvancedFeatureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdvancedFeatureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemAdvancedFeatureBinding)bind(bindingComponent, view, R.layout.item_advanced_feature);
    }
}
