package layoutkeys;

import java.util.HashMap;

/**
 * The base module's table from a layout tag to its layout id, read by its binding mapper
 * (com.synerix.android.mvmaker.baselib.DataBinderMapperImpl). The module binds no layouts of its
 * own, so the table is empty and every tag maps to 0.
 */
public final class LayoutIdMap {

    private LayoutIdMap() {
    }

    public static final HashMap<String, Integer> keys = new HashMap<>(0);
}
