/*
 * Gives typed access to the image and delete views of the rcy_img layout and the static factories
 * that inflate or attach it. Each short overload adds DataBindingUtil.getDefaultComponent() and
 * defers to a deprecated one. That one calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id.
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

import mtbj.app.R;

/**
 * Base binding for R.layout.rcy_img: an image tile and its delete button.
 */
public abstract class RcyImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImg;

  /**
   * ivDelete comes before ivImg here, the reverse of their slot order in the subclass.
   */
  protected RcyImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
  }

  @NonNull
  public static RcyImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root at once; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcyImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RcyImgBinding>inflateInternal(inflater, R.layout.rcy_img, root, attachToRoot, component);
  }

  @NonNull
  public static RcyImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcyImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RcyImgBinding>inflateInternal(inflater, R.layout.rcy_img, null, false, component);
  }

  public static RcyImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcyImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be an rcy_img root; the result is cast to this type.
    return (RcyImgBinding)bind(component, view, R.layout.rcy_img);
  }
}
