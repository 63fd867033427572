/*
 * Declares typed view fields for the ac_select_pass layout and the static entry points that
 * produce them. Each inflate overload ends in inflateInternal with R.layout.ac_select_pass, and
 * bind wraps a view tree already inflated from that layout. The fields are final and are filled
 * once by the subclass constructor, so callers can read them as soon as inflate or bind returns.
 * toobar holds the binding of an included layout rather than a plain view.
 */
package mtbj.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

import mtbj.app.R;

public abstract class AcSelectPassBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToobarBinding toobar;

  @NonNull
  public final ShapeTextView tvPass;

  @NonNull
  public final ShapeTextView tvPhone;

  /**
   * Parameters are sorted by field name, not by where the views sit in the layout; the subclass
   * maps its slots into this order.
   */
  protected AcSelectPassBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, LayoutToobarBinding toobar, ShapeTextView tvPass,
      ShapeTextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toobar = toobar;
    this.tvPass = tvPass;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static AcSelectPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSelectPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcSelectPassBinding>inflateInternal(inflater, R.layout.ac_select_pass, root, attachToRoot, component);
  }

  @NonNull
  public static AcSelectPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSelectPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view comes back detached and without
    // layout params from a parent.
    return ViewDataBinding.<AcSelectPassBinding>inflateInternal(inflater, R.layout.ac_select_pass, null, false, component);
  }

  public static AcSelectPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSelectPassBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic ViewDataBinding result for layout ac_select_pass to this type.
    return (AcSelectPassBinding)bind(component, view, R.layout.ac_select_pass);
  }
}
