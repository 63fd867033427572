/*
 * Declares the handles for the ac_input_yinsi_pass layout, together with static inflate and bind
 * entry points. Every overload resolves to inflateInternal or bind with
 * R.layout.ac_input_yinsi_pass, using the default component when the caller passes none. The
 * protected constructor only stores the views a subclass located, including one nested binding for
 * an included layout.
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

/**
 * Base binding for R.layout.ac_input_yinsi_pass: the included toobar binding, the four code dots,
 * the keypad and tvCleanYinsiPass.
 */
public abstract class AcInputYinsiPassBinding extends ViewDataBinding {
  /**
   * This is a LinearLayout, unlike every other handle here except toobar.
   */
  @NonNull
  public final LinearLayout llDelete;

  /**
   * Nested binding for the included layout_toobar; its views are reached through it, not through
   * this class.
   */
  @NonNull
  public final LayoutToobarBinding toobar;

  /**
   * tv1 to tv4 are separate from the spelled-out fields such as tvOne, and the subclass fills them
   * from their own slots, 2 to 5.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvCleanYinsiPass;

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
   * Parameters run in alphabetical field order, not keypad order. A new view must be inserted at
   * its sorted position here and at the matching position in the subclass's super call.
   */
  protected AcInputYinsiPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDelete, LayoutToobarBinding toobar, TextView tv1, TextView tv2, TextView tv3,
      TextView tv4, TextView tvCleanYinsiPass, TextView tvDian, TextView tvEight, TextView tvFive,
      TextView tvFour, TextView tvNine, TextView tvOne, TextView tvSeven, TextView tvSix,
      TextView tvThree, TextView tvTwo, TextView tvZero) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDelete = llDelete;
    this.toobar = toobar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvCleanYinsiPass = tvCleanYinsiPass;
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
  public static AcInputYinsiPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcInputYinsiPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree is added to root.
    return ViewDataBinding.<AcInputYinsiPassBinding>inflateInternal(inflater, R.layout.ac_input_yinsi_pass, root, attachToRoot, component);
  }

  @NonNull
  public static AcInputYinsiPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcInputYinsiPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, giving a detached root view.
    return ViewDataBinding.<AcInputYinsiPassBinding>inflateInternal(inflater, R.layout.ac_input_yinsi_pass, null, false, component);
  }

  public static AcInputYinsiPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcInputYinsiPassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an ac_input_yinsi_pass tree.
    return (AcInputYinsiPassBinding)bind(component, view, R.layout.ac_input_yinsi_pass);
  }
}
