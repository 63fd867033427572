/*
 * Gives typed access to the two views of layout_toobar and the static factories for it; the
 * phone-update bindings hold it as their toobar field. All inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's id, and both bind overloads end in
 * ViewDataBinding.bind. The short forms add DataBindingUtil.getDefaultComponent().
 */
package mtbj.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mtbj.app.R;

/**
 * Base binding for R.layout.layout_toobar: the back button and the title.
 */
public abstract class LayoutToobarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by the subclass with a local field count of 0 and the two views from slots 1 and 2.
   */
  protected LayoutToobarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutToobarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToobarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation starts here when this layout is used on its own rather than through an include.
    return ViewDataBinding.<LayoutToobarBinding>inflateInternal(inflater, R.layout.layout_toobar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToobarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToobarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToobarBinding>inflateInternal(inflater, R.layout.layout_toobar, null, false, component);
  }

  public static LayoutToobarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToobarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_toobar inflation for the cast to hold.
    return (LayoutToobarBinding)bind(component, view, R.layout.layout_toobar);
  }
}
