/*
 * Exposes the views of the R.layout.ac_account_pass_login layout as typed final fields and offers
 * static ways to obtain an instance. The inflate overloads build a new view tree from that layout.
 * The bind overloads wrap a view tree that already exists. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. A concrete
 * subclass finds the views and supplies them through the protected constructor, so the fields are
 * set once and never change afterwards.
 */
package mtbj.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

import mtbj.app.R;

public abstract class AcAccountPassLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvAcountPassLogin;

  @NonNull
  public final TextView tvForgetPass;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvYinsi;

  /**
   * Receives views that a subclass has already located and keeps them. _localFieldCount tells the
   * base class how many observable local fields to reserve.
   */
  protected AcAccountPassLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, EditText etCode, EditText etPhone, TextView tvAcountPassLogin,
      TextView tvForgetPass, ShapeTextView tvLogin, TextView tvUser, TextView tvYinsi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvAcountPassLogin = tvAcountPassLogin;
    this.tvForgetPass = tvForgetPass;
    this.tvLogin = tvLogin;
    this.tvUser = tvUser;
    this.tvYinsi = tvYinsi;
  }

  @NonNull
  public static AcAccountPassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAccountPassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcAccountPassLoginBinding>inflateInternal(inflater, R.layout.ac_account_pass_login, root, attachToRoot, component);
  }

  @NonNull
  public static AcAccountPassLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAccountPassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent container is given, so the root comes back unattached and without parent layout
    // parameters. The caller must place it in a hierarchy.
    return ViewDataBinding.<AcAccountPassLoginBinding>inflateInternal(inflater, R.layout.ac_account_pass_login, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one, using the default binding
   * component.
   */
  public static AcAccountPassLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAccountPassLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcAccountPassLoginBinding)bind(component, view, R.layout.ac_account_pass_login);
  }
}
