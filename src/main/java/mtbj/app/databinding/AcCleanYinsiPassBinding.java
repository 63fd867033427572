/*
 * Typed view holder for R.layout.ac_clean_yinsi_pass. It exposes an EditText, a ShapeTextView and
 * the nested binding of an included layout_toobar layout. Instances come from the inflate
 * overloads, which build a new tree, or from bind, which wraps an existing one. Every path passes
 * this layout id to ViewDataBinding.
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

public abstract class AcCleanYinsiPassBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPass;

  @NonNull
  public final LayoutToobarBinding toobar;

  @NonNull
  public final ShapeTextView tvClean;

  /**
   * The parameter order is etPass, toobar, tvClean, which does not follow slot numbering. The
   * subclass passes bindings[2], bindings[1] and bindings[3] in that order.
   */
  protected AcCleanYinsiPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPass, LayoutToobarBinding toobar, ShapeTextView tvClean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPass = etPass;
    this.toobar = toobar;
    this.tvClean = tvClean;
  }

  @NonNull
  public static AcCleanYinsiPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCleanYinsiPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcCleanYinsiPassBinding>inflateInternal(inflater, R.layout.ac_clean_yinsi_pass, root, attachToRoot, component);
  }

  @NonNull
  public static AcCleanYinsiPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCleanYinsiPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcCleanYinsiPassBinding>inflateInternal(inflater, R.layout.ac_clean_yinsi_pass, null, false, component);
  }

  /**
   * Looks up a binding for an existing view using the default component instead of inflating a new
   * tree.
   */
  public static AcCleanYinsiPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCleanYinsiPassBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcCleanYinsiPassBinding)bind(component, view, R.layout.ac_clean_yinsi_pass);
  }
}
