/*
 * Holds the typed views of the ac_write_note layout and offers static ways to inflate or attach
 * that layout. The inflate overloads funnel into ViewDataBinding.inflateInternal with this
 * layout's id, and the bind overloads into ViewDataBinding.bind. The forms without a component
 * pass DataBindingUtil.getDefaultComponent(). The concrete subclass fills the fields through the
 * protected constructor, passing a local field count of 0.
 */
package mtbj.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mtbj.app.R;

/**
 * Base binding for R.layout.ac_write_note: the back and save buttons, the date, the text with its
 * counter and the image grid.
 */
public abstract class AcWriteNoteBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvTime;

  /**
   * Each field is final and set only here, so the set of views is fixed for the binding's life.
   */
  protected AcWriteNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivBack, ImageView ivSave, RecyclerView rcy, TextView tvNums,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.rcy = rcy;
    this.tvNums = tvNums;
    this.tvTime = tvTime;
  }

  @NonNull
  public static AcWriteNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attachToRoot decides whether
    // the new root view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcWriteNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcWriteNoteBinding>inflateInternal(inflater, R.layout.ac_write_note, root, attachToRoot, component);
  }

  @NonNull
  public static AcWriteNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcWriteNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to place the view.
    return ViewDataBinding.<AcWriteNoteBinding>inflateInternal(inflater, R.layout.ac_write_note, null, false, component);
  }

  public static AcWriteNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcWriteNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an ac_write_note inflation for this cast to succeed.
    return (AcWriteNoteBinding)bind(component, view, R.layout.ac_write_note);
  }
}
