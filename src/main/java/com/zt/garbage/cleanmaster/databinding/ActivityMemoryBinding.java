/*
 * Abstract base for the memory screen, holding the iv image and tv text that the concrete subclass
 * passes in. All inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.activity_memory. All bind overloads reach bind with the same id.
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
 * Generated binding for activity_memory, the memory boost: the sliding image and the freed-memory
 * text, which starts invisible. The views that carry ids in that layout are exposed as non-null
 * fields.
 */
public abstract class ActivityMemoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  /**
   * A local field count of 0 is passed by the subclass, since nothing in this layout is observed.
   */
  protected ActivityMemoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv,
      TextView tv) {
    // The base must be set up with the root before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv = tv;
  }

  @NonNull
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root, yet the binding still wraps the layout's
    // own root.
    return ViewDataBinding.<ActivityMemoryBinding>inflateInternal(inflater, R.layout.activity_memory, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must add the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root's layout params unresolved against any container.
    return ViewDataBinding.<ActivityMemoryBinding>inflateInternal(inflater, R.layout.activity_memory, null, false, component);
  }

  public static ActivityMemoryBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_memory instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_memory.
    return (ActivityMemoryBinding)bind(component, view, R.layout.activity_memory);
  }
}
