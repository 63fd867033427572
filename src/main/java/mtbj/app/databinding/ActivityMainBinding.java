/*
 * Exposes the views of the activity_main layout as final typed fields and provides the static
 * inflate and bind entry points for it. Overloads without a component argument forward to the
 * deprecated ones with DataBindingUtil.getDefaultComponent(). Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The subclass
 * supplies each view through the protected constructor.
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
 * Base binding for R.layout.activity_main: the menu and write buttons, the drafts link and the
 * refreshable note list.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivWrite;

  @NonNull
  public final RecyclerView rcy;

  /**
   * Typed as SmartRefreshLayout so its refresh methods are available without a cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDarft;

  /**
   * The parameters follow field-name order, which differs from the slot order used by the
   * subclass.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMenu, ImageView ivWrite, RecyclerView rcy, SmartRefreshLayout refreshLayout,
      TextView tvDarft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenu = ivMenu;
    this.ivWrite = ivWrite;
    this.rcy = rcy;
    this.refreshLayout = refreshLayout;
    this.tvDarft = tvDarft;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; with attachToRoot false the parent only shapes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type; view must be an activity_main root.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
