/*
 * Declares the binding type for the item_picture_compression layout. It exposes the TextView size
 * and the ImageView thumbnail as final fields and holds one bindable Item in mData. The inflate
 * and bind overloads without a component argument fetch the default component and forward to the
 * overloads that call inflateInternal or bind with R.layout.item_picture_compression. The subclass
 * implements setData and must store the Item in mData for getData to return it.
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
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.Item;

public abstract class ItemPictureCompressionBinding extends ViewDataBinding {

    /**
     * Found by its id, not bound to any expression, so code outside this binding sets its text.
     */
    @NonNull
    public final TextView size;

    /**
     * The image that the implementation fills from the Item's uri.
     */
    @NonNull
    public final ImageView thumbnail;

    @Bindable
    protected Item mData;

    /**
     * The order is size, then thumbnail. The implementation passes slot 2 first and slot 1 second
     * to match.
     */
    protected ItemPictureCompressionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView size
        , ImageView thumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.size = size;
        this.thumbnail = thumbnail;
    }

    /**
     * The implementation stores the Item, raises bit 0x1 and requests a rebind.
     */
    public abstract void setData(@Nullable Item data);

    @Nullable
    public Item getData() {
        return mData;
    }

    /**
     * With attachToRoot true the view is added to root. With false, root only supplies the layout
     * params.
     */
    public static ItemPictureCompressionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPictureCompressionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemPictureCompressionBinding>inflateInternal(inflater, R.layout.item_picture_compression, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the root's layout params are not resolved.
     */
    public static ItemPictureCompressionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPictureCompressionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemPictureCompressionBinding>inflateInternal(inflater, R.layout.item_picture_compression, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from item_picture_compression.
     */
    public static ItemPictureCompressionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPictureCompressionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemPictureCompressionBinding)bind(bindingComponent, view, R.layout.item_picture_compression);
    }
}
