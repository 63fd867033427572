/*
 * Concrete binding for ac_account_pass_login. It walks the inflated tree once, collects nine views
 * by binding slot and passes eight of them to the parent constructor. The layout declares no
 * variables or expressions, so mDirtyFlags only records that a rebind was requested, and
 * executeBindings clears it without touching any view. The constructor ends with invalidateAll, so
 * a fresh instance reports pending bindings until it first executes.
 */
package mtbj.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

import mtbj.app.R;

public class AcAccountPassLoginBindingImpl extends AcAccountPassLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills, with slot 0 reserved
        // for the root. For example, R.id.et_phone goes to slot 1, so bindings[1] becomes etPhone
        // in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.tv_forget_pass, 3);
        sViewsWithIds.put(R.id.tv_acount_pass_login, 4);
        sViewsWithIds.put(R.id.tv_login, 5);
        sViewsWithIds.put(R.id.cb_check, 6);
        sViewsWithIds.put(R.id.tv_user, 7);
        sViewsWithIds.put(R.id.tv_yinsi, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public AcAccountPassLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are the root at 0 plus the eight ids above. No layouts are included, so
        // sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AcAccountPassLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed. Each cast must match the
        // slot given in sViewsWithIds, for example slot 6 for the CheckBox.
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
        this.mboundView0 = (RelativeLayout) bindings[0];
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
