/*
 * Keeps parsed VFX configs in a static path-keyed map and builds a configured renderer for a video
 * effect. A renderer request for a VideoFxInfo first resolves its config from the map, or from the
 * effect file on a miss. It then makes sure the effect's own parameter list holds a pair, mask,
 * opacity and LUT entry, seeding each missing one from the matching shader parameter's default.
 * Finally it picks a renderer subclass by VFX type and applies that list to it. The map is shared
 * by every caller, and get/put/remove are thin wrappers around it.
 */
package com.synerix.android.media.editorbase.meishe.vfx;

import android.os.Looper;

import com.synerix.android.media.editorbase.base.VFXParam;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.media.editorbase.meishe.matting.FaceVideoEffect;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionCallback;
import com.synerix.android.vfx.vfx.archive.VfxArchive;
import com.synerix.android.vfx.vfx.model.GlSlParam;
import com.synerix.android.vfx.vfx.model.VFXConfig;
import com.synerix.android.vfx.vfx.model.VFXType;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

import core.Lazy;
import kotlin.text.StringsKt;
import app.util.CommonUtils;
import params.VfxParamFactory;

/**
 * Process-wide cache of parsed configs keyed by file path. The map is static and keeps insertion
 * order. Every access is wrapped in try/catch, so a failure is handed to ResultKt.createFailure and never
 * propagates to the caller.
 */
public abstract class VfxConfigCache {
    /**
     * Raw map from path string to VFXConfig, static and shared across the process with no locking
     * in the code here. Putting an existing path replaces its value but keeps the entry's original
     * position in the iteration order.
     */
    public static final LinkedHashMap configs = new LinkedHashMap();

    /**
     * Stores config under path, so a later getConfig with an equal path string returns this same
     * object.
     */
    public static void cacheConfig(VFXConfig config, String path) {
        try {
            configs.put(path, config);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * Chooses the renderer subclass from the config's VFX type and returns null before any shader
     * work when isAvailable is false. The enum ordinal goes through VfxTypeSwitchMap, so the case
     * numbers are that table's values and not the ordinals themselves.
     */
    public static VfxRenderer createRenderer(VFXConfig config) {
        if (!config.isAvailable()) {
            return null;
        }
        VFXType vfxType = config.getVfxType();
        int typeCase;
        if (vfxType == null) {
            // A null type becomes -1, which no case matches, so it falls through to the default
            // branch.
            typeCase = -1;
        } else {
            typeCase = VfxTypeSwitchMap.$SwitchMap$com$synerix$android$vfx$vfx$model$VFXType[vfxType.ordinal()];
        }
        switch (typeCase) {
            case 1:
                return new FaceVideoEffect(config);
            case 2:
                return new FrameVFX(config);
            case 3:
                return new FboShaderVfx(config);
            case 4:
                return new VideoFrameVfx(config);
            case 5:
                return new PagVfx(config);
            default:
                // Handles a null type and any mapped value outside 1 to 5. Only a frame-animation
                // flag equal to Boolean.TRUE selects FrameVFX; false or null selects NormalVFX.
                return Intrinsics.areEqual(config.getFrameAnimation(), Boolean.TRUE)
                        ? new FrameVFX(config)
                        : new NormalVFX(config);
        }
    }

    /** createRendererFromFx and createRendererWithParams under the name their callers use. */
    public static VfxRenderer createRenderer(VideoFxInfo videoFx) {
        return createRendererFromFx(videoFx);
    }

    public static VfxRenderer createRenderer(VFXConfig config, VideoFxInfo videoFx) {
        return createRendererWithParams(config, videoFx);
    }

    /**
     * Resolves the config for the effect's path, taking the cache first and the file second, then
     * hands off to createRendererWithParams. Returns null for a blank path or when neither source
     * yields a config.
     */
    public static VfxRenderer createRendererFromFx(VideoFxInfo videoFx) {
        String vfxPath = videoFx.getVfxPath();
        // Kotlin's isBlank treats an empty string, or one made only of whitespace, as blank.
        if (StringsKt.isBlank(vfxPath)) {
            return null;
        }
        VFXConfig config = getConfig(vfxPath);
        if (config == null) {
            Lazy lazy = VfxArchive.lazyInstance;
            // Cache miss: the config is read from the file at vfxPath.
            config = TransitionCallback.loadConfig(new File(vfxPath));
            // Loading from disk on the main thread is reported
            if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                CommonUtils.logError("VfxGenerator", FilterParamKind.IO_WARNING_B);
            }
            // Also covers a file that could not be loaded.
            if (config == null) {
                return null;
            }
        }
        return createRendererWithParams(config, videoFx);
    }

    /**
     * Fills in default parameters on the effect, then builds and configures the renderer. It
     * handles four kinds in a fixed order: pair (type 6), mask (type 4), opacity (type 5) and LUT
     * (type 3). For each kind, an existing entry of that type in the effect's list is kept.
     * Otherwise the config's GlSlParam whose name matches the VfxParams template supplies the
     * default for a new entry. New entries are appended to the effect's own list, so calling again
     * with the same effect finds them and adds nothing.
     */
    public static VfxRenderer createRendererWithParams(VFXConfig config, VideoFxInfo videoFx) {
        Object obj;
        // Gives a missing list a value so that the appends below have a list to go into.
        if (videoFx.getParamsList() == null) {
            videoFx.setParamsList(new ArrayList<>());
        }
        List list = videoFx.getParamsList();
        VFXParam pairParam;
        if (list != null) {
            // Walks backwards from the end, so the last type-6 entry is the one found. obj ends as
            // null when the list has none.
            ListIterator listIterator = list.listIterator(list.size());
            while (true) {
                if (!listIterator.hasPrevious()) {
                    obj = null;
                    break;
                }
                obj = listIterator.previous();
                if (((VFXParam) obj).getType() == 6) {
                    break;
                }
            }
            pairParam = (VFXParam) obj;
        } else {
            pairParam = null;
        }
        if (pairParam == null) {
            List<GlSlParam> paramsList = config.getParamsList();
            GlSlParam scaleGlslParam;
            if (paramsList != null) {
                // Searches the shader parameters from the end for the one named like the scale
                // template; the last match wins.
                ListIterator<GlSlParam> listIterator2 = paramsList.listIterator(paramsList.size());
                while (true) {
                    if (!listIterator2.hasPrevious()) {
                        obj = null;
                        break;
                    }
                    obj = listIterator2.previous();
                    if (Intrinsics.areEqual(((GlSlParam) obj).getGlslName(), ((GlSlParam) VfxParams.scaleParam.getValue()).getGlslName())) {
                        break;
                    }
                }
                scaleGlslParam = (GlSlParam) obj;
            } else {
                scaleGlslParam = null;
            }
            List<GlSlParam> paramsList2 = config.getParamsList();
            GlSlParam rotationGlslParam;
            if (paramsList2 != null) {
                ListIterator<GlSlParam> listIterator3 = paramsList2.listIterator(paramsList2.size());
                while (true) {
                    if (!listIterator3.hasPrevious()) {
                        obj = null;
                        break;
                    }
                    obj = listIterator3.previous();
                    if (Intrinsics.areEqual(((GlSlParam) obj).getGlslName(), ((GlSlParam) VfxParams.rotationParam.getValue()).getGlslName())) {
                        break;
                    }
                }
                rotationGlslParam = (GlSlParam) obj;
            } else {
                rotationGlslParam = null;
            }
            // The pair entry needs both shader parameters. For example, scale default 1.0 and
            // rotation default 0.0 give one pair (1.0, 0.0), which applyParams later reads as
            // rangeStart and rangeEnd.
            if (scaleGlslParam != null && rotationGlslParam != null) {
                List list2 = videoFx.getParamsList();
                if (list2 != null) {
                    list2.add(VfxParamFactory.createPairParam(scaleGlslParam.getDef(), rotationGlslParam.getDef()));
                }
            }
        }
        List list3 = videoFx.getParamsList();
        VFXParam maskVfxParam;
        if (list3 != null) {
            ListIterator listIterator4 = list3.listIterator(list3.size());
            while (true) {
                if (!listIterator4.hasPrevious()) {
                    obj = null;
                    break;
                }
                obj = listIterator4.previous();
                // Type 4 is the type applyParams reads as scale; bindUniforms writes that value
                // under the mask parameter's name.
                if (((VFXParam) obj).getType() == 4) {
                    break;
                }
            }
            maskVfxParam = (VFXParam) obj;
        } else {
            maskVfxParam = null;
        }
        if (maskVfxParam == null) {
            List<GlSlParam> paramsList3 = config.getParamsList();
            GlSlParam maskGlslParam;
            if (paramsList3 != null) {
                ListIterator<GlSlParam> listIterator5 = paramsList3.listIterator(paramsList3.size());
                while (true) {
                    if (!listIterator5.hasPrevious()) {
                        obj = null;
                        break;
                    }
                    obj = listIterator5.previous();
                    if (Intrinsics.areEqual(((GlSlParam) obj).getGlslName(), ((GlSlParam) VfxParams.maskParam.getValue()).getGlslName())) {
                        break;
                    }
                }
                maskGlslParam = (GlSlParam) obj;
            } else {
                maskGlslParam = null;
            }
            // With no shader parameter named like the mask template, nothing is added, and
            // applyParams leaves scale at its default of 1.0.
            if (maskGlslParam != null) {
                List list4 = videoFx.getParamsList();
                if (list4 != null) {
                    float def = maskGlslParam.getDef();
                    list4.add(VfxParamFactory.createMaskParam(def));
                }
            }
        }
        List list5 = videoFx.getParamsList();
        VFXParam opacityVfxParam;
        if (list5 != null) {
            ListIterator listIterator6 = list5.listIterator(list5.size());
            while (true) {
                if (!listIterator6.hasPrevious()) {
                    obj = null;
                    break;
                }
                obj = listIterator6.previous();
                // Type 5 is read by applyParams as strength, which bindUniforms writes under the
                // opacity name.
                if (((VFXParam) obj).getType() == 5) {
                    break;
                }
            }
            opacityVfxParam = (VFXParam) obj;
        } else {
            opacityVfxParam = null;
        }
        if (opacityVfxParam == null) {
            List<GlSlParam> paramsList4 = config.getParamsList();
            GlSlParam opacityGlslParam;
            if (paramsList4 != null) {
                ListIterator<GlSlParam> listIterator7 = paramsList4.listIterator(paramsList4.size());
                while (true) {
                    if (!listIterator7.hasPrevious()) {
                        obj = null;
                        break;
                    }
                    obj = listIterator7.previous();
                    if (Intrinsics.areEqual(((GlSlParam) obj).getGlslName(), ((GlSlParam) VfxParams.opacityParam.getValue()).getGlslName())) {
                        break;
                    }
                }
                opacityGlslParam = (GlSlParam) obj;
            } else {
                opacityGlslParam = null;
            }
            if (opacityGlslParam != null) {
                List list6 = videoFx.getParamsList();
                if (list6 != null) {
                    float def2 = opacityGlslParam.getDef();
                    list6.add(VfxParamFactory.createOpacityParam(def2));
                }
            }
        }
        List list7 = videoFx.getParamsList();
        VFXParam lutVfxParam;
        if (list7 != null) {
            ListIterator listIterator8 = list7.listIterator(list7.size());
            while (true) {
                if (!listIterator8.hasPrevious()) {
                    obj = null;
                    break;
                }
                obj = listIterator8.previous();
                // Type 3 is read by applyParams as brightness, which bindUniforms writes under the
                // LUT name.
                if (((VFXParam) obj).getType() == 3) {
                    break;
                }
            }
            lutVfxParam = (VFXParam) obj;
        } else {
            lutVfxParam = null;
        }
        if (lutVfxParam == null) {
            List<GlSlParam> paramsList5 = config.getParamsList();
            GlSlParam lutGlslParam;
            if (paramsList5 != null) {
                ListIterator<GlSlParam> listIterator9 = paramsList5.listIterator(paramsList5.size());
                while (true) {
                    if (!listIterator9.hasPrevious()) {
                        obj = null;
                        break;
                    }
                    obj = listIterator9.previous();
                    if (Intrinsics.areEqual(((GlSlParam) obj).getGlslName(), ((GlSlParam) VfxParams.lutParam.getValue()).getGlslName())) {
                        break;
                    }
                }
                lutGlslParam = (GlSlParam) obj;
            } else {
                lutGlslParam = null;
            }
            if (lutGlslParam != null) {
                List list8 = videoFx.getParamsList();
                if (list8 != null) {
                    float def3 = lutGlslParam.getDef();
                    list8.add(VfxParamFactory.createLutParam(def3));
                }
            }
        }
        VfxRenderer result = null;
        // The defaults are added before this call so that applyParams sees the completed list. The
        // result is null when the config is unavailable.
        VfxRenderer createRenderer = createRenderer(config);
        if (createRenderer != null) {
            createRenderer.applyParams(videoFx.getParamsList());
            result = createRenderer;
        }
        return result;
    }

    /** getConfig and cacheConfig under the names MediaUtils.loadVfxConfig uses. */
    public static VFXConfig get(String path) {
        return getConfig(path);
    }

    public static void put(VFXConfig config, String path) {
        cacheConfig(config, path);
    }

    public static VFXConfig getConfig(String path) {
        try {
            // Returns null for a path that was never cached or has been removed.
            return (VFXConfig) configs.get(path);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            return null;
        }
    }

    /**
     * Removing a path that is not present leaves the map unchanged.
     */
    public static void removeConfig(String path) {
        try {
            configs.remove(path);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
