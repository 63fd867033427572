/*
 * Declares the typed view fields for the ac_updata_phone2 layout and the static factories that
 * create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both given this
 * layout's id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The views themselves arrive through the protected
 * constructor from the concrete subclass.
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
 * Base binding for R.layout.ac_updata_phone2: the included toobar binding, the new phone and code
 * fields and the buttons.
 */
public abstract class AcUpdataPhone2Binding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  /**
   * A nested binding, not a view: the back button and title are reached as toobar.ivBack and
   * toobar.tvTitle.
   */
  @NonNull
  public final LayoutToobarBinding toobar;

  @NonNull
  public final ShapeTextView tvCommit;

  @NonNull
  public final TextView tvGetCode;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes 1,
   * for the toobar.
   */
  protected AcUpdataPhone2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPhone, LayoutToobarBinding toobar, ShapeTextView tvCommit,
      TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.toobar = toobar;
    this.tvCommit = tvCommit;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static AcUpdataPhone2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcUpdataPhone2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcUpdataPhone2Binding>inflateInternal(inflater, R.layout.ac_updata_phone2, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching: the caller must add the returned root view itself.
   */
  @NonNull
  public static AcUpdataPhone2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcUpdataPhone2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcUpdataPhone2Binding>inflateInternal(inflater, R.layout.ac_updata_phone2, null, false, component);
  }

  public static AcUpdataPhone2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcUpdataPhone2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from an ac_updata_phone2 inflation for this cast to hold.
    return (AcUpdataPhone2Binding)bind(component, view, R.layout.ac_updata_phone2);
  }
}
