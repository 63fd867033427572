/*
 * Declares the binding type for the ac_date layout: final public fields for the calendar, the
 * scroll container, the list, two text views and the included toobar binding, all assigned once in
 * the constructor. Static inflate and bind helpers each pass R.layout.ac_date on to the library.
 */
package mtbj.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import mtbj.app.R;

/**
 * Base binding for R.layout.ac_date: the included toobar binding, the calendar, the day's count
 * and its note list.
 */
public abstract class AcDateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCalendarView calendar;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final NestedScrollView sv;

  /**
   * A nested binding rather than a view, so the toolbar's own views are reached through it.
   */
  @NonNull
  public final LayoutToobarBinding toobar;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvUnAll;

  /**
   * Parameters come in the order of the fields, which is alphabetical and not the order the views
   * appear in the layout; the subclass maps its array slots onto them.
   */
  protected AcDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCalendarView calendar, RecyclerView rcy, NestedScrollView sv,
      LayoutToobarBinding toobar, TextView tvSize, TextView tvUnAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.rcy = rcy;
    this.sv = sv;
    this.toobar = toobar;
    this.tvSize = tvSize;
    this.tvUnAll = tvUnAll;
  }

  @NonNull
  public static AcDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcDateBinding>inflateInternal(inflater, R.layout.ac_date, root, attachToRoot, component);
  }

  @NonNull
  public static AcDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is unattached.
    return ViewDataBinding.<AcDateBinding>inflateInternal(inflater, R.layout.ac_date, null, false, component);
  }

  public static AcDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view tree already inflated from ac_date; the cast relies on the view having come
    // from that layout.
    return (AcDateBinding)bind(component, view, R.layout.ac_date);
  }
}
