/*
 * Abstract base binding for list_item_clear that holds one ClearBean. setData, implemented by the
 * data binding subclass, stores the bean, and getData reads it back. The inflate overloads without
 * a component delegate to deprecated ones with DataBindingUtil's default component, which call
 * inflateInternal. bind wraps a row that is already inflated.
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
import com.zt.garbage.cleanmaster.fragmnets.battery.data.ClearBean;

/**
 * Generated-style binding for list_item_clear: a ClearBean row showing the app icon and title.
 */
public abstract class ListItemClearBinding extends ViewDataBinding {
  /**
   * Null until the first setData call; getData returns it as stored.
   */
  @Bindable
  protected ClearBean mData;

  /**
   * _localFieldCount is the number of observables the subclass watches, passed on unchanged.
   */
  protected ListItemClearBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable ClearBean data);

  @Nullable
  public ClearBean getData() {
    return mData;
  }

  @NonNull
  public static ListItemClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params but the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemClearBinding>inflateInternal(inflater, R.layout.list_item_clear, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the row itself.
    return ViewDataBinding.<ListItemClearBinding>inflateInternal(inflater, R.layout.list_item_clear, null, false, component);
  }

  public static ListItemClearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemClearBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless view is the root of an inflated list_item_clear.
    return (ListItemClearBinding)bind(component, view, R.layout.list_item_clear);
  }
}
