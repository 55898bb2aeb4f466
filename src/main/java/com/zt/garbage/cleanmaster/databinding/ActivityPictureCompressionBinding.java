/*
 * Abstract base for the picture-compression screen: rv holds the grid, and titleBack and toAlbum
 * are its controls. The concrete subclass passes all three into the constructor. Every inflate and
 * bind overload resolves to R.layout.activity_picture_compression, using the default component
 * unless one is given.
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
 * Generated binding for activity_picture_compression, the picture compression grid with the button
 * that opens the album list. The views that carry ids in that layout are exposed as non-null
 * fields.
 */
public abstract class ActivityPictureCompressionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView toAlbum;

  /**
   * The subclass passes 0 here because no fields are observed. It hands over rv, titleBack and
   * toAlbum in that order.
   */
  protected ActivityPictureCompressionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv,
      ImageView titleBack,
      TextView toAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.titleBack = titleBack;
    this.toAlbum = toAlbum;
  }

  @NonNull
  public static ActivityPictureCompressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent, which is null unless an app-wide component was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureCompressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added under root.
    return ViewDataBinding.<ActivityPictureCompressionBinding>inflateInternal(inflater, R.layout.activity_picture_compression, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureCompressionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureCompressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root's layout params are not resolved against a container.
    return ViewDataBinding.<ActivityPictureCompressionBinding>inflateInternal(inflater, R.layout.activity_picture_compression, null, false, component);
  }

  public static ActivityPictureCompressionBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureCompressionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_picture_compression.
    return (ActivityPictureCompressionBinding)bind(component, view, R.layout.activity_picture_compression);
  }
}
