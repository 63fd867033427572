/*
 * Declares handles for the ac_login layout and the static entry points that inflate it or bind to
 * an existing tree. Each overload ends in inflateInternal or bind with R.layout.ac_login, using
 * the default binding component when none is passed. The protected constructor stores the eight
 * views a subclass located.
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

/**
 * Base binding for R.layout.ac_login: the phone and code fields, the get-code and login buttons,
 * the agreement box and links.
 */
public abstract class AcLoginBinding extends ViewDataBinding {
  /**
   * cbCheck is the only CheckBox, and tvLogin is a ShapeTextView. The rest are plain TextView or
   * EditText.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView tvAcountPassLogin;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvYinsi;

  /**
   * Parameters are in alphabetical field order, and the subclass maps its layout-ordered slots
   * onto them.
   */
  protected AcLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, EditText etCode, EditText etMobile, TextView tvAcountPassLogin,
      TextView tvGetCode, ShapeTextView tvLogin, TextView tvUser, TextView tvYinsi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.tvAcountPassLogin = tvAcountPassLogin;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvUser = tvUser;
    this.tvYinsi = tvYinsi;
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, and false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcLoginBinding>inflateInternal(inflater, R.layout.ac_login, root, attachToRoot, component);
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root view.
    return ViewDataBinding.<AcLoginBinding>inflateInternal(inflater, R.layout.ac_login, null, false, component);
  }

  public static AcLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an ac_login tree.
    return (AcLoginBinding)bind(component, view, R.layout.ac_login);
  }
}
