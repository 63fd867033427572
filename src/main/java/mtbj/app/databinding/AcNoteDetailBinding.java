/*
 * Holds typed references to the views of R.layout.ac_note_detail: a MaxbRoundImageView, the
 * RelativeLayout around it, two TextViews and the included LayoutToobarBinding. Callers get
 * instances through the static inflate and bind methods, which all end in inflateInternal or bind
 * with the ac_note_detail layout id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The subclass decides which inflated view fills each
 * field.
 */
package mtbj.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mtbj.app.R;
import mtbj.app.ui.view.MaxbRoundImageView;

/**
 * Base binding for R.layout.ac_note_detail: the included toobar binding, the note text and the
 * picture area.
 */
public abstract class AcNoteDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaxbRoundImageView rivImg;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final LayoutToobarBinding toobar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPicNum;

  /**
   * Fields are final and set once here, so they hold the same views for the life of the binding.
   */
  protected AcNoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxbRoundImageView rivImg, RelativeLayout rlPic, LayoutToobarBinding toobar,
      TextView tvDetail, TextView tvPicNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rivImg = rivImg;
    this.rlPic = rlPic;
    this.toobar = toobar;
    this.tvDetail = tvDetail;
    this.tvPicNum = tvPicNum;
  }

  @NonNull
  public static AcNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true, the root is added to the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcNoteDetailBinding>inflateInternal(inflater, R.layout.ac_note_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AcNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcNoteDetailBinding>inflateInternal(inflater, R.layout.ac_note_detail, null, false, component);
  }

  public static AcNoteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcNoteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from ac_note_detail instead of inflating a new one.
    return (AcNoteDetailBinding)bind(component, view, R.layout.ac_note_detail);
  }
}
