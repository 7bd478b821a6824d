/*
 * Static purchase setup: the subscription and one-time SKU lists, a shared list of pending
 * SkuDetails, a helper that copies entitlement fields into a Bundle, and three factories that pick
 * product beans by region or user state through AppSettings. Prices in the beans are fixed
 * strings, not values read from the store.
 */
package com.synerix.android.mvmaker.mveditor.iap;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.App;
import com.synerix.android.purchase.data.EntitlementsBean;

import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.iap.sku.IapMusicSkuBean;
import app.iap.sku.IapSkuBean;
import app.iap.sku.IapSpecialOfferSkuBean;


public final class VipProductConfig {
    public static final AppHelper vipTracker = new AppHelper();
    /**
     * Mutable and shared by every caller; nothing in this class fills or clears it.
     */
    public static ArrayList<SkuDetails> pendingItems = new ArrayList<>();
    /** The subscription products the purchase agent is told about at start (ActivityLifecycleTracker). */
    public static final List<String> subscriptionSkus = Arrays.asList("monthly_editor_app_vip", "yearly_editor_app_vip_newuser",
            "yearly_editor_app_vip_promo_notrial_in", "yearly_editor_app_vip_notrail", "yearly_editor_app_vip_original",
            "yearly_editor_app_vip_40_off", "yearly_editor_app_vip_50_off", "monthly_editor_app_music_vip_compare_t1",
            "yearly_editor_app_music_vip_t1", "monthly_editor_app_music_vip_compare_t2", "yearly_editor_app_music_vip_t2",
            "yearly_editor_app_music_vip_bundle_t1", "yearly_editor_app_music_vip_bundle_t2", "yearly_editor_app_vip",
            "yearly_editor_app_vip_firstyear", "weekly_editor_app_vip_firstweek");
    /** The one-time products the purchase agent is told about at start. */
    public static final List<String> inAppSkus = Arrays.asList("lifetime_editor_app_vip", "watermark_editor_app_vip",
            "lifetime_editor_app_vip_in", "lifetime_editor_app_vip_in_40_off", "lifetime_editor_app_vip_in_50_off",
            "export_1_time_editor_app_vip");

    /**
     * Writes four keys into the caller's bundle, replacing any same-named values: type from the
     * entitlement id, extra_event from the environment, id from the product identifier, and
     * is_first from App.debugEnabled rather than from the bean.
     */
    public static final void putEntitlementParams(Bundle bundle, EntitlementsBean bean) {
        bundle.putString("type", bean.getEntitlement_id());
        bundle.putString("extra_event", bean.getEnvironment());
        bundle.putString("id", bean.getProduct_identifier());
        bundle.putBoolean("is_first", App.debugEnabled);
    }

    /**
     * One region test picks the whole set: a tier-1 region gets the _t1 monthly, yearly and bundle
     * SKUs, e.g. the monthly compare plan at $11.99; any other region gets the _t2 SKUs, e.g.
     * $6.99.
     */
    public static IapMusicSkuBean getMusicVipProducts() {
        AppSettings settings = AppSettings.INSTANCE;
        if (AppSettings.isTier1Region(true)) {
            return new IapMusicSkuBean("monthly_editor_app_music_vip_compare_t1", "$11.99", "$11.99", "yearly_editor_app_music_vip_t1", "$35.99", "$51.99", "yearly_editor_app_music_vip_bundle_t1", "$99.99");
        }
        return new IapMusicSkuBean("monthly_editor_app_music_vip_compare_t2", "$6.99", "$6.99", "yearly_editor_app_music_vip_t2", "$18.99", "$26.99", "yearly_editor_app_music_vip_bundle_t2", "$37.99");
    }

    public static IapSpecialOfferSkuBean getBundleProduct() {
        AppSettings settings = AppSettings.INSTANCE;
        // Uses the same tier-1 test as getMusicVipProducts, so the bundle SKU matches the tier of
        // those products.
        return new IapSpecialOfferSkuBean(AppSettings.isTier1Region(true) ? "yearly_editor_app_music_vip_bundle_t1" : "yearly_editor_app_music_vip_bundle_t2");
    }

    public static IapSkuBean getVipProducts() {
        AppSettings settings = AppSettings.INSTANCE;
        // The no-trial region test runs first and the no-trial user test second; either yields the
        // same yearly_editor_app_vip_notrail bean, and only when both fail does the
        // yearly_editor_app_vip_newuser bean come back.
        if (AppSettings.isNoTrialRegion(true)) {
            return new IapSkuBean("0", "yearly_editor_app_vip_notrail", "$48.99", "$48.99", "$69.99", "$99.99", "$6.99");
        }
        if (AppSettings.isNoTrialUser()) {
            return new IapSkuBean("0", "yearly_editor_app_vip_notrail", "$48.99", "$48.99", "$69.99", "$99.99", "$6.99");
        }
        return new IapSkuBean("7", "yearly_editor_app_vip_newuser", "$59.99", "$85.99", "$89.99", "$89.99", "$11.99");

    }

}
