/*
 * Concrete binding for ac_login that finds the root and eight id-bearing views in one nine-slot
 * pass and stores them in the base fields. No includes, variables or observed fields exist, so
 * mDirtyFlags carries one bit. invalidateAll sets it, executeBindings clears it with no view
 * updates, and hasPendingBindings reports it.
 */
package mtbj.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

import mtbj.app.R;

public class AcLoginBindingImpl extends AcLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow layout order, from et_mobile to tv_yinsi, and slot 0 is the root.
        sViewsWithIds.put(R.id.et_mobile, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.tv_get_code, 3);
        sViewsWithIds.put(R.id.tv_acount_pass_login, 4);
        sViewsWithIds.put(R.id.tv_login, 5);
        sViewsWithIds.put(R.id.cb_check, 6);
        sViewsWithIds.put(R.id.tv_user, 7);
        sViewsWithIds.put(R.id.tv_yinsi, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public AcLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AcLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the base's sorted parameters. cbCheck comes from slot 6, and
        // etCode from slot 2 precedes etMobile from slot 1.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[6]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ShapeTextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that located the root during mapping, and setRootTag then stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
