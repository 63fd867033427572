/*
 * Declares the view handles for the ac_huishou layout and the static entry points that inflate it
 * or attach to an existing tree. Every overload ends in the library's inflateInternal or bind with
 * R.layout.ac_huishou. When the caller passes no binding component, the default one is
 * substituted. The protected constructor only records the views a subclass found.
 */
package mtbj.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mtbj.app.R;

/**
 * Base binding for R.layout.ac_huishou: the back and empty buttons, the title and the refreshable
 * list.
 */
public abstract class AcHuishouBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field-name order, not layout order, so the subclass reorders its slot array
   * to match.
   */
  protected AcHuishouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rcy, SmartRefreshLayout refreshLayout, TextView tvClean,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rcy = rcy;
    this.refreshLayout = refreshLayout;
    this.tvClean = tvClean;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AcHuishouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the default-component form. attachToRoot true adds the inflated tree to root, and
    // false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcHuishouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcHuishouBinding>inflateInternal(inflater, R.layout.ac_huishou, root, attachToRoot, component);
  }

  @NonNull
  public static AcHuishouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcHuishouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a root view with no parent and no parent layout parameters.
    return ViewDataBinding.<AcHuishouBinding>inflateInternal(inflater, R.layout.ac_huishou, null, false, component);
  }

  public static AcHuishouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcHuishouBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an ac_huishou tree.
    return (AcHuishouBinding)bind(component, view, R.layout.ac_huishou);
  }
}
