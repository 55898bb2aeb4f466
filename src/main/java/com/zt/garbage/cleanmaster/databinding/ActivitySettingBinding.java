/*
 * Exposes the five views of activity_setting that carry ids, four TextViews and a back ImageView,
 * as final fields, and provides static inflate and bind entry points for that layout. A call flows
 * from inflate or bind into a ViewDataBinding helper with R.layout.activity_setting. The helper
 * creates the concrete subclass, which passes the mapped views to the protected constructor for a
 * one-time assignment. The overloads without a component add DataBindingUtil.getDefaultComponent()
 * and forward the call.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.R;

/**
 * Generated binding for activity_setting, the settings list: share, contact us, privacy terms and
 * video entries. The views that carry ids in that layout are exposed as non-null fields.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * The field names lxwom, shearapp, spyles and ystkuan are taken from the view ids in the layout.
   * Renaming an id in the layout renames the matching field.
   */
  @NonNull
  public final TextView lxwom;

  @NonNull
  public final TextView shearapp;

  @NonNull
  public final TextView spyles;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView ystkuan;

  /**
   * A subclass must supply the views in this parameter order: lxwom, shearapp, spyles, titleBack,
   * ystkuan. This is alphabetical order, not layout order.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView lxwom,
      TextView shearapp,
      TextView spyles,
      ImageView titleBack,
      TextView ystkuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lxwom = lxwom;
    this.shearapp = shearapp;
    this.spyles = spyles;
    this.titleBack = titleBack;
    this.ystkuan = ystkuan;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated four-argument overload, which
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose top view has no parent
    // layout parameters.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // The view must be the root of an activity_setting tree. For any other view, the lookup does
    // not produce this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
