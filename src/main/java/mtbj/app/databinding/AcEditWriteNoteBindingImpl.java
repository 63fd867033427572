/*
 * Concrete binding for ac_edit_write_note with no variables, expressions or includes. The
 * constructor maps the root and six views into an array of seven and passes the views to
 * AcEditWriteNoteBinding. The dirty mask only records that a rebind was asked for, since
 * executeBindings sets nothing.
 */
package mtbj.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mtbj.app.R;

public class AcEditWriteNoteBindingImpl extends AcEditWriteNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 1 to 6 follow the order in which the IDs are registered here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.tv_nums, 5);
        sViewsWithIds.put(R.id.rcy, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public AcEditWriteNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AcEditWriteNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts by slot: etContent 4, ivBack 1, rcy 6, tvNums 5, tvSave 3 and tvTime 2. There are
        // 0 local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag mapBindings used to find the root, which mboundView0 now holds.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag and means a full rebind.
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
        // Clearing the mask is the entire rebind; later pending checks return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
