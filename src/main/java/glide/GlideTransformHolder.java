package glide;

import androidx.lifecycle.p0_2;

import com.tencent.mmkv.MMKV;

import lang.LazyValue;

import effects.ClipEffectHelper;

/**
 * Process-wide state the ad loader reads: the app's default MMKV store (opened on first use),
 * whether the ad SDKs were already initialised in this process, and whether the app is in a
 * RAM-intensive state (when that turns true, the loaded ads are released).
 */
public final class GlideTransformHolder {

    private GlideTransformHolder() {
    }

    /** True while the app runs RAM-intensive work; starts false. */
    public static final p0_2<Boolean> intensiveRamData = new p0_2<>(false);

    /** The default MMKV store, opened on first use (null when MMKV can't be opened). */
    public static final LazyValue mmkvLazy = ClipEffectHelper.lazy(GlideTransformHolder::openDefault);

    /** Set once the ad SDKs have been initialised in this process. */
    public static volatile boolean initialized;

    public static MMKV getMmkv() {
        return (MMKV) mmkvLazy.getValue();
    }

    private static MMKV openDefault() {
        try {
            return MMKV.defaultMMKV();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
