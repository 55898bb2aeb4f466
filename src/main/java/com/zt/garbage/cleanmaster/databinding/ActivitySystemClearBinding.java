/*
 * Exposes the fifteen views of activity_system_clear that carry ids as final fields. Besides
 * platform views and a RecyclerView, these include the package's own CircleBar and WaterView
 * widgets. Static inflate overloads create the layout, and bind overloads attach to an existing
 * tree, all through ViewDataBinding helpers keyed by R.layout.activity_system_clear. The overloads
 * without a component add DataBindingUtil.getDefaultComponent() and forward the call. A concrete
 * subclass matches the views by id and passes them to the protected constructor, which sets each
 * field once.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zt.garbage.cleanmaster.widget.CircleBar;
import com.zt.garbage.cleanmaster.widget.WaterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.R;

/**
 * Generated-style binding for activity_system_clear. It exposes the views that carry ids; the layout
 * has no variables.
 */
public abstract class ActivitySystemClearBinding extends ViewDataBinding {
  /**
   * Typed as the package's CircleBar class rather than a platform view, so the view with this id
   * in the layout must be of that class.
   */
  @NonNull
  public final CircleBar circleBar;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivGPS;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final LinearLayout lltext;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvBluetoothDisplay;

  @NonNull
  public final TextView tvGPS;

  @NonNull
  public final TextView tvGPSDisplay;

  /**
   * Likewise typed as the package's WaterView widget class, so the view with this id in the layout
   * must be of that class.
   */
  @NonNull
  public final WaterView waterView;

  /**
   * Takes all fifteen views in alphabetical order of field name: circleBar first and waterView
   * last. A subclass must match this order and these types exactly, because the order is checked
   * only by type.
   */
  protected ActivitySystemClearBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleBar circleBar, ImageView ivBluetooth, ImageView ivGPS, LinearLayout llSuccess, LinearLayout lltext, RecyclerView rv, TextView score, TextView start, TextView tv1, TextView tv2, TextView tvBluetooth, TextView tvBluetoothDisplay, TextView tvGPS, TextView tvGPSDisplay, WaterView waterView) {
    // Registers the component, the root and the observed-field count with ViewDataBinding before
    // the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleBar = circleBar;
    this.ivBluetooth = ivBluetooth;
    this.ivGPS = ivGPS;
    this.llSuccess = llSuccess;
    this.lltext = lltext;
    this.rv = rv;
    this.score = score;
    this.start = start;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBluetooth = tvBluetooth;
    this.tvBluetoothDisplay = tvBluetoothDisplay;
    this.tvGPS = tvGPS;
    this.tvGPSDisplay = tvGPSDisplay;
    this.waterView = waterView;
  }

  @NonNull
  public static ActivitySystemClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new tree is added to root. If it is false, root only shapes the
    // top view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemClearBinding>inflateInternal(inflater, R.layout.activity_system_clear, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned tree is detached and its top view has no parent
    // layout parameters.
    return ViewDataBinding.<ActivitySystemClearBinding>inflateInternal(inflater, R.layout.activity_system_clear, null, false, component);
  }

  public static ActivitySystemClearBinding bind(@NonNull View view) {
    // Uses the default component and forwards the call to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemClearBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_system_clear tree. The cast relies on the lookup
    // for this layout id returning this binding type.
    return (ActivitySystemClearBinding)bind(component, view, R.layout.activity_system_clear);
  }
}
