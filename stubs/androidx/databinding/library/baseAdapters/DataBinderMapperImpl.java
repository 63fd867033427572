// Replacement for the androidx data binding base adapters module (not served by any registry):
// its mapper, which knows no layout.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
