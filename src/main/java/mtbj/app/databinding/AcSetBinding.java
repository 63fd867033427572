/*
 * Declares the typed view fields of the ac_set layout, together with the static inflate and bind
 * entry points that build them. Every field is final and is set once by the constructor, which the
 * subclass calls with views taken from the inflated tree. Unlike the other screens here, this
 * layout has no included binding, so every field is a plain view. Ten of the fields are
 * RelativeLayout rows, and ivHead uses the app's own CircleImageView type.
 */
package mtbj.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

import mtbj.app.R;
import mtbj.app.ui.view.CircleImageView;

public abstract class AcSetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivHeadRight;

  @NonNull
  public final RelativeLayout rlCancellation;

  @NonNull
  public final RelativeLayout rlContactWeixin;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlUpdata;

  @NonNull
  public final RelativeLayout rlUpdataPass;

  @NonNull
  public final RelativeLayout rlUpdataPhone;

  @NonNull
  public final RelativeLayout rlUserAgreenment;

  @NonNull
  public final RelativeLayout rlYinsi;

  @NonNull
  public final RelativeLayout rlYinsiPass;

  @NonNull
  public final TextView tvIsOpen;

  @NonNull
  public final ShapeTextView tvLoginOut;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWeixinNum;

  /**
   * Parameters are sorted by field name, and the subclass must pass views in exactly this order.
   * Many share a type, such as the ten RelativeLayout and five TextView parameters, so a swapped
   * pair still compiles but puts the wrong view in a field.
   */
  protected AcSetBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ImageView ivBack, CircleImageView ivHead, ImageView ivHeadRight,
      RelativeLayout rlCancellation, RelativeLayout rlContactWeixin, RelativeLayout rlHead,
      RelativeLayout rlNickname, RelativeLayout rlUpdata, RelativeLayout rlUpdataPass,
      RelativeLayout rlUpdataPhone, RelativeLayout rlUserAgreenment, RelativeLayout rlYinsi,
      RelativeLayout rlYinsiPass, TextView tvIsOpen, ShapeTextView tvLoginOut, TextView tvNickname,
      TextView tvPhoneNum, TextView tvVersion, TextView tvWeixinNum) {
    // _localFieldCount is passed through unchanged; AcSetBindingImpl supplies 0 because nothing in
    // this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivHeadRight = ivHeadRight;
    this.rlCancellation = rlCancellation;
    this.rlContactWeixin = rlContactWeixin;
    this.rlHead = rlHead;
    this.rlNickname = rlNickname;
    this.rlUpdata = rlUpdata;
    this.rlUpdataPass = rlUpdataPass;
    this.rlUpdataPhone = rlUpdataPhone;
    this.rlUserAgreenment = rlUserAgreenment;
    this.rlYinsi = rlYinsi;
    this.rlYinsiPass = rlYinsiPass;
    this.tvIsOpen = tvIsOpen;
    this.tvLoginOut = tvLoginOut;
    this.tvNickname = tvNickname;
    this.tvPhoneNum = tvPhoneNum;
    this.tvVersion = tvVersion;
    this.tvWeixinNum = tvWeixinNum;
  }

  @NonNull
  public static AcSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ac_set under root; with attachToRoot true the view is added to root,
    // otherwise root only supplies layout params.
    return ViewDataBinding.<AcSetBinding>inflateInternal(inflater, R.layout.ac_set, root, attachToRoot, component);
  }

  @NonNull
  public static AcSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<AcSetBinding>inflateInternal(inflater, R.layout.ac_set, null, false, component);
  }

  public static AcSetBinding bind(@NonNull View view) {
    // Binds to an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic ViewDataBinding result for layout ac_set to this type.
    return (AcSetBinding)bind(component, view, R.layout.ac_set);
  }
}
