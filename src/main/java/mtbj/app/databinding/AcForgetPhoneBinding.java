/*
 * Declares the typed view handles for the ac_forget_phone layout and the static entry points that
 * create them or attach them to existing views. Each inflate overload ends in the library's
 * inflateInternal with R.layout.ac_forget_phone. The bind overloads do the same for an already
 * inflated view. Both fill in the default binding component when the caller gives none. A subclass
 * passes in the views it located through the protected constructor, which only stores them.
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
 * Base binding for R.layout.ac_forget_phone: the included toobar binding, the stored phone, code
 * and two password fields, and the buttons.
 */
public abstract class AcForgetPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPass1;

  @NonNull
  public final EditText etPass2;

  /**
   * This is a nested binding for the included layout_toobar, not a single view, so that layout's
   * own views are reached through this object.
   */
  @NonNull
  public final LayoutToobarBinding toobar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ShapeTextView tvSet;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks. The views
   * arrive in field-name order and are stored without checks.
   */
  protected AcForgetPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPass1, EditText etPass2, LayoutToobarBinding toobar,
      TextView tvGetCode, TextView tvPhone, ShapeTextView tvSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPass1 = etPass1;
    this.etPass2 = etPass2;
    this.toobar = toobar;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvSet = tvSet;
  }

  @NonNull
  public static AcForgetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcForgetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcForgetPhoneBinding>inflateInternal(inflater, R.layout.ac_forget_phone, root, attachToRoot, component);
  }

  @NonNull
  public static AcForgetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcForgetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<AcForgetPhoneBinding>inflateInternal(inflater, R.layout.ac_forget_phone, null, false, component);
  }

  public static AcForgetPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcForgetPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a tree inflated from R.layout.ac_forget_phone.
    return (AcForgetPhoneBinding)bind(component, view, R.layout.ac_forget_phone);
  }
}
