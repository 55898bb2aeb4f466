/*
 * Holds typed references to the nine views of activity_recent_file_clear that carry ids, and
 * provides the static inflate and bind entry points that produce them. Control runs from inflate
 * or bind into ViewDataBinding.inflateInternal or bind with R.layout.activity_recent_file_clear,
 * then to the subclass, which passes the mapped views to the protected constructor. The
 * constructor assigns every field exactly once. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and forward the call, so the deprecated component-taking
 * versions hold the real logic.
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
 * Generated binding for activity_recent_file_clear, one recent-file category; only the section of
 * the shown type is made visible. The views that carry ids in that layout are exposed as non-null
 * fields.
 */
public abstract class ActivityRecentFileClearBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewCheck;

  /**
   * llFile, llImage, llVideo and llVoice are four separate containers. Code that switches between
   * them has to handle each one, because the binding does not group them.
   */
  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvAllSelect;

  /**
   * The parameters are ordered alphabetically by field name, not by their position in the layout.
   * A subclass must pass nine views matching these types in exactly this order.
   */
  protected ActivityRecentFileClearBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewCheck,
      LinearLayout llFile,
      LinearLayout llImage,
      LinearLayout llVideo,
      LinearLayout llVoice,
      RecyclerView recyclerView,
      TextView title,
      ImageView titleBack,
      TextView tvAllSelect) {
    // Passes the binding component, the root and the count of observed fields up to
    // ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCheck = imageViewCheck;
    this.llFile = llFile;
    this.llImage = llImage;
    this.llVideo = llVideo;
    this.llVoice = llVoice;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleBack = titleBack;
    this.tvAllSelect = tvAllSelect;
  }

  @NonNull
  public static ActivityRecentFileClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentFileClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Chooses the layout by its resource id. With attachToRoot false, root is used only to compute
    // the layout parameters of the top view.
    return ViewDataBinding.<ActivityRecentFileClearBinding>inflateInternal(inflater, R.layout.activity_recent_file_clear, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecentFileClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentFileClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent, so its top view has no parent layout parameters until
    // it is added to a container.
    return ViewDataBinding.<ActivityRecentFileClearBinding>inflateInternal(inflater, R.layout.activity_recent_file_clear, null, false, component);
  }

  public static ActivityRecentFileClearBinding bind(@NonNull View view) {
    // Succeeds only for a view inflated from activity_recent_file_clear, because the mapping is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecentFileClearBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_recent_file_clear.
    return (ActivityRecentFileClearBinding)bind(component, view, R.layout.activity_recent_file_clear);
  }
}
