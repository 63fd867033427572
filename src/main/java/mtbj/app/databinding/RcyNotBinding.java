/*
 * Exposes the views of the note row layout, which are a title, a menu icon, the text, a picture
 * area, an image and a picture count label. It can create a binding in two ways: inflate builds a
 * new row from R.layout.rcy_not, and bind wraps a row view that already exists. Each overload
 * without a component passes DataBindingUtil's default component to its deprecated twin, and the
 * twin does the work through ViewDataBinding.
 */
package mtbj.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mtbj.app.R;
import mtbj.app.ui.view.MaxbRoundImageView;

/**
 * Base binding for R.layout.rcy_not: a note row: title, menu button, text and picture area.
 */
public abstract class RcyNotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final MaxbRoundImageView rivImg;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvCon;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already found by the subclass, in the parameter order shown; a caller that
   * swaps two arguments of the same type, such as the three TextViews, gets no error but labels
   * the wrong views.
   */
  protected RcyNotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, MaxbRoundImageView rivImg, RelativeLayout rlPic, TextView tvCon,
      TextView tvPicNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.rivImg = rivImg;
    this.rlPic = rlPic;
    this.tvCon = tvCon;
    this.tvPicNum = tvPicNum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RcyNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcyNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params; the caller is responsible for adding
    // the returned root view to a parent.
    return ViewDataBinding.<RcyNotBinding>inflateInternal(inflater, R.layout.rcy_not, root, attachToRoot, component);
  }

  @NonNull
  public static RcyNotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcyNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params.
    return ViewDataBinding.<RcyNotBinding>inflateInternal(inflater, R.layout.rcy_not, null, false, component);
  }

  public static RcyNotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcyNotBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view whose layout is rcy_not; the lookup is keyed by that layout id before
    // the cast.
    return (RcyNotBinding)bind(component, view, R.layout.rcy_not);
  }
}
