/*
 * Declares typed views for R.layout.ac_updata_pass: the EditTexts etOldPass, etNewPass and etPass,
 * the ShapeTextView tvSet and the included LayoutToobarBinding. The static inflate and bind
 * overloads build or attach a binding for that layout id. Those without a component argument
 * forward with DataBindingUtil.getDefaultComponent(). The fields are final, so a binding keeps the
 * same views for its lifetime.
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

/**
 * Base binding for R.layout.ac_updata_pass: the included toobar binding, three password fields and
 * tvSet.
 */
public abstract class AcUpdataPassBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNewPass;

  @NonNull
  public final EditText etOldPass;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final LayoutToobarBinding toobar;

  @NonNull
  public final ShapeTextView tvSet;

  /**
   * Views arrive in parameter order, with etNewPass before etOldPass; the subclass must match this
   * when casting its array slots.
   */
  protected AcUpdataPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNewPass, EditText etOldPass, EditText etPass, LayoutToobarBinding toobar,
      ShapeTextView tvSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNewPass = etNewPass;
    this.etOldPass = etOldPass;
    this.etPass = etPass;
    this.toobar = toobar;
    this.tvSet = tvSet;
  }

  @NonNull
  public static AcUpdataPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcUpdataPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcUpdataPassBinding>inflateInternal(inflater, R.layout.ac_updata_pass, root, attachToRoot, component);
  }

  @NonNull
  public static AcUpdataPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcUpdataPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcUpdataPassBinding>inflateInternal(inflater, R.layout.ac_updata_pass, null, false, component);
  }

  public static AcUpdataPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcUpdataPassBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated ac_updata_pass view instead of inflating a new one.
    return (AcUpdataPassBinding)bind(component, view, R.layout.ac_updata_pass);
  }
}
