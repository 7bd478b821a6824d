package tracking

import com.synerix.android.mvmaker.mveditor.reward.RewardDateHistory
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.tencent.mmkv.MMKV
import java.time.LocalDate

/** Keeps count of the rewards earned by watching an ad: per day, in the "reward" day history. */
object RewardTracker {
    @JvmStatic
    fun onRewardEarned(param: RewardParam) {
        val history = RewardDateHistory("reward")
        val store = history.`mmkv$delegate`.value as MMKV
        val today = LocalDate.now()
        val count = store.getInt(today.toString(), 0) + 1
        store.putInt(today.toString(), count)
        history.countByDate[today] = count
    }
}
