/*
 * Inflates every data-binding layout that the generated mapper lists and checks that each public
 * field of each binding class is non-null after inflate. It reads the private
 * INTERNAL_LAYOUT_ID_LOOKUP table by reflection. It turns each layout's resource name into its
 * binding class name and calls that class's static inflate method.
 */
package mtbj.app.databinding;

import static org.junit.Assert.*;

import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;

import java.lang.reflect.Field;

import mtbj.app.DataBinderMapperImpl;
import mtbj.app.R;
import mtbj.app.testing.AppTest;

public class BindingFieldsTest extends AppTest {

    @Test
    public void everyBindingFieldIsBoundToItsView() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        Field f = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        f.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) f.get(null);
        for (int i = 0; i < layouts.size(); i++) {
            String name = app.getResources().getResourceEntryName(layouts.keyAt(i));
            StringBuilder type = new StringBuilder("mtbj.app.databinding.");
            // Snake case becomes Pascal case: layout_toobar turns into LayoutToobar, and the
            // appended suffix makes LayoutToobarBinding.
            for (String part : name.split("_")) type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            Class<?> base = Class.forName(type.append("Binding").toString());
            ViewDataBinding b = (ViewDataBinding) base.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            for (Field view : base.getFields()) {
                Object value = view.get(b);
                assertNotNull(name + "." + view.getName(), value);
                // An included toolbar is bound as a nested binding. Besides being non-null, it
                // must wrap the very view with id toobar in the parent layout and have its own
                // title and back views bound.
                if (view.getName().equals("toobar")) {
                    LayoutToobarBinding bar = (LayoutToobarBinding) value;
                    assertSame(name, b.getRoot().findViewById(R.id.toobar), bar.getRoot());
                    assertNotNull(name, bar.tvTitle);
                    assertNotNull(name, bar.ivBack);
                }
            }
        }
    }
}
