/*
 * Abstract data-binding base for activity_system_details that holds one SystemDetails value. A
 * subclass implements setData, and getData reads the value back. The inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which call
 * inflateInternal. bind does the same for a view that is already inflated.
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
import com.zt.garbage.cleanmaster.fragmnets.battery.data.SystemDetails;

/**
 * Generated-style binding for activity_system_details: no view fields, one SystemDetails variable
 * shown by seven text views (see the Impl).
 */
public abstract class ActivitySystemDetailsBinding extends ViewDataBinding {
  /**
   * Null until the first setData call; getData returns it as stored.
   */
  @Bindable
  protected SystemDetails mData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it is passed
   * straight through to ViewDataBinding.
   */
  protected ActivitySystemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable SystemDetails data);

  @Nullable
  public SystemDetails getData() {
    return mData;
  }

  @NonNull
  public static ActivitySystemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. If root is null, no layout params
    // are taken from a parent.
    return ViewDataBinding.<ActivitySystemDetailsBinding>inflateInternal(inflater, R.layout.activity_system_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ActivitySystemDetailsBinding>inflateInternal(inflater, R.layout.activity_system_details, null, false, component);
  }

  public static ActivitySystemDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_system_details.
    return (ActivitySystemDetailsBinding)bind(component, view, R.layout.activity_system_details);
  }
}
