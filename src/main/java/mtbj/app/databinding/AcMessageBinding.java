/*
 * Declares handles for the ac_message layout and the static entry points that create or attach the
 * binding. The handles are a back button, a list and the list's refresh container. Every overload
 * resolves to inflateInternal or bind with R.layout.ac_message, and supplies the default binding
 * component when the caller gives none.
 */
package mtbj.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mtbj.app.R;

/**
 * Base binding for R.layout.ac_message: the back button and the refreshable message list.
 */
public abstract class AcMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters are in alphabetical field order, so a subclass passes its views in that order.
   */
  protected AcMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rcy, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rcy = rcy;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static AcMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root, and false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcMessageBinding>inflateInternal(inflater, R.layout.ac_message, root, attachToRoot, component);
  }

  @NonNull
  public static AcMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root view.
    return ViewDataBinding.<AcMessageBinding>inflateInternal(inflater, R.layout.ac_message, null, false, component);
  }

  public static AcMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an ac_message tree.
    return (AcMessageBinding)bind(component, view, R.layout.ac_message);
  }
}
