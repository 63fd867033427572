/*
 * Typed view holder for R.layout.ac_cancellation. It exposes two ShapeTextView fields, tvBack and
 * tvCancel, and the nested binding of an included layout_toobar layout. All inflate and bind
 * overloads resolve to ViewDataBinding with this one layout id. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class AcCancellationBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToobarBinding toobar;

  @NonNull
  public final ShapeTextView tvBack;

  @NonNull
  public final ShapeTextView tvCancel;

  /**
   * A subclass passes the nested binding and both views after locating them. The fields are final
   * and are assigned only here.
   */
  protected AcCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToobarBinding toobar, ShapeTextView tvBack, ShapeTextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toobar = toobar;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static AcCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree takes root's layout parameters, and when attachToRoot is true it is also added
    // to root.
    return ViewDataBinding.<AcCancellationBinding>inflateInternal(inflater, R.layout.ac_cancellation, root, attachToRoot, component);
  }

  @NonNull
  public static AcCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcCancellationBinding>inflateInternal(inflater, R.layout.ac_cancellation, null, false, component);
  }

  public static AcCancellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCancellationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from ac_cancellation, using the given component,
    // which may be null, rather than creating new views.
    return (AcCancellationBinding)bind(component, view, R.layout.ac_cancellation);
  }
}
