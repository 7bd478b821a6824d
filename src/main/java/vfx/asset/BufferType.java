/*
 * Enumerates four lettered buffers plus IMAGE, deriving shader names from each constant's name.
 */
package vfx.asset;

import timeline.TimelineUtils;
import text.StringFormatter;
import kotlin.enums.EnumEntries;

public enum BufferType {
    A,
    B,
    C,
    D,
    IMAGE;

    /**
     * Built once from values() and returned by getEntries.
     */
    private static final EnumEntries $ENTRIES = TimelineUtils.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Fragment and vertex names are built the same way, "Buffer_" plus the name, e.g. B gives
     * "Buffer_B".
     */
    public final String getFragShaderName() {
        return StringFormatter.concat("Buffer_", name());
    }

    public final String getVertShaderName() {
        return StringFormatter.concat("Buffer_", name());
    }
}
