/*
 * Typed binding base for activity_apk plus its static factories. The inflate overloads go through
 * ViewDataBinding.inflateInternal with that layout id. bind wraps a root that is already inflated.
 * Every overload without a component argument passes DataBindingUtil's default component. A
 * concrete subclass such as ActivityApkBindingImpl supplies the three views from its bindings
 * array.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.R;

/**
 * Generated binding for activity_apk, the app reset list: a back button, a loading label and the
 * list of apps. The views that carry ids in that layout are exposed as non-null fields.
 */
public abstract class ActivityApkBinding extends ViewDataBinding {
  @NonNull
  public final TextView loading;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView titleBack;

  /**
   * Views arrive in alphabetical order of field name; ActivityApkBindingImpl passes 0 for
   * _localFieldCount because nothing is observed.
   */
  protected ActivityApkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView loading,
      RecyclerView rv,
      ImageView titleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rv = rv;
    this.titleBack = titleBack;
  }

  @NonNull
  public static ActivityApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApkBinding>inflateInternal(inflater, R.layout.activity_apk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // parameters.
    return ViewDataBinding.<ActivityApkBinding>inflateInternal(inflater, R.layout.activity_apk, null, false, component);
  }

  public static ActivityApkBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_apk.
    return (ActivityApkBinding)bind(component, view, R.layout.activity_apk);
  }
}
