package helpers;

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

    /** A reward ad was offered for [param] (tracking.RewardPlacementHelper). */
    public static void reportRewardShow(com.synerix.android.mvmaker.mveditor.reward.RewardParam param) {
        tracking.RewardPlacementHelper.note("reward ad offered", param);
    }

    /** A reward ad for [param] was watched to the end. */
    public static void recordWatch(com.synerix.android.mvmaker.mveditor.reward.RewardParam param) {
        tracking.RewardPlacementHelper.note("reward ad watched", param);
    }

    /** Pro was bought from the reward path of [param]. */
    public static void reportProPurchase(com.synerix.android.mvmaker.mveditor.reward.RewardParam param) {
        tracking.RewardPlacementHelper.note("pro purchased", param);
    }

    /** The success of a purchase that a "pro_feature" screen led to: reported like reportProPurchase. */
    public static void handleRewardParam(com.synerix.android.mvmaker.mveditor.reward.RewardParam param) {
        reportProPurchase(param);
    }

    /** A value made by [initializer] on first use and kept (the initializer runs once). */
    public static <T> SynchronizedLazyValue<T> createLazy(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }

    /** [dp] in whole pixels at the display's density. */
    public static int dpToPx(float dp) {
        return Kit.dpToPx(dp);
    }

    /** The permissions for reading the user's media on this Android version. */
    public static String[] getPermissions() {
        return Kit.mediaPermissions();
    }

    /** True when the media permissions (or the given ones) are granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        return Kit.hasPermissions(context, permissions.length == 0 ? Kit.mediaPermissions() : permissions);
    }

    /** A value made by [initializer] on first use and kept (the initializer runs once). */
    public static <T> SynchronizedLazyValue<T> lazy(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }

    /** A value made by [initializer] on first use and kept (the initializer runs once). */
    public static <T> SynchronizedLazyValue<T> lazyOf(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }

    /** A value made by [initializer] on first use and kept (the initializer runs once). */
    public static <T> SynchronizedLazyValue<T> lazyValue(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }

    public static void openAppSettings(Context context) {
        Kit.openAppSettings(context);
    }

    /** -1, 0 or 1 by the sign of [value]. */
    public static float signum(float value) {
        return Math.signum(value);
    }
}
