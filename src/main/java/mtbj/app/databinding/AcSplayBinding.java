/*
 * Exposes the single TextView tv from R.layout.ac_splay and the static inflate and bind entry
 * points for that layout. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(), and the others call inflateInternal or bind with the
 * ac_splay layout id.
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
 * Base binding for R.layout.ac_splay: tv, the anchor of the consent popup.
 */
public abstract class AcSplayBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected AcSplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static AcSplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcSplayBinding>inflateInternal(inflater, R.layout.ac_splay, root, attachToRoot, component);
  }

  @NonNull
  public static AcSplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root is returned detached.
    return ViewDataBinding.<AcSplayBinding>inflateInternal(inflater, R.layout.ac_splay, null, false, component);
  }

  public static AcSplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSplayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from ac_splay; the cast assumes the binding built for that
    // layout id is an AcSplayBinding.
    return (AcSplayBinding)bind(component, view, R.layout.ac_splay);
  }
}
