/*
 * Exposes the three text views of the message row layout and gives two ways to get a binding for
 * it: inflate builds a new row from R.layout.rcy_message, and bind wraps a row view that already
 * exists. Each overload without a component passes DataBindingUtil's default component to its
 * deprecated twin, and the twin does the work through ViewDataBinding.
 */
package mtbj.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mtbj.app.R;

/**
 * Base binding for R.layout.rcy_message: a message row: title, date and text.
 */
public abstract class RcyMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes in the views it found in the layout; _localFieldCount is how many
   * observable fields the binding watches.
   */
  protected RcyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RcyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is false,
    // root only supplies layout params and the caller must add the view itself.
    return ViewDataBinding.<RcyMessageBinding>inflateInternal(inflater, R.layout.rcy_message, root, attachToRoot, component);
  }

  @NonNull
  public static RcyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated root gets no layout params from a parent.
    return ViewDataBinding.<RcyMessageBinding>inflateInternal(inflater, R.layout.rcy_message, null, false, component);
  }

  public static RcyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an rcy_message layout, because bind looks the
    // binding up by that layout id.
    return (RcyMessageBinding)bind(component, view, R.layout.rcy_message);
  }
}
