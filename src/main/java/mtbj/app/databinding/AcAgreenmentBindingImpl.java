/*
 * Concrete binding for ac_agreenment that fills three slots from the view tree: the root
 * LinearLayout, the included layout_toobar binding and the WebView. The nested binding is
 * registered as contained. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to it, so the pair acts as one unit. The layout binds no
 * expressions of its own, so executeBindings only clears mDirtyFlags and then runs toobar.
 */
package mtbj.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import mtbj.app.R;

public class AcAgreenmentBindingImpl extends AcAgreenmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots in total. The include sits inside the view at slot 0, and its
        // binding, built from R.layout.layout_toobar, is stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toobar"},
            new int[] {1},
            new int[] {R.layout.layout_toobar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_detail, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public AcAgreenmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AcAgreenmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, matching local field id 0, which onFieldChange routes to
        // the nested binding.
        super(bindingComponent, root, 1
            , (LayoutToobarBinding) bindings[1]
            , (WebView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of toobar, so rebind requests raised by the nested
        // binding go through this one.
        setContainedBinding(this.toobar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is distinct from the toobar bit 0x1 in the flag mapping below. Any
                // nonzero value makes hasPendingBindings return true until executeBindings runs.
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
     * Sets bit 0x1 only for field id 0 and returns true, which tells the base class a rebind is
     * needed. Any other field id returns false and leaves the flags unchanged.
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
