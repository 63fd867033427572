/*
 * Declares the typed fields of the ac_set_yinsi_pass layout and the static inflate and bind entry
 * points that create them. The layout exposes fifteen TextView fields, a LinearLayout named
 * llDelete and the included toobar binding. Ten of the text views are named for the digits Zero to
 * Nine. Every field is final and is set once in the constructor, so callers can read them as soon
 * as inflate or bind returns.
 */
package mtbj.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mtbj.app.R;

public abstract class AcSetYinsiPassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDelete;

  /**
   * Holds the binding of an included layout rather than a view.
   */
  @NonNull
  public final LayoutToobarBinding toobar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvDian;

  @NonNull
  public final TextView tvEight;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvNine;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvZero;

  /**
   * Parameters are sorted by field name, so the digit fields arrive as Eight, Five, Four, Nine,
   * One and so on rather than in numeric order. With fifteen TextView parameters of one type, a
   * misordered call still compiles and puts the wrong view in a field.
   */
  protected AcSetYinsiPassBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, LinearLayout llDelete, LayoutToobarBinding toobar, TextView tv1,
      TextView tv2, TextView tv3, TextView tv4, TextView tvDian, TextView tvEight, TextView tvFive,
      TextView tvFour, TextView tvNine, TextView tvOne, TextView tvSeven, TextView tvSix,
      TextView tvThree, TextView tvTwo, TextView tvZero) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDelete = llDelete;
    this.toobar = toobar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvDian = tvDian;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvNine = tvNine;
    this.tvOne = tvOne;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvZero = tvZero;
  }

  @NonNull
  public static AcSetYinsiPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSetYinsiPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ac_set_yinsi_pass under root; with attachToRoot false, root only supplies
    // layout params.
    return ViewDataBinding.<AcSetYinsiPassBinding>inflateInternal(inflater, R.layout.ac_set_yinsi_pass, root, attachToRoot, component);
  }

  @NonNull
  public static AcSetYinsiPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSetYinsiPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<AcSetYinsiPassBinding>inflateInternal(inflater, R.layout.ac_set_yinsi_pass, null, false, component);
  }

  public static AcSetYinsiPassBinding bind(@NonNull View view) {
    // Binds to a view tree already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSetYinsiPassBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic ViewDataBinding result for layout ac_set_yinsi_pass to this type.
    return (AcSetYinsiPassBinding)bind(component, view, R.layout.ac_set_yinsi_pass);
  }
}
