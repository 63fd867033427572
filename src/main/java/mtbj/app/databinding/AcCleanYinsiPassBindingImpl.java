/*
 * Concrete binding for ac_clean_yinsi_pass. It fills four slots (the root LinearLayout, the
 * included layout_toobar binding, the et_pass EditText and tv_clean), then registers the nested
 * binding and requests a first rebind. Dirty state lives in mDirtyFlags. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on toobar, so the two
 * behave as a single binding.
 */
package mtbj.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.shape.view.ShapeTextView;

import mtbj.app.R;

public class AcCleanYinsiPassBindingImpl extends AcCleanYinsiPassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots in all. The include is nested in the root at slot 0, its binding
        // goes to slot 1, and et_pass and tv_clean follow at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toobar"},
            new int[] {1},
            new int[] {R.layout.layout_toobar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_pass, 2);
        sViewsWithIds.put(R.id.tv_clean, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public AcCleanYinsiPassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AcCleanYinsiPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (LayoutToobarBinding) bindings[1]
            , (ShapeTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toobar);
        setRootTag(root);
        // Runs after the fields are set, so the first rebind covers this binding and toobar. The
        // all-ones start value of mDirtyFlags is replaced by 0x2 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (toobar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables to store, so any id is accepted, the value is ignored
        // and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toobar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, is routed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToobar((LayoutToobarBinding) object, fieldId);
        }
        return false;
    }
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
            mDirtyFlags = 0;
        }
        // Flags are cleared before the nested binding runs, so a change raised during that run
        // marks this binding dirty again instead of being wiped.
        executeBindingsOn(toobar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toobar
    flag mapping end*/
}
