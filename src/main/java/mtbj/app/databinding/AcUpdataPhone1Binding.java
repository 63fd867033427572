/*
 * Declares typed views for R.layout.ac_updata_phone1: etCode, tvGetCode, tvNext, tvPhone and the
 * included LayoutToobarBinding, all final and set once by the protected constructor. The static
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package mtbj.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

import mtbj.app.R;

/**
 * Base binding for R.layout.ac_updata_phone1: the included toobar binding, the current phone, the
 * code field and the buttons.
 */
public abstract class AcUpdataPhone1Binding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final LayoutToobarBinding toobar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final TextView tvPhone;

  /**
   * _localFieldCount is passed through to the base class, which uses it to size its set of
   * observed fields.
   */
  protected AcUpdataPhone1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, LayoutToobarBinding toobar, TextView tvGetCode, ShapeTextView tvNext,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.toobar = toobar;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static AcUpdataPhone1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcUpdataPhone1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflation creates new views and a new binding; attachToRoot decides whether the root
    // joins the given parent.
    return ViewDataBinding.<AcUpdataPhone1Binding>inflateInternal(inflater, R.layout.ac_updata_phone1, root, attachToRoot, component);
  }

  @NonNull
  public static AcUpdataPhone1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcUpdataPhone1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root.
    return ViewDataBinding.<AcUpdataPhone1Binding>inflateInternal(inflater, R.layout.ac_updata_phone1, null, false, component);
  }

  public static AcUpdataPhone1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcUpdataPhone1Binding bind(@NonNull View view, @Nullable Object component) {
    // Uses the ac_updata_phone1 id to bind a view inflated earlier from that layout.
    return (AcUpdataPhone1Binding)bind(component, view, R.layout.ac_updata_phone1);
  }
}
