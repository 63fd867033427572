/*
 * Builds the concrete note row binding. The constructor walks the inflated tree once and places
 * each of the six id'd views in a numbered slot, then passes them to the base class in its own
 * parameter order. The layout binds no variables. The dirty flag therefore only records whether a
 * rebind is pending: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package mtbj.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mtbj.app.R;
import mtbj.app.ui.view.MaxbRoundImageView;

public class RcyNotBindingImpl extends RcyNotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of the views in this table, and slot 0 is the root
        // LinearLayout; a view added to the layout needs a new slot here and a larger count in
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_more, 2);
        sViewsWithIds.put(R.id.tv_con, 3);
        sViewsWithIds.put(R.id.rl_pic, 4);
        sViewsWithIds.put(R.id.riv_img, 5);
        sViewsWithIds.put(R.id.tv_pic_num, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public RcyNotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RcyNotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order: riv_img sits in slot 5 but becomes the
        // second argument, and tv_title sits in slot 1 but becomes the last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (MaxbRoundImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag the root carried for mapping, then stores this binding on the
        // root so bind can return it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one rebind pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and any nonzero value means a rebind is pending.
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
            // No variables are bound, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
