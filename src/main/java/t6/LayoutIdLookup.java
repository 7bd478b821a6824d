package t6;

import java.util.HashMap;

/**
 * The util module's table from a layout tag to its layout id, read by its binding mapper
 * (com.synerix.android.mvmaker.util.DataBinderMapperImpl). The module binds no layouts of its
 * own, so the table is empty and every tag maps to 0.
 */
public final class LayoutIdLookup {

    private LayoutIdLookup() {
    }

    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
}
