/*
 * Base type for the ac_input_pass layout, which exposes no view handles, only the static inflate
 * and bind entry points. Each overload funnels into inflateInternal or bind with
 * R.layout.ac_input_pass, and fills in the default binding component when none is given.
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
 * Base binding for R.layout.ac_input_pass: no views of its own.
 */
public abstract class AcInputPassBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class, since there are no view fields to store.
   */
  protected AcInputPassBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AcInputPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root, and false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcInputPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcInputPassBinding>inflateInternal(inflater, R.layout.ac_input_pass, root, attachToRoot, component);
  }

  @NonNull
  public static AcInputPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcInputPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached root view.
    return ViewDataBinding.<AcInputPassBinding>inflateInternal(inflater, R.layout.ac_input_pass, null, false, component);
  }

  public static AcInputPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcInputPassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an ac_input_pass tree.
    return (AcInputPassBinding)bind(component, view, R.layout.ac_input_pass);
  }
}
