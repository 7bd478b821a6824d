package helpers;

import kotlin.jvm.functions.Function0;
import lazy.SynchronizedLazyValue;

/**
 * The reward screens' lazy values: made by the initializer on first use and kept.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** A reward was offered for [param] (tracking.RewardPlacementHelper). */
    public static void logRewardShown(com.synerix.android.mvmaker.mveditor.reward.RewardParam param) {
        tracking.RewardPlacementHelper.note("reward shown", param);
    }

    /** A reward ad was asked for, for [param]. */
    public static void logRewardClicked(com.synerix.android.mvmaker.mveditor.reward.RewardParam param) {
        tracking.RewardPlacementHelper.note("reward clicked", param);
    }

    public static <T> SynchronizedLazyValue<T> lazy(Function0<? extends T> initializer) {
        return new SynchronizedLazyValue<>(initializer);
    }
}
