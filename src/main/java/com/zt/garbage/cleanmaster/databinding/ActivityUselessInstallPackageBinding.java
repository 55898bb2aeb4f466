/*
 * Abstract binding for the activity_useless_install_package layout that exposes its loading text
 * view, its RecyclerView and its back image view as public final fields. Each static inflate and
 * bind overload ends in a base ViewDataBinding helper, passing this layout id and either a
 * caller-given component or DataBindingUtil's default one. The concrete binding created there
 * fills the fields through the protected constructor.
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

public abstract class ActivityUselessInstallPackageBinding extends ViewDataBinding {
  @NonNull
  public final TextView loading;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView titleBack;

  /**
   * The fields are set once here and never reassigned; _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected ActivityUselessInstallPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView loading, RecyclerView rv, ImageView titleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rv = rv;
    this.titleBack = titleBack;
  }

  @NonNull
  public static ActivityUselessInstallPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so both overloads build the same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUselessInstallPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUselessInstallPackageBinding>inflateInternal(inflater, R.layout.activity_useless_install_package, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUselessInstallPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUselessInstallPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, attachToRoot is fixed to false and the inflated layout stays detached.
    return ViewDataBinding.<ActivityUselessInstallPackageBinding>inflateInternal(inflater, R.layout.activity_useless_install_package, null, false, component);
  }

  /**
   * bind wraps a view that is already inflated, using the same layout id as inflate.
   */
  public static ActivityUselessInstallPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUselessInstallPackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUselessInstallPackageBinding)bind(component, view, R.layout.activity_useless_install_package);
  }
}
