/*
 * Fills AcUpdataPassBinding from a six-slot array that mapBindings builds from the inflated tree:
 * the root LinearLayout, the layout_toobar include and four views with IDs. The included toobar is
 * the only bound child, so every override forwards to it after handling this binding's own dirty
 * flags. Bits 0x1 (toobar changed) and 0x2 (full invalidation) in mDirtyFlags are changed inside
 * synchronized(this).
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

public class AcUpdataPassBindingImpl extends AcUpdataPassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toobar"},
            new int[] {1},
            new int[] {R.layout.layout_toobar});
        sViewsWithIds = new SparseIntArray();
        // et_old_pass takes slot 2, et_new_pass 3, et_pass 4 and tv_set 5; the constructor reads
        // them back as bindings[2] to bindings[5].
        sViewsWithIds.put(R.id.et_old_pass, 2);
        sViewsWithIds.put(R.id.et_new_pass, 3);
        sViewsWithIds.put(R.id.et_pass, 4);
        sViewsWithIds.put(R.id.tv_set, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public AcUpdataPassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcUpdataPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first because the base takes etNewPass before etOldPass. Swapping these
        // casts would still compile but would silently exchange the two fields.
        super(bindingComponent, root, 1
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (LayoutToobarBinding) bindings[1]
            , (ShapeTextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toobar as contained, so its rebind requests run through this binding.
        setContainedBinding(this.toobar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, because a full invalidation covers any pending
                // toobar bit.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        toobar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toobar; other ids are not observed here and return false.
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
        // Flags are cleared first, so a change reported while the toobar rebinds sets its bit
        // again.
        executeBindingsOn(toobar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toobar
    flag mapping end*/
}
