/*
 * Provides inflate and bind entry points for layout_wecome without exposing any view fields, so
 * callers work with getRoot() or views found from it. The short overloads add
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 */
package mtbj.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mtbj.app.R;

/**
 * Base binding for R.layout.layout_wecome: no views of its own.
 */
public abstract class LayoutWecomeBinding extends ViewDataBinding {
  /**
   * Only the base state is set; the subclass passes 0 observed fields.
   */
  protected LayoutWecomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutWecomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWecomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWecomeBinding>inflateInternal(inflater, R.layout.layout_wecome, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWecomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWecomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, not attached: the caller adds the returned root.
    return ViewDataBinding.<LayoutWecomeBinding>inflateInternal(inflater, R.layout.layout_wecome, null, false, component);
  }

  public static LayoutWecomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWecomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_wecome, as the result is cast to this type.
    return (LayoutWecomeBinding)bind(component, view, R.layout.layout_wecome);
  }
}
