// Stand-in for the data binding runtime's DataBinderMapper (androidx.databinding): maps a layout
// to its binding class. getDataBinder builds a binding (argument order as the mappers take it:
// the views, then the layout id; no binding component).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The mappers this one relies on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /** The binding for {@code view} inflated from {@code layoutId}; null if not this mapper's. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** The binding for a layout with several roots, or null. */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/name_0", or 0. */
    public int getLayoutId(String tag) {
        return 0;
    }
}
