/*
 * Abstract binding for the common_rv layout that exposes a single RecyclerView as the public final
 * field rv. Each static inflate and bind overload ends in a base ViewDataBinding helper with this
 * layout id and either a caller-given component or DataBindingUtil's default one. The concrete
 * binding created there sets rv through the protected constructor.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.R;

public abstract class CommonRvBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected CommonRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    // rv is assigned once here and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static CommonRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonRvBinding>inflateInternal(inflater, R.layout.common_rv, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot fixed to false, so the caller must attach
    // the view.
    return ViewDataBinding.<CommonRvBinding>inflateInternal(inflater, R.layout.common_rv, null, false, component);
  }

  /**
   * Wraps an already inflated common_rv view instead of creating one.
   */
  public static CommonRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRvBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonRvBinding)bind(component, view, R.layout.common_rv);
  }
}
