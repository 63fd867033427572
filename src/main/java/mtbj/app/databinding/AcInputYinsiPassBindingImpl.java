/*
 * Concrete binding for ac_input_yinsi_pass that resolves all nineteen slots in one walk of the
 * view tree. The root goes in slot 0, the included toobar binding in 1 and the id-bearing views in
 * 2 to 18. The private constructor casts each slot into the base class's alphabetical parameter
 * order, then links the toobar as a contained binding. mDirtyFlags holds the state: invalidateAll
 * sets 0x2 and invalidates the toobar, and a toobar change sets 0x1. executeBindings clears both
 * and runs the toobar's own pending work.
 */
package mtbj.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import mtbj.app.R;

public class AcInputYinsiPassBindingImpl extends AcInputYinsiPassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 must equal the slot count given to mapBindings. View 0 holds the include, whose
        // binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toobar"},
            new int[] {1},
            new int[] {R.layout.layout_toobar});
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order, running from tv_one at 6 through tv_zero at 16, so tv_dian at
        // 15 comes just before tv_zero.
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.tv2, 3);
        sViewsWithIds.put(R.id.tv3, 4);
        sViewsWithIds.put(R.id.tv4, 5);
        sViewsWithIds.put(R.id.tv_one, 6);
        sViewsWithIds.put(R.id.tv_two, 7);
        sViewsWithIds.put(R.id.tv_three, 8);
        sViewsWithIds.put(R.id.tv_four, 9);
        sViewsWithIds.put(R.id.tv_five, 10);
        sViewsWithIds.put(R.id.tv_six, 11);
        sViewsWithIds.put(R.id.tv_seven, 12);
        sViewsWithIds.put(R.id.tv_eight, 13);
        sViewsWithIds.put(R.id.tv_nine, 14);
        sViewsWithIds.put(R.id.tv_dian, 15);
        sViewsWithIds.put(R.id.tv_zero, 16);
        sViewsWithIds.put(R.id.ll_delete, 17);
        sViewsWithIds.put(R.id.tv_clean_yinsi_pass, 18);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public AcInputYinsiPassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AcInputYinsiPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the base constructor's sorted parameter list. llDelete comes
        // first, from slot 17, and tvEight from slot 13 comes ahead of tvFive from slot 10.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[17]
            , (LayoutToobarBinding) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links toobar to this binding so that its rebind requests are routed here.
        setContainedBinding(this.toobar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate, and bit 0x1 is left for toobar changes.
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
        // A clean parent still reports pending work if the included binding is dirty.
        if (toobar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the included binding's lifecycle in step with this one.
        toobar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToobar((LayoutToobarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true so a rebind follows. Other ids change nothing and
     * return false.
     */
    private boolean onChangeToobar(LayoutToobarBinding Toobar, int fieldId) {
        switch (fieldId) {
            case 0: {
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
            // Cleared first, so a toobar change fired while it binds sets a new bit rather than
            // being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toobar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toobar
    flag mapping end*/
}
