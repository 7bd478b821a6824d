package vfx.asset;

import timeline.TimelineUtils;
import text.StringFormatter;
import sg.a_2;

public enum BufferType {
    A,
    B,
    C,
    D,
    IMAGE;

    private static final a_2 $ENTRIES = TimelineUtils.entriesOf(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    /**
     * Both shader names are built the same way, e.g. Buffer_IMAGE for IMAGE.
     */
    public final String getFragShaderName() {
        return StringFormatter.concat("Buffer_", name());
    }

    public final String getVertShaderName() {
        return StringFormatter.concat("Buffer_", name());
    }
}
