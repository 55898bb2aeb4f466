/*
 * Abstract binding for the fragment_advanced_features layout that exposes a settings image view
 * and three RecyclerViews, for manager, optimization and recommend lists, as public final fields.
 * Each static inflate and bind overload ends in a base ViewDataBinding helper, passing this layout
 * id and either a caller-given component or DataBindingUtil's default one. The concrete binding
 * created there sets the fields through the protected constructor, which forwards the root view
 * and the observable slot count to the base class.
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

public abstract class FragmentAdvancedFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RecyclerView rvManager;

  @NonNull
  public final RecyclerView rvOptimization;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * The four views are stored once in parameter order and never reassigned.
   */
  protected FragmentAdvancedFeaturesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSetting, RecyclerView rvManager, RecyclerView rvOptimization,
      RecyclerView rvRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSetting = ivSetting;
    this.rvManager = rvManager;
    this.rvOptimization = rvOptimization;
    this.rvRecommend = rvRecommend;
  }

  @NonNull
  public static FragmentAdvancedFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so both overloads build the same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so the caller decides whether the
    // fragment layout joins the parent.
    return ViewDataBinding.<FragmentAdvancedFeaturesBinding>inflateInternal(inflater, R.layout.fragment_advanced_features, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvancedFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached because attachToRoot is fixed to false.
    return ViewDataBinding.<FragmentAdvancedFeaturesBinding>inflateInternal(inflater, R.layout.fragment_advanced_features, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentAdvancedFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvancedFeaturesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAdvancedFeaturesBinding)bind(component, view, R.layout.fragment_advanced_features);
  }
}
