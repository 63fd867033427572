/*
 * Typed view holder for R.layout.ac_contact_weixin. It exposes the etName EditText, the tvNext
 * ShapeTextView and the nested binding of an included layout_toobar layout. The protected
 * constructor stores views that a concrete subclass has found. The static inflate and bind
 * overloads create or attach instances, all passing this layout id to ViewDataBinding.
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

public abstract class AcContactWeixinBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final LayoutToobarBinding toobar;

  @NonNull
  public final ShapeTextView tvNext;

  /**
   * Only a subclass can construct this. The views arrive already located and are kept in final
   * fields for the life of the binding.
   */
  protected AcContactWeixinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, LayoutToobarBinding toobar, ShapeTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.toobar = toobar;
    this.tvNext = tvNext;
  }

  @NonNull
  public static AcContactWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcContactWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case there is no parent to attach to and the tree comes back
    // standalone.
    return ViewDataBinding.<AcContactWeixinBinding>inflateInternal(inflater, R.layout.ac_contact_weixin, root, attachToRoot, component);
  }

  @NonNull
  public static AcContactWeixinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcContactWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcContactWeixinBinding>inflateInternal(inflater, R.layout.ac_contact_weixin, null, false, component);
  }

  public static AcContactWeixinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcContactWeixinBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the supplied component, which may be null, together with the ac_contact_weixin layout
    // id to bind the given view.
    return (AcContactWeixinBinding)bind(component, view, R.layout.ac_contact_weixin);
  }
}
