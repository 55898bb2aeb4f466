/*
 * Abstract binding for the activity_webview_second layout that exposes two image views, back and
 * close, and a WebView as public final fields. Each static inflate and bind overload ends in a
 * base ViewDataBinding helper, passing this layout id and either a caller-given component or
 * DataBindingUtil's default one. The concrete binding created there sets the fields through the
 * protected constructor.
 */
package com.zt.garbage.cleanmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zt.garbage.cleanmaster.R;

public abstract class ActivityWebviewSecondBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final WebView webView;

  /**
   * The three views are stored once and never reassigned; _localFieldCount is the subclass's
   * number of observable slots.
   */
  protected ActivityWebviewSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView close, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebviewSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewSecondBinding>inflateInternal(inflater, R.layout.activity_webview_second, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached with attachToRoot fixed to false.
    return ViewDataBinding.<ActivityWebviewSecondBinding>inflateInternal(inflater, R.layout.activity_webview_second, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; it resolves the same
   * layout id.
   */
  public static ActivityWebviewSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewSecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWebviewSecondBinding)bind(component, view, R.layout.activity_webview_second);
  }
}
