/*
 * Declares the binding type for the item_animaion layout. It exposes the ImageView iv and the
 * TextView progress as final fields and holds one bindable BatteryAnimation in mData. The subclass
 * passes both views into the constructor after mapping them from the layout. The inflate and bind
 * overloads without a component argument fetch the default component and forward to the overloads
 * that call inflateInternal or bind with R.layout.item_animaion.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.fragmnets.battery.data.BatteryAnimation;

public abstract class ItemAnimaionBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor. It is the image view that the implementation loads picUrl
     * into.
     */
    @NonNull
    public final ImageView iv;

    /**
     * The label for the progress value. The implementation sets both its text and its visibility.
     */
    @NonNull
    public final TextView progress;

    @Bindable
    protected BatteryAnimation mData;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The implementation
     * passes 3, one for each ObservableField of the bean.
     */
    protected ItemAnimaionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iv
        , TextView progress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.progress = progress;
    }

    /**
     * The implementation stores the bean, raises its data bit and requests a rebind.
     */
    public abstract void setData(@Nullable BatteryAnimation data);

    @Nullable
    public BatteryAnimation getData() {
        return mData;
    }

    /**
     * With attachToRoot true the new view is added to root. With false, root only supplies the
     * layout params.
     */
    public static ItemAnimaionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAnimaionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemAnimaionBinding>inflateInternal(inflater, R.layout.item_animaion, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the root's layout params are not resolved against a container.
     */
    public static ItemAnimaionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAnimaionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemAnimaionBinding>inflateInternal(inflater, R.layout.item_animaion, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from item_animaion, such as a recycled item.
     */
    public static ItemAnimaionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAnimaionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemAnimaionBinding)bind(bindingComponent, view, R.layout.item_animaion);
    }
}
