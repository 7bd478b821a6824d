package app.helper;

import android.content.Context;
import app.kit.Kit;
import kotlin.jvm.functions.Function0;
import lazy.SynchronizedLazyValue;

/**
 * Small helpers of this part under one name: lazy values, sizes on the display, signs and
 * rounding, and the media permissions; the workings are in app.kit.Kit and lazy.SynchronizedLazyValue.
 */
public final class ClipEffectHelper {

    private ClipEffectHelper() {
    }

    /** True when the media permissions are granted. */
    public static boolean hasStoragePermission(Context context) {
        return Kit.hasPermissions(context, Kit.mediaPermissions());
    }

    /** A value made by [initializer] on first use and kept (the initializer runs once). */
    public static <T> SynchronizedLazyValue<T> lazy(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }
}
