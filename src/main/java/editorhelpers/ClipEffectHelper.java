package editorhelpers;

import com.synerix.android.mvmaker.mveditor.reward.RewardParam;

/**
 * Reward-dialog notes of the shared dispatcher (ActionDispatcher kind 1): what the user did with
 * the pro-feature dialog of [param], written to the reward placement log.
 */
public final class ClipEffectHelper {
    private ClipEffectHelper() {
    }

    /** The dialog's pro button opened the purchase screen. */
    public static void trackShow(RewardParam param) {
        tracking.RewardPlacementHelper.note("pro purchase screen opened", param);
    }

    /** Pro was bought from the dialog. */
    public static void trackObtainPurchased(RewardParam param) {
        tracking.RewardPlacementHelper.note("pro purchased", param);
    }

    /** The user chose to watch a reward video instead. */
    public static void trackDismiss2(RewardParam param) {
        tracking.RewardPlacementHelper.note("reward video chosen", param);
    }
}
