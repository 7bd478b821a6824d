package filters;

import com.synerix.android.media.editorbase.base.VFXParam;

/**
 * The parameter an effect adjust page shows for a type it does not know: a new VFXParam with its
 * own defaults (type unknown, value 0 in 0..1).
 */
public final class VfxParamDefaults {
    private VfxParamDefaults() {
    }

    public static VFXParam createDefault() {
        return new VFXParam();
    }
}
