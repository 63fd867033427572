/*
 * Declares the typed fields of the ac_set_pass layout: two EditText fields, the included toobar
 * binding and a ShapeTextView. It also provides the static inflate and bind entry points. Each
 * inflate overload ends in inflateInternal with R.layout.ac_set_pass, while bind wraps a view tree
 * already inflated from that layout. The fields are final and are set once when the subclass
 * constructor runs.
 */
package mtbj.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

import mtbj.app.R;

public abstract class AcSetPassBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPass1;

  @NonNull
  public final EditText etPass2;

  /**
   * Holds a binding object, not a view; AcSetPassBindingImpl keeps its dirty state and lifecycle
   * owner in step with this one.
   */
  @NonNull
  public final LayoutToobarBinding toobar;

  @NonNull
  public final ShapeTextView tvSet;

  /**
   * Parameters are sorted by field name, and the subclass must pass views in this order. The two
   * EditText parameters share a type, so swapping them would still compile.
   */
  protected AcSetPassBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, EditText etPass1, EditText etPass2, LayoutToobarBinding toobar,
      ShapeTextView tvSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPass1 = etPass1;
    this.etPass2 = etPass2;
    this.toobar = toobar;
    this.tvSet = tvSet;
  }

  @NonNull
  public static AcSetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcSetPassBinding>inflateInternal(inflater, R.layout.ac_set_pass, root, attachToRoot, component);
  }

  @NonNull
  public static AcSetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view comes back detached.
    return ViewDataBinding.<AcSetPassBinding>inflateInternal(inflater, R.layout.ac_set_pass, null, false, component);
  }

  public static AcSetPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSetPassBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic ViewDataBinding result for layout ac_set_pass to this type.
    return (AcSetPassBinding)bind(component, view, R.layout.ac_set_pass);
  }
}
