package params;

import com.synerix.android.media.editorbase.base.VFXParam;

import core.BeatPosition;

/**
 * The default adjustment entries an effect's parameter list gets for the uniforms its config
 * declares (see VfxRenderer.applyParams for how each type is read): each starts at the uniform's
 * default value.
 */
public final class VfxParamFactory {
    private VfxParamFactory() {
    }

    /** Type 6 (translation pair): first and second value from the two uniforms' defaults. */
    public static VFXParam createPairParam(float firstDefault, float secondDefault) {
        VFXParam param = new VFXParam();
        param.setType(VFXParam.TYPE_ADJUST_TRANSLATION);
        param.setPairValue(new BeatPosition<>(firstDefault, secondDefault));
        return param;
    }

    /** Type 4 (scale). */
    public static VFXParam createMaskParam(float def) {
        return single(VFXParam.TYPE_ADJUST_SCALE, def);
    }

    /** Type 5 (rotation). */
    public static VFXParam createOpacityParam(float def) {
        return single(VFXParam.TYPE_ADJUST_ROTATION, def);
    }

    /** Type 3 (opacity). */
    public static VFXParam createLutParam(float def) {
        return single(VFXParam.TYPE_ADJUST_OPACITY, def);
    }

    private static VFXParam single(int type, float def) {
        VFXParam param = new VFXParam();
        param.setType(type);
        param.setValue(def);
        param.setDefaultValue(def);
        return param;
    }
}
