/*
 * Abstract base for the compression-result screen. Its four view fields are handed in by the
 * concrete subclass's constructor. Every static factory resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_compression_success. Passing no
 * component means the default DataBindingComponent is used.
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
 * Generated binding for activity_compression_success, the compression result: the compressed
 * picture, the saved-space text and a share button. The views that carry ids in that layout are
 * exposed as non-null fields.
 */
public abstract class ActivityCompressionSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView scale;

  @NonNull
  public final TextView share;

  @NonNull
  public final ImageView titleBack;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields. It supplies
   * the views in picture, scale, share, titleBack order.
   */
  protected ActivityCompressionSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView picture,
      TextView scale,
      TextView share,
      ImageView titleBack) {
    // Registers the root and the local-field count with ViewDataBinding before the view fields are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
    this.scale = scale;
    this.share = share;
    this.titleBack = titleBack;
  }

  @NonNull
  public static ActivityCompressionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil.getDefaultComponent and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompressionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added under root.
    return ViewDataBinding.<ActivityCompressionSuccessBinding>inflateInternal(inflater, R.layout.activity_compression_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompressionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the result to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompressionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container.
    return ViewDataBinding.<ActivityCompressionSuccessBinding>inflateInternal(inflater, R.layout.activity_compression_success, null, false, component);
  }

  public static ActivityCompressionSuccessBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompressionSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_compression_success.
    return (ActivityCompressionSuccessBinding)bind(component, view, R.layout.activity_compression_success);
  }
}
