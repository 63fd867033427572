/*
 * Declares the binding type for the ac_darft layout: public final view fields set once by the
 * constructor, and static inflate and bind factories. Each factory reaches the library's
 * inflateInternal or bind with R.layout.ac_darft.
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

import mtbj.app.R;

/**
 * Base binding for R.layout.ac_darft: the back and clear buttons and the draft list.
 */
public abstract class AcDarftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final TextView tvClean;

  /**
   * _localFieldCount is the number of observed child fields; AcDarftBindingImpl passes 0.
   */
  protected AcDarftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rcy, TextView tvClean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rcy = rcy;
    this.tvClean = tvClean;
  }

  @NonNull
  public static AcDarftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcDarftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<AcDarftBinding>inflateInternal(inflater, R.layout.ac_darft, root, attachToRoot, component);
  }

  @NonNull
  public static AcDarftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcDarftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from one and stays detached.
    return ViewDataBinding.<AcDarftBinding>inflateInternal(inflater, R.layout.ac_darft, null, false, component);
  }

  public static AcDarftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcDarftBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated instead of making a new one; the cast assumes the
    // view came from ac_darft.
    return (AcDarftBinding)bind(component, view, R.layout.ac_darft);
  }
}
