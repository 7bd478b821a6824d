/*
 * Fills event parameters for settings actions, with one shared instance per type code from 0 to 8.
 * Types 0–4, 6 and 7 write keys into a Bundle. Types 5 and 8 instead write purchase-screen extras
 * into an Intent. invoke picks the path by type alone.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.content.Intent
import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

internal class SettingAnalyticsAction(
    private val type: Int
) : (Any) -> Unit {
    companion object {
        val guidelinesAction = SettingAnalyticsAction(0)
        val complaintNoticeAction = SettingAnalyticsAction(1)
        val authorizationAction = SettingAnalyticsAction(2)
        val counterNoticeAction = SettingAnalyticsAction(3)
        val vipStatusAction = SettingAnalyticsAction(4)
        val iapBannerAction = SettingAnalyticsAction(5)
        @JvmField val vipFromAction = SettingAnalyticsAction(6)
        @JvmField val vipFromAltAction = SettingAnalyticsAction(7)
        
        @JvmField val defaultEventAction = SettingAnalyticsAction(8)
        
    }
    
    override fun invoke(p1: Any) {
        // The argument is cast without a check, so giving a Bundle to type 5 or 8, or an Intent to
        // any other type, throws ClassCastException.
        return when (type) {
            in listOf(0,1,2,3,4, 6, 7) -> logSettingEvent(p1 as Bundle)
            else -> putIapExtras(p1 as Intent)
        }
    }
    
    private fun putIapExtras(intent: Intent) {
        // Only type 5 sets the banner type; type 8 reaches the else branch and sets
        // subscription_plan, with the same entrance and channel.
        if (type == 5) {
            intent.putExtra("entrance", "setting")
            intent.putExtra("type", "banner_setting")
            intent.putExtra("channel", "general")
        } else {
            intent.putExtra("entrance", "setting")
            intent.putExtra("type", "subscription_plan")
            intent.putExtra("channel", "general")
        }
    }
    
    private fun logSettingEvent(bundle: Bundle) {
        when (type) {
            0 -> {
                bundle.putString("type", "Guidelines")
            }
            1 -> {
                bundle.putString("type", "Complaint_Notice")
            }
            2 -> {
                bundle.putString("type", "Notice_of_Authorization")
            }
            3 -> {
                bundle.putString("type", "Complaint_Counter_Notice")
            }
            4 -> {
                // isVip is read when the event is built, so the value reflects the status at that
                // moment, not at construction.
                bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            6 -> {
                bundle.putString("is_vip", "yes")
                bundle.putString("from", AppSettings.vipFrom())
            }
            else -> {
                bundle.putString("is_vip", "no")
                bundle.putString("from", AppSettings.vipFrom())
            }
        }
    }
}
