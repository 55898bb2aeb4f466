/*
 * Exposes the views of the activity_prepare_compression layout that carry ids as final fields, and
 * offers static inflate and bind entry points that create that layout or attach to an existing
 * copy of it. Every entry point ends in a ViewDataBinding helper called with
 * R.layout.activity_prepare_compression. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate. A concrete subclass finds the views and
 * hands them to the protected constructor, which stores each one once, so callers read them
 * straight from the fields after inflation without looking them up again.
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
 * Generated binding for activity_prepare_compression, the compression preview: the picture, the
 * expected ratio and the two compress buttons. The views that carry ids in that layout are exposed
 * as non-null fields.
 */
public abstract class ActivityPrepareCompressionBinding extends ViewDataBinding {
  @NonNull
  public final TextView delSource;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView saveSource;

  @NonNull
  public final TextView scale;

  @NonNull
  public final ImageView titleBack;

  /**
   * Only a subclass calls this, passing the views it matched by id in this exact order.
   * _localFieldCount is the number of observable fields the binding watches, and
   * ActivityPrepareCompressionBindingImpl passes 0.
   */
  protected ActivityPrepareCompressionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView delSource,
      ImageView picture,
      TextView saveSource,
      TextView scale,
      ImageView titleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delSource = delSource;
    this.picture = picture;
    this.saveSource = saveSource;
    this.scale = scale;
    this.titleBack = titleBack;
  }

  @NonNull
  public static ActivityPrepareCompressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
    // supplies the layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrepareCompressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrepareCompressionBinding>inflateInternal(inflater, R.layout.activity_prepare_compression, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrepareCompressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrepareCompressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the top view gets no layout parameters from
    // a parent until the caller adds it somewhere.
    return ViewDataBinding.<ActivityPrepareCompressionBinding>inflateInternal(inflater, R.layout.activity_prepare_compression, null, false, component);
  }

  public static ActivityPrepareCompressionBinding bind(@NonNull View view) {
    // Works only on a view whose tree was inflated from this layout, because the mapping is chosen
    // by the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrepareCompressionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_prepare_compression.
    return (ActivityPrepareCompressionBinding)bind(component, view, R.layout.activity_prepare_compression);
  }
}
