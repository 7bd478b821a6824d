/*
 * Works out which promotion phase applies now and drives a countdown for it. getState computes the
 * phase on its first call, from fixed date ranges and, outside them, from the install time, and
 * then caches it in state; every other query and countdownFlow read that cached phase. The first
 * entry into the warm-up phase resets the general_times counter shared with PromotionSkuHelper.
 * countdownFlow maps the phase to an end time and emits the milliseconds left once a second.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.iap.promotion.PromotionSkuHelper
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object PromotionEvents {

    // 2024-07-23 至 2024-08-06 为预热促销期，之后至 2024-08-09 为正式促销期
    private val State7232Start = LocalDate.of(2024, 7, 23)
    /**
     * The warm-up range ends on the same day the formal range starts; getState tests warm-up
     * first, so that shared day counts as warm-up.
     */
    private val State7232End = LocalDate.of(2024, 8, 9).minusDays(3)
    private val State89Start = LocalDate.of(2024, 8, 9).minusDays(3)
    private val State89End = LocalDate.of(2024, 8, 9)
    @JvmStatic
    fun getState(): PromotionPhase {
        // Every branch below sets a phase other than None, so the date and install checks run once
        // per process, and that phase stays in force until the process restarts.
        if (state == PromotionPhase.None) {
            val today = LocalDate.now()
            state = if (today in State7232Start..State7232End) {
                // 促销版本升级时重置次数
                if (8 > PromotionSkuHelper.promotionPrefs.getInt("promotion_version", 0)) {
                    // Storing 8 makes this reset run once: a stored value from 0 to 7 triggers it,
                    // and 8 or more skips it.
                    PromotionSkuHelper.promotionPrefs.edit().putInt("promotion_version", 8).apply()
                    PromotionSkuHelper.generalTimes = 0
                    PromotionSkuHelper.promotionPrefs.edit()
                        .putInt("general_times", PromotionSkuHelper.generalTimes).apply()
                }
                PromotionPhase.VicePromotionDay
            } else if (today in State89Start..State89End) {
                PromotionPhase.FormalPromotionDay
            } else {
                val curr = System.currentTimeMillis()
                val ts = AppPrefs.getInstallTimeMillis()
                val bt = curr - ts
                val day2 = 2 * 24 * 60 * 60 * 1000L
                // Example: an install 30 hours ago gives 108,000,000 ms, which is within
                // 0..172,800,000, so NewUser; an install time in the future gives a negative gap
                // and LoyalUser.
                if (bt in 0..day2) {
                    PromotionPhase.NewUser
                } else {
                    PromotionPhase.LoyalUser
                }
            }
        }
        return state
    }

    @JvmStatic
    fun isPromotionActive(): Boolean {
        val curState = getState()
        return curState == PromotionPhase.NewUser ||
                curState == PromotionPhase.LoyalUser ||
                curState == PromotionPhase.FormalPromotionDay ||
                curState == PromotionPhase.VicePromotionDay
    }

    /** The phase now (getState), as the home screen asks for it. */
    fun currentState(): PromotionPhase = getState()

    /** The phase now (getState), as the background list asks for it. */
    fun currentPhase(): PromotionPhase = getState()

    /** Whether the special event is running: its warm-up days or its formal days. */
    fun isEventActive(): Boolean {
        val curState = getState()
        return curState == PromotionPhase.VicePromotionDay || curState == PromotionPhase.FormalPromotionDay
    }

    /** Whether the event is in its last phase, the formal promotion days. */
    fun isLastPhase(): Boolean = getState() == PromotionPhase.FormalPromotionDay

    private val suitable74Start = LocalDate.of(2024, 6, 4)
    private val suitable74End = LocalDate.of(2024, 6, 14)
    /**
     * Recomputed against today's date on each read; the inclusive range spans eleven days.
     */
    val isMidPromotion: Boolean
        get() {
            val today = LocalDate.now()
            return today in suitable74Start..suitable74End
        }
    private val setDay64: LocalDate = LocalDate.of(2024, 6, 14)
    private val suitable64End: LocalDate = setDay64
    /**
     * Going three days back from the end gives a four-day inclusive window that ends on the same
     * day as the mid window.
     */
    private val suitable64Start: LocalDate = setDay64.minusDays(3)
    val isEarlyPromotion: Boolean
        get() {
            val today = LocalDate.now()
            return today in suitable64Start..suitable64End
        }

    /**
     * Zero until the first countdown tick sets it to 1000, so after that every wait lasts one
     * second.
     */
    private var delayMillis = 0L

    /**
     * Fixed when the object first initializes, at that moment plus 1,800,000 ms (thirty minutes);
     * every countdown that falls back to it shares this one end time.
     */
    val launchEndTimeMillis: Long =
        System.currentTimeMillis() + 30 * 60 * 1000

    // useLaunchTime 为 true 且结束时间已过时，改用 launchEndTimeMillis 倒计时
    fun countdownFlow(useLaunchTime: Boolean): Flow<Long> {
        val curState = getState()
        // The end time is chosen when countdownFlow is called, but the launch-time fallback is
        // checked only when collection starts.
        var endTimeMillis = when (curState) {
            PromotionPhase.NewUser -> {
                val two = 2 * 24 * 60 * 60 * 1000L
                AppPrefs.getInstallTimeMillis() + two
            }

            PromotionPhase.LoyalUser -> {
                var time = AppPrefs.getLong("loyal_user_count_timestamp", 0L)
                val curr = System.currentTimeMillis()
                // A stored end that has passed, including the default 0, or that lies more than 2
                // days ahead starts a new 2-day window and zeroes general_times and
                // promotion_countdown_timestamp; example: an end one hour ago becomes now plus
                // 172,800,000 ms.
                if (time < curr || time - curr > 2 * 24 * 60 * 60 * 1000L) {
                    time = curr + 2 * 24 * 60 * 60 * 1000L
                    AppPrefs.putLong("loyal_user_count_timestamp", time)
                    PromotionSkuHelper.generalTimes = 0
                    PromotionSkuHelper.promotionPrefs.edit()
                        .putInt("general_times", PromotionSkuHelper.generalTimes).apply()
                    AppPrefs.putLong("promotion_countdown_timestamp", 0L)
                }
                time
            }

            PromotionPhase.FormalPromotionDay ->  {
                // Calendar months count from zero.
                val outDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, 2024)
                    set(Calendar.MONTH, 7)
                    set(Calendar.DAY_OF_MONTH, 9)
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                }
                outDate.timeInMillis
            }

            else -> System.currentTimeMillis()

        }
        return flow {
            val start = System.currentTimeMillis()
            // endTimeMillis is captured by the flow, so once it is replaced it stays replaced for
            // later collections of this same flow.
            if (useLaunchTime && endTimeMillis <= start) {
                endTimeMillis = launchEndTimeMillis
            }
            var time = endTimeMillis - start
            // Example: with 2,500 ms left it emits about 2500, 1500 and 500, then the next reading
            // is negative and the loop stops; becoming VIP also stops it.
            while (time >= 0 && !AppSettings.isVip()) {
                emit(time)
                if (delayMillis == 0L) {
                    delayMillis = 1000L
                }
                delay(delayMillis)
                time = endTimeMillis - System.currentTimeMillis()
            }
            // 某些情况下 delay回来 时间（time） 会大于 结束时间
            emit(0L)
        }
    }

    private var state = PromotionPhase.None

}
