/*
 * Declares the binding type for ac_forget_pass: final fields for four text inputs, two buttons and
 * the included toobar binding, assigned once by the constructor. Static inflate and bind factories
 * all pass R.layout.ac_forget_pass on to the library.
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
 * Base binding for R.layout.ac_forget_pass: the included toobar binding, phone, code and two
 * password fields, and the buttons.
 */
public abstract class AcForgetPassBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPass1;

  @NonNull
  public final EditText etPass2;

  @NonNull
  public final EditText etPhone;

  /**
   * A child binding, not a view; its own views are reached through it.
   */
  @NonNull
  public final LayoutToobarBinding toobar;

  /**
   * A ShapeTextView from the shape library, unlike tvGetCode, which is a plain TextView.
   */
  @NonNull
  public final ShapeTextView tvCommit;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Fields arrive alphabetically by name, not in on-screen order; the subclass maps its array
   * slots onto them.
   */
  protected AcForgetPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPass1, EditText etPass2, EditText etPhone,
      LayoutToobarBinding toobar, ShapeTextView tvCommit, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPass1 = etPass1;
    this.etPass2 = etPass2;
    this.etPhone = etPhone;
    this.toobar = toobar;
    this.tvCommit = tvCommit;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static AcForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the tree detached while still using root's layout parameters.
    return ViewDataBinding.<AcForgetPassBinding>inflateInternal(inflater, R.layout.ac_forget_pass, root, attachToRoot, component);
  }

  @NonNull
  public static AcForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<AcForgetPassBinding>inflateInternal(inflater, R.layout.ac_forget_pass, null, false, component);
  }

  public static AcForgetPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcForgetPassBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes that origin.
    return (AcForgetPassBinding)bind(component, view, R.layout.ac_forget_pass);
  }
}
