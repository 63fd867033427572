/*
 * Typed view holder for R.layout.ac_agreenment. It exposes a WebView and, instead of a plain view,
 * the nested LayoutToobarBinding of an included layout_toobar layout, whose views are reached
 * through that binding. The inflate and bind overloads all pass this same layout id to
 * ViewDataBinding. A subclass supplies the resolved values through the protected constructor.
 */
package mtbj.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mtbj.app.R;

public abstract class AcAgreenmentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToobarBinding toobar;

  @NonNull
  public final WebView tvDetail;

  /**
   * A subclass passes the local field count together with the nested binding and the WebView,
   * already resolved from the view tree.
   */
  protected AcAgreenmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToobarBinding toobar, WebView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toobar = toobar;
    this.tvDetail = tvDetail;
  }

  @NonNull
  public static AcAgreenmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAgreenmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcAgreenmentBinding>inflateInternal(inflater, R.layout.ac_agreenment, root, attachToRoot, component);
  }

  @NonNull
  public static AcAgreenmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAgreenmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is standalone and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<AcAgreenmentBinding>inflateInternal(inflater, R.layout.ac_agreenment, null, false, component);
  }

  public static AcAgreenmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAgreenmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcAgreenmentBinding)bind(component, view, R.layout.ac_agreenment);
  }
}
