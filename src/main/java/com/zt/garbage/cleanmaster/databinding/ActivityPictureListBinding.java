/*
 * Abstract base for the album picker, holding rv, selectedAlbum, titleBack and the toolbar row.
 * The concrete subclass passes all four views into the constructor. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_picture_list, and each bind overload
 * reaches bind with that id; the default component is used when none is given.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zt.garbage.cleanmaster.R;

/**
 * Generated binding for activity_picture_list, the album picker: the toolbar anchors the album
 * popup, selectedAlbum shows the chosen album. The views that carry ids in that layout are exposed
 * as non-null fields.
 */
public abstract class ActivityPictureListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView selectedAlbum;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * The count is 0 when no fields are observed; the views arrive in rv, selectedAlbum, titleBack,
   * toolbar order.
   */
  protected ActivityPictureListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv,
      TextView selectedAlbum,
      ImageView titleBack,
      LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.selectedAlbum = selectedAlbum;
    this.titleBack = titleBack;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout joins root, but the binding still wraps its own
    // root view.
    return ViewDataBinding.<ActivityPictureListBinding>inflateInternal(inflater, R.layout.activity_picture_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root's layout params unresolved against any container.
    return ViewDataBinding.<ActivityPictureListBinding>inflateInternal(inflater, R.layout.activity_picture_list, null, false, component);
  }

  public static ActivityPictureListBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_picture_list.
    return (ActivityPictureListBinding)bind(component, view, R.layout.activity_picture_list);
  }
}
