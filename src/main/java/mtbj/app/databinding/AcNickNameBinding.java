/*
 * Declares the typed view fields for R.layout.ac_nick_name and the static ways to obtain them.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind
 * overload wraps an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so the non-deprecated ones are thin forwards. The
 * concrete subclass fills the fields from the inflated tree.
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
 * Base binding for R.layout.ac_nick_name: a name field, the included toobar binding and a
 * ShapeTextView button.
 */
public abstract class AcNickNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final LayoutToobarBinding toobar;

  @NonNull
  public final ShapeTextView tvNext;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks; the views are
   * stored as given and never reassigned.
   */
  protected AcNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, LayoutToobarBinding toobar, ShapeTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.toobar = toobar;
    this.tvNext = tvNext;
  }

  @NonNull
  public static AcNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcNickNameBinding>inflateInternal(inflater, R.layout.ac_nick_name, root, attachToRoot, component);
  }

  @NonNull
  public static AcNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<AcNickNameBinding>inflateInternal(inflater, R.layout.ac_nick_name, null, false, component);
  }

  public static AcNickNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcNickNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.ac_nick_name; the layout id selects which
    // binding is created.
    return (AcNickNameBinding)bind(component, view, R.layout.ac_nick_name);
  }
}
