/*
 * Wires the ac_select_pass view tree to the fields of its abstract parent and tracks whether the
 * screen, including its included toobar layout, needs rebinding. The constructor collects four
 * views with mapBindings, hands them to the parent, links the included binding and calls
 * invalidateAll. State lives in the mDirtyFlags bit set, guarded by synchronized(this).
 * invalidateAll and toobar changes set bits, hasPendingBindings reads them, and executeBindings
 * clears them and then lets the toobar binding run its own pending work.
 */
package mtbj.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mtbj.app.R;

public class AcSelectPassBindingImpl extends AcSelectPassBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root LinearLayout, 1 the toobar include found inside view 0 by its tag
    // layout_toobar, 2 is tv_phone and 3 is tv_pass.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toobar"},
        new int[] {1},
        new int[] {R.layout.layout_toobar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_phone, 2);
    sViewsWithIds.put(R.id.tv_pass, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AcSelectPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AcSelectPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves local field id 0 for toobar. The parent's parameters are sorted
    // by name, so slot 3 goes to tvPass and slot 2 to tvPhone.
    super(bindingComponent, root, 1
        , (mtbj.app.databinding.LayoutToobarBinding) bindings[1]
        , (com.hjq.shape.view.ShapeTextView) bindings[3]
        , (com.hjq.shape.view.ShapeTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this the containing binding of toobar, so rebind requests from it are routed through
    // this binding.
    setContainedBinding(this.toobar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh and replaces the all-ones starting value of the field.
        mDirtyFlags = 0x2L;
    }
    toobar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here even when this binding's own flags are
    // zero.
    if (toobar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toobar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToobar((mtbj.app.databinding.LayoutToobarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToobar(mtbj.app.databinding.LayoutToobarBinding Toobar, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Flags are cleared before the child runs, so a toobar change raised during its pass sets a
    // bit again and is not lost.
    executeBindingsOn(toobar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toobar
      flag 1 (0x2L): null
    flag mapping end*/
}
