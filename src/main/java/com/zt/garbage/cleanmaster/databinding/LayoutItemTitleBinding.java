/*
 * Abstract base binding for layout_item_title with no variables, offering inflate and bind entry
 * points that return the subclass instance data binding creates for this layout. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * ones. Those call ViewDataBinding.inflateInternal or bind with R.layout.layout_item_title, and
 * the result is cast to this type.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.R;

/**
 * Generated-style binding for the shared header layout_item_title. Screens reach its views (back,
 * head_title, cancelAnim) by id, so no field is exposed.
 */
public abstract class LayoutItemTitleBinding extends ViewDataBinding {
  /**
   * LayoutItemTitleBindingImpl passes 0 here because the header observes nothing; the value goes
   * straight to ViewDataBinding.
   */
  protected LayoutItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params but the header is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemTitleBinding>inflateInternal(inflater, R.layout.layout_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent or attachment, so the caller adds the root to a container.
    return ViewDataBinding.<LayoutItemTitleBinding>inflateInternal(inflater, R.layout.layout_item_title, null, false, component);
  }

  public static LayoutItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless view is the root of an inflated layout_item_title.
    return (LayoutItemTitleBinding)bind(component, view, R.layout.layout_item_title);
  }
}
