// Replacement for the androidx data binding runtime (not served by any registry): the base of the
// generated-style bindings in mtbj.app.databinding. No binding holds expressions or observables,
// so nothing is ever rebound.
//
// Tag conventions read by mapBindings (the layouts follow them):
// - the root of a binding layout carries android:tag="layout/<name>_0" and fills slot 0;
// - a non-root view that needs a slot but has no id carries android:tag="binding_<slot>";
// - any other view takes the slot its id has in viewsWithIds;
// - a child of a tagged view (root or "binding_N") whose tag is "layout/<included name>_0" is an
//   included layout listed in IncludedLayouts for that parent slot: it is bound through the
//   mapper and its binding fills the include's slot.
// Nothing looks a binding up from its root, so setRootTag leaves the tag as it is.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Nothing here observes LiveData, so the owner is not kept. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    protected void requestRebind() {
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
    }

    protected void setContainedBinding(ViewDataBinding included) {
    }

    protected void setRootTag(View view) {
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind(root, layoutId);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int slot = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout/")) {
            slot = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            slot = Integer.parseInt(((String) tag).substring(8));
        }
        if (slot >= 0) {
            bindings[slot] = view;
        } else if (viewsWithIds != null && viewsWithIds.get(view.getId(), -1) >= 0) {
            bindings[viewsWithIds.get(view.getId())] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] layouts = slot >= 0 && includes != null ? includes.layouts[slot] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int k = layouts == null ? -1 : indexOfInclude(layouts, child.getTag());
            if (k >= 0) {
                bindings[includes.indexes[slot][k]] =
                        bind(bindingComponent, child, includes.layoutIds[slot][k]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int indexOfInclude(String[] layouts, Object tag) {
        for (int k = 0; k < layouts.length; k++) {
            if (("layout/" + layouts[k] + "_0").equals(tag)) {
                return k;
            }
        }
        return -1;
    }

    /** For each parent slot: the layouts included directly under it, their slots and ids. */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
