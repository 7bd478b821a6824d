/*
 * Decides which promotion, if any, to offer, based on a launch counter read from preferences and
 * on the user's VIP state, and picks the matching SkuDetails entries from
 * VipProductConfig.pendingItems. isNewUserPromotion and isVipPromotion both gate on
 * PromotionEvents.isPromotionActive and on generalTimes. getPromotionSkus uses them to choose the
 * product id to look up, and shouldShowPromotion combines them. All state is static and shared by
 * every caller.
 */
package com.synerix.android.mvmaker.mveditor.iap.promotion;

import android.content.SharedPreferences;

import com.android.billingclient.api.SkuDetails;
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig;
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents;
import com.synerix.android.mvmaker.base.AppSettings;
import com.google.common.collect.f0_2;

import java.util.Iterator;

import helpers.ClipEffectHelper;
import core.Lazy;
import kotlin.Triple;

public abstract class PromotionSkuHelper {
    public static int promoDisplayCount;
    public static final Lazy prefsLazy = ClipEffectHelper.lazy(PromotionPrefsProvider.instance);
    /**
     * Read from the "general_times" preference, defaulting to 0, when the class initializes; the
     * checks below read this field, not the preference.
     */
    public static int generalTimes = ((SharedPreferences) prefsLazy.getValue()).getInt("general_times", 0);
    public static int launchCount;
    public static final SharedPreferences promotionPrefs = (SharedPreferences) prefsLazy.getValue();
    /** Exports made by a monthly subscriber, normal and alternate entry (TaskResultCollector). */
    public static int exportCount;
    public static int altExportCount;

    public static Triple<SkuDetails, SkuDetails, SkuDetails> getPromotionSkus() {
        String str;
        String str3;
        String str4;
        Object obj;
        Object obj2;
        Object obj3 = null;
        // New-user is tested before VIP, so it takes precedence; with neither promotion, the first
        // slot gets the same undiscounted id as the second.
        if (isNewUserPromotion()) {
            AppSettings appSettings = AppSettings.INSTANCE;
            if (AppSettings.isLifetime()) {
                str = "lifetime_editor_app_vip_in_40_off";
            } else {
                str = "yearly_editor_app_vip_40_off";
            }
        } else if (!isVipPromotion()) {
            AppSettings appSettings2 = AppSettings.INSTANCE;
            if (AppSettings.isLifetime()) {
                str = "lifetime_editor_app_vip";
            } else {
                str = "yearly_editor_app_vip_newuser";
            }
        } else {
            AppSettings appSettings3 = AppSettings.INSTANCE;
            if (AppSettings.isLifetime()) {
                str = "lifetime_editor_app_vip_in_50_off";
            } else {
                str = "yearly_editor_app_vip_50_off";
            }
        }
        // Takes the first pendingItems entry whose getSku() passes f0_2.f with str, or null when
        // none does, so any slot of the triple can be null.
        Iterator it = VipProductConfig.pendingItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (f0_2.f(((SkuDetails) obj).getSku(), str)) {
                break;
            }
        }
        SkuDetails skuDetails5 = (SkuDetails) obj;
        AppSettings appSettings4 = AppSettings.INSTANCE;
        if (AppSettings.isLifetime()) {
            str3 = "lifetime_editor_app_vip";
        } else {
            str3 = "yearly_editor_app_vip_newuser";
        }
        Iterator it2 = VipProductConfig.pendingItems.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it2.next();
            if (f0_2.f(((SkuDetails) obj2).getSku(), str3)) {
                break;
            }
        }
        SkuDetails skuDetails6 = (SkuDetails) obj2;
        AppSettings appSettings5 = AppSettings.INSTANCE;
        if (AppSettings.isLifetime()) {
            str4 = "lifetime_editor_app_vip_in";
        } else {
            str4 = "yearly_editor_app_vip_original";
        }
        Iterator it3 = VipProductConfig.pendingItems.iterator();
        while (it3.hasNext()) {
            Object next = it3.next();
            if (f0_2.f(((SkuDetails) next).getSku(), str4)) {
                obj3 = next;
                break;
            }
        }
        SkuDetails skuDetails7 = (SkuDetails) obj3;
        // Each slot is resolved independently. Example: a lifetime user under the new-user
        // promotion gets lifetime_editor_app_vip_in_40_off, lifetime_editor_app_vip, then
        // lifetime_editor_app_vip_in.
        return new Triple(skuDetails5, skuDetails6, skuDetails7);
    }

    /**
     * Same first-match lookup for the fixed lifetime id; returns null when pendingItems has no
     * such entry.
     */
    public static SkuDetails getLifetimeSku() {
        Object obj;
        Iterator it = VipProductConfig.pendingItems.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (f0_2.f(((SkuDetails) obj).getSku(), "lifetime_editor_app_vip")) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        return (SkuDetails) obj;
    }

    public static boolean isNewUserPromotion() {
        boolean z;
        if (!PromotionEvents.isPromotionActive()) {
            return false;
        }
        AppSettings appSettings = AppSettings.INSTANCE;
        boolean z2 = true;
        // Counts as a paying user when isVipUser or isTrialUser is true, or when vipStatus.d()
        // passes f0_2.f against Boolean.TRUE.
        if (AppSettings.isVipUser() || AppSettings.isTrialUser() || f0_2.f(AppSettings.vipStatus.d(), Boolean.TRUE)) {
            z = true;
        } else {
            z = false;
        }
        // Paying users get the new-user offer at generalTimes 2 or 4, everyone else at 2 or 6; for
        // example, 4 gives true only for a paying user.
        if (z) {
            int i = generalTimes;
            if (i != 2 && i != 4) {
                z2 = false;
            }
            return z2;
        }
        int i2 = generalTimes;
        if (i2 == 2 || i2 == 6) {
            return true;
        }
        return false;
    }

    public static boolean isVipPromotion() {
        boolean z;
        if (!PromotionEvents.isPromotionActive()) {
            return false;
        }
        AppSettings appSettings = AppSettings.INSTANCE;
        boolean z2 = true;
        if (AppSettings.isVipUser() || AppSettings.isTrialUser() || f0_2.f(AppSettings.vipStatus.d(), Boolean.TRUE)) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            int i = generalTimes;
            // Paying users qualify at every even count from 6 on (6, 8, 10 and so on); 7 fails the
            // parity test.
            if (i < 6 || i % 2 != 0) {
                z2 = false;
            }
            return z2;
        }
        // Others qualify at 10 and every fourth count after it: 10 gives 0 and 14 gives 4, while
        // 12 gives 2 and 9 gives -1, both rejected.
        int i2 = generalTimes - 10;
        if (i2 < 0 || i2 % 4 != 0) {
            return false;
        }
        return true;
    }

    public static boolean shouldShowPromotion() {
        // && binds tighter than ||, so this is (active and generalTimes 1) or either promotion;
        // both promotion checks also require an active promotion, so nothing shows while none is
        // active.
        return PromotionEvents.isPromotionActive() && generalTimes == 1 || isNewUserPromotion() || isVipPromotion();
    }
}
