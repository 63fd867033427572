/*
 * Fills the fields of the ac_set parent from an inflated view tree and keeps the minimal dirty
 * state the data binding rebind cycle needs. The constructor has mapBindings collect twenty views
 * by id, casts each slot to its field type, passes them on and then calls invalidateAll. Nothing
 * in the layout is observed: there are no local fields, onFieldChange matches no id, and
 * executeBindings only clears mDirtyFlags, so a rebind pass changes no view.
 */
package mtbj.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mtbj.app.R;

public class AcSetBindingImpl extends AcSetBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so every slot except the root is found through the id table below.
    sIncludes = null;
    // Slots run from 1 to 19 in table order, and slot 0 is the root LinearLayout, which gives the
    // array size of 20 passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.rl_head, 2);
    sViewsWithIds.put(R.id.iv_head, 3);
    sViewsWithIds.put(R.id.iv_head_right, 4);
    sViewsWithIds.put(R.id.rl_nickname, 5);
    sViewsWithIds.put(R.id.tv_nickname, 6);
    sViewsWithIds.put(R.id.rl_contact_weixin, 7);
    sViewsWithIds.put(R.id.tv_weixin_num, 8);
    sViewsWithIds.put(R.id.rl_updata_pass, 9);
    sViewsWithIds.put(R.id.rl_updata_phone, 10);
    sViewsWithIds.put(R.id.tv_phone_num, 11);
    sViewsWithIds.put(R.id.rl_yinsi_pass, 12);
    sViewsWithIds.put(R.id.tv_is_open, 13);
    sViewsWithIds.put(R.id.rl_user_agreenment, 14);
    sViewsWithIds.put(R.id.rl_yinsi, 15);
    sViewsWithIds.put(R.id.rl_cancellation, 16);
    sViewsWithIds.put(R.id.rl_updata, 17);
    sViewsWithIds.put(R.id.tv_version, 18);
    sViewsWithIds.put(R.id.tv_login_out, 19);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AcSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private AcSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0 means no observed fields. Arguments follow the parent's name order, not
    // slot order: rl_cancellation sits in slot 16 yet goes fourth, right after the three image
    // views in slots 1, 3 and 4.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (mtbj.app.ui.view.CircleImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (com.hjq.shape.view.ShapeTextView) bindings[19]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag before setRootTag records this binding on the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit marks pending work and replaces the all-ones starting value, so
        // hasPendingBindings stays true until executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting the flags is the whole pass; afterwards hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without storing the value, since the class has no variable fields to
    // hold it.
    boolean variableSet = true;
    return variableSet;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
