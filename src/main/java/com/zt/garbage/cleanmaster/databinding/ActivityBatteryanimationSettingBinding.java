/*
 * Abstract base for the battery-animation settings screen. It holds the views the layout exposes
 * and the BatteryAnimation variable, and supplies the static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal, and every bind overload ends in bind, each with
 * R.layout.activity_batteryanimation_setting. The concrete subclass returned from those calls
 * implements setData and the rebinding.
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

/**
 * Generated-style binding for activity_batteryanimation_setting. head is the included header
 * (layout_item_title) kept as a plain View; the BatteryAnimation variable drives the progress text.
 */
public abstract class ActivityBatteryanimationSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView apply;

  @NonNull
  public final View head;

  @NonNull
  public final ImageView iv;

  @Bindable
  protected BatteryAnimation mData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 1,
   * for data.progress.
   */
  protected ActivityBatteryanimationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView apply, View head, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.head = head;
    this.iv = iv;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind instead of updating the
   * views at once.
   */
  public abstract void setData(@Nullable BatteryAnimation data);

  @Nullable
  public BatteryAnimation getData() {
    // Returns the last value passed to setData, or null before any call.
    return mData;
  }

  @NonNull
  public static ActivityBatteryanimationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryanimationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, but the returned binding still
    // wraps the layout's own root view.
    return ViewDataBinding.<ActivityBatteryanimationSettingBinding>inflateInternal(inflater, R.layout.activity_batteryanimation_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatteryanimationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryanimationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root's layout params are not resolved against any
    // container; the caller attaches the view itself.
    return ViewDataBinding.<ActivityBatteryanimationSettingBinding>inflateInternal(inflater, R.layout.activity_batteryanimation_setting, null, false, component);
  }

  public static ActivityBatteryanimationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatteryanimationSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since bind looks up the layout
    // from the given id.
    return (ActivityBatteryanimationSettingBinding)bind(component, view, R.layout.activity_batteryanimation_setting);
  }
}
