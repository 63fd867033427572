// Replacement for the androidx data binding runtime (not served by any registry): the mapper type
// that mtbj.app.DataBinderMapperImpl extends, from a layout id and root view to its binding. Only
// getDataBinder(component, view, layoutId) is ever asked; the rest are there for the app mapper's overrides.
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return null;
    }
}
