/*
 * Gives typed access to the two views of activity_recent_file that carry ids, a RecyclerView and a
 * back ImageView, and provides static inflate and bind entry points for that layout. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). All inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.activity_recent_file, which creates the matching
 * subclass, and that subclass fills the fields through the protected constructor.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.R;

/**
 * Generated binding for activity_recent_file, the recent files list. The views that carry ids in
 * that layout are exposed as non-null fields.
 */
public abstract class ActivityRecentFileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView titleBack;

  /**
   * The arguments come from a subclass in field order: first rv, then titleBack. Both fields are
   * final, so they are fixed for the life of the binding.
   */
  protected ActivityRecentFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv,
      ImageView titleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.titleBack = titleBack;
  }

  @NonNull
  public static ActivityRecentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component, so both paths
    // inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecentFileBinding>inflateInternal(inflater, R.layout.activity_recent_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the top view without parent layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<ActivityRecentFileBinding>inflateInternal(inflater, R.layout.activity_recent_file, null, false, component);
  }

  public static ActivityRecentFileBinding bind(@NonNull View view) {
    // The view passed in must be the root of an activity_recent_file tree, or the lookup does not
    // yield this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecentFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_recent_file.
    return (ActivityRecentFileBinding)bind(component, view, R.layout.activity_recent_file);
  }
}
