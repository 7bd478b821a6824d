// Stand-in for the data binding runtime's DataBinderMapper (androidx.databinding): maps a layout
// to its binding class. Module mappers may use either set of names: collectDependencies / a,
// getLayoutId / d; b and c build a binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The mappers this one relies on; by default those named by a(). */
    public List<DataBinderMapper> collectDependencies() {
        return a();
    }

    public List<DataBinderMapper> a() {
        return Collections.emptyList();
    }

    /** The binding for {@code view} inflated from {@code layoutId}; null if not this mapper's. */
    public abstract ViewDataBinding b(View view, int layoutId);

    /** The binding for a layout with several roots, or null. */
    public abstract ViewDataBinding c(View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/name_0", or 0. */
    public int getLayoutId(String tag) {
        return d(tag);
    }

    public int d(String tag) {
        return 0;
    }
}
