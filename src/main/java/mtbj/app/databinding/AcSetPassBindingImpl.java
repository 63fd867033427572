/*
 * Connects the ac_set_pass view tree to its abstract parent's fields and keeps this binding and
 * its included toobar binding refreshing together. The constructor gathers five views with
 * mapBindings, links toobar as a contained binding and calls invalidateAll. mDirtyFlags, guarded
 * by synchronized(this), holds bit 0x1 for a toobar change and 0x2 for a full refresh.
 * Invalidation, the pending check and lifecycle ownership are each forwarded to toobar, and
 * executeBindings clears the flags before running toobar's own pending bindings.
 */
package mtbj.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mtbj.app.R;

public class AcSetPassBindingImpl extends AcSetPassBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 is the root LinearLayout and 1 is the toobar include found in view 0 by tag
    // layout_toobar. et_pass1, et_pass2 and tv_set fill slots 2 to 4.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toobar"},
        new int[] {1},
        new int[] {R.layout.layout_toobar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.et_pass1, 2);
    sViewsWithIds.put(R.id.et_pass2, 3);
    sViewsWithIds.put(R.id.tv_set, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AcSetPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AcSetPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves local field 0 for toobar. The EditText fields and tvSet keep their slot order, but
    // toobar, in slot 1, is passed third because the parent's parameters are sorted by name.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (mtbj.app.databinding.LayoutToobarBinding) bindings[1]
        , (com.hjq.shape.view.ShapeTextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this the containing binding of toobar, so its rebind requests go through this binding.
    setContainedBinding(this.toobar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the included binding too, so both refresh on the next pass.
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
    if (toobar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives toobar the same owner, so both bindings follow one lifecycle.
    toobar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the toobar binding; any other id falls through and returns false.
        return onChangeToobar((mtbj.app.databinding.LayoutToobarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToobar(mtbj.app.databinding.LayoutToobarBinding Toobar, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            // OR keeps any pending full refresh, so flags 0x2 become 0x3 rather than losing the
            // 0x2 bit.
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
    // Flags are cleared first, so a toobar change raised while the child runs sets a bit again and
    // is kept.
    executeBindingsOn(toobar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without storing the value, since the class has no variable fields.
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
