/*
 * Typed binding base for activity_battery_main. It exposes seven views as fields, holds the
 * SystemDetails variable in mData, and leaves setData to a concrete subclass. The inflate and bind
 * factories mirror those of the other bindings: they pass this layout's id to ViewDataBinding and
 * DataBindingUtil's default component when none is given. Views come in through the constructor in
 * alphabetical order of field name, so a caller must keep that order when passing them.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.zt.garbage.cleanmaster.widget.CircleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.fragmnets.battery.data.SystemDetails;

/**
 * Generated-style binding for activity_battery_main: the hub buttons, the ring with its score text,
 * and a SystemDetails variable whose curBattery is shown as text.
 */
public abstract class ActivityBatteryMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView analysis;

  @NonNull
  public final TextView animation;

  @NonNull
  public final CircleBar circleBar;

  @NonNull
  public final TextView cleaning;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView titleBack;

  @Bindable
  protected SystemDetails mData;

  /**
   * The parameter order is alphabetical by field name, and the subclass must pass its views in
   * that order or the fields get the wrong views.
   */
  protected ActivityBatteryMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView analysis, TextView animation, CircleBar circleBar, TextView cleaning, TextView details, TextView score, ImageView titleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysis = analysis;
    this.animation = animation;
    this.circleBar = circleBar;
    this.cleaning = cleaning;
    this.details = details;
    this.score = score;
    this.titleBack = titleBack;
  }

  /**
   * Abstract: the concrete binding decides how a new value reaches the views.
   */
  public abstract void setData(@Nullable SystemDetails data);

  @Nullable
  public SystemDetails getData() {
    // Returns whatever mData holds, which is null before any value is stored.
    return mData;
  }

  @NonNull
  public static ActivityBatteryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to inflate and which binding to build for
    // it.
    return ViewDataBinding.<ActivityBatteryMainBinding>inflateInternal(inflater, R.layout.activity_battery_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatteryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is left unattached.
    return ViewDataBinding.<ActivityBatteryMainBinding>inflateInternal(inflater, R.layout.activity_battery_main, null, false, component);
  }

  public static ActivityBatteryMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatteryMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper pick the binding class for this root view.
    return (ActivityBatteryMainBinding)bind(component, view, R.layout.activity_battery_main);
  }
}
