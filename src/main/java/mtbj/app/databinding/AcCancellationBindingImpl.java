/*
 * Concrete binding for ac_cancellation. mapBindings fills five slots: two private container views,
 * the included layout_toobar binding and two text views. The public ones go to the parent
 * constructor. The nested binding is tied in through setContainedBinding and kept in step by
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings. With no expressions in
 * the layout, a rebind only clears mDirtyFlags and then executes toobar.
 */
package mtbj.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.shape.view.ShapeTextView;

import mtbj.app.R;

public class AcCancellationBindingImpl extends AcCancellationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include lives inside the LinearLayout at slot 1, and its binding takes slot 2.
        // tv_cancel and tv_back take slots 3 and 4, which is why the constructor reads bindings[4]
        // for tvBack and bindings[3] for tvCancel.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toobar"},
            new int[] {2},
            new int[] {R.layout.layout_toobar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_back, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public AcCancellationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AcCancellationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LayoutToobarBinding) bindings[2]
            , (ShapeTextView) bindings[4]
            , (ShapeTextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings. The lookup is finished, so the tag
        // is no longer needed.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toobar);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full refresh reaches its views as well.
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
        // Pending work in toobar counts as pending here, even when this binding's own flags are
        // zero.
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
        // Forwarded so that the nested binding observes with the same lifecycle owner as this one.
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
        executeBindingsOn(toobar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toobar
    flag mapping end*/
}
