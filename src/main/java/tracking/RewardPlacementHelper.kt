package tracking

import android.util.Log
import com.synerix.android.mvmaker.mveditor.reward.RewardParam

/**
 * Notes what happened at a reward placement (in the log): offered, clicked, an ad watched, the
 * waiting screen shown, a purchase made from it.
 */
object RewardPlacementHelper {
    private const val TAG = "RewardPlacement"

    @JvmStatic
    fun note(what: String, param: RewardParam) {
        Log.i(TAG, "$what: ${param.key} ${param.resourceId.orEmpty()}")
    }

    @JvmStatic
    fun markDialogShown(param: RewardParam) {
        Log.i(TAG, "reward waiting shown: ${param.key}")
    }

    @JvmStatic
    fun purchased(param: RewardParam) {
        Log.i(TAG, "purchased from reward waiting: ${param.key}")
    }
}
