package com.synerix.android.mvmaker.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.p0_2
import java.util.Locale

/**
 * What the user owns and the settings that follow from it and from the user's country.
 *
 * Ownership comes from six entitlement values that ActivityLifecycleTracker takes from the
 * purchase store at start-up, in the store's order:
 *  - vipState: basic entitlement (the watermark / remove-ads purchase)
 *  - subscriptionState: premium (full VIP)
 *  - lifetimeState: premium with ads
 *  - purchaseHistory: music
 *  - pendingPurchases: premium and music (the bundle)
 *  - restoreState: one-time export
 * Until then each holds false. VIP means premium, premium with ads or the bundle; ad-free means
 * basic, premium or the bundle; music VIP means music or the bundle; watermark-free means VIP or
 * basic. Where a query takes a flag (`includeBasic`), true also counts the basic entitlement.
 *
 * Settings that no entitlement or country decides are the program's defaults, as the remote
 * config has none: trials, promotions and the "fixed" tool are off, rewards and the AI lab on,
 * extract-audio is a pro feature. Tier 1 is a fixed list of countries.
 */
object AppSettings {

    @JvmField
    val instance: AppSettings = this

    // ---- the six entitlement values (assigned by ActivityLifecycleTracker) ----

    @JvmField
    var vipState: p0_2<Boolean> = p0_2(false)

    @JvmField
    var subscriptionState: p0_2<Boolean> = p0_2(false)

    @JvmField
    var lifetimeState: p0_2<Boolean> = p0_2(false)

    @JvmField
    var purchaseHistory: p0_2<Boolean> = p0_2(false)

    @JvmField
    var pendingPurchases: p0_2<Boolean> = p0_2(false)

    @JvmField
    var restoreState: p0_2<Boolean> = p0_2(false)

    // ---- other names Java code reads as fields; sync() points them at the values above ----

    /** Basic entitlement (ads are released when it turns true). */
    @JvmField
    var basicEntitlementData: p0_2<Boolean> = vipState

    /** Premium entitlement (ads are released when it turns true). */
    @JvmField
    var fullEntitlementData: p0_2<Boolean> = subscriptionState

    /** Premium-and-music entitlement (ads are released when it turns true). */
    @JvmField
    var fullEntitlementAltData: p0_2<Boolean> = pendingPurchases

    /** Premium entitlement (reward ads are reset when it turns true). */
    @JvmField
    var entitlementCleanup: p0_2<Boolean> = subscriptionState

    /** Premium-with-ads entitlement (reward ads are reset when it turns true). */
    @JvmField
    var releaseCleanup: p0_2<Boolean> = lifetimeState

    /** Premium-and-music entitlement (reward ads are reset when it turns true). */
    @JvmField
    var altCleanupEvents: p0_2<Boolean> = pendingPurchases

    /** Premium entitlement. */
    @JvmField
    var vipStatus: p0_2<Boolean> = subscriptionState

    /**
     * Points the field names above at the current entitlement values. ActivityLifecycleTracker
     * replaces the six values and then calls into this object, so every query runs this first.
     */
    private fun sync() {
        basicEntitlementData = vipState
        fullEntitlementData = subscriptionState
        fullEntitlementAltData = pendingPurchases
        entitlementCleanup = subscriptionState
        releaseCleanup = lifetimeState
        altCleanupEvents = pendingPurchases
        vipStatus = subscriptionState
    }

    // ---- live values other names stand for ----

    val vipLiveData: p0_2<Boolean> get() = subscriptionState
    val vipStateLiveData: p0_2<Boolean> get() = subscriptionState
    val liveData: p0_2<Boolean> get() = subscriptionState
    val settingsChanged: p0_2<Boolean> get() = subscriptionState
    val unlockStatusLiveData: p0_2<Boolean> get() = subscriptionState
    val vipUpdate: p0_2<Boolean> get() = subscriptionState
    val adState: p0_2<Boolean> get() = subscriptionState
    val templateEditLogoVisibility: p0_2<Boolean> get() = subscriptionState
    val iapStatus: p0_2<Boolean> get() = vipState
    val templateEditLogoFeatureEnabled: p0_2<Boolean> get() = vipState
    val subscriptionLiveData: p0_2<Boolean> get() = lifetimeState
    val proStatusLiveData: p0_2<Boolean> get() = lifetimeState
    val vidmaVipLiveData: p0_2<Boolean> get() = lifetimeState
    val musicVipLiveData: p0_2<Boolean> get() = purchaseHistory
    val musicUnlockLiveData: p0_2<Boolean> get() = purchaseHistory
    val vipRefreshLiveData: p0_2<Boolean> get() = pendingPurchases
    val vipChangeLiveData: p0_2<Boolean> get() = pendingPurchases
    val promotionLiveData: p0_2<Boolean> get() = pendingPurchases
    val purchaseStateLiveData: p0_2<Boolean> get() = pendingPurchases
    val pendingLiveData: p0_2<Boolean> get() = pendingPurchases
    val exportVipLiveData: p0_2<Boolean> get() = restoreState

    /**
     * The basic entitlement, as the other-offers sheet (which sells the basic plan) follows it: it
     * closes once it turns true. The paywalls themselves follow the other entitlements.
     */
    val purchaseUpdate: p0_2<Boolean> get() = vipState

    /** The basic entitlement, read as a current value. */
    val basicSkuPurchased: EntitlementFlag get() = EntitlementFlag(vipState)

    class EntitlementFlag(private val live: LiveData<Boolean>) {
        fun currentValue(): Boolean? = live.value
    }

    // ---- ownership ----

    private fun owns(live: LiveData<Boolean>): Boolean = live.value == true

    private fun basic(): Boolean {
        sync()
        return owns(vipState)
    }

    private fun premiumAny(): Boolean {
        sync()
        return owns(subscriptionState) || owns(lifetimeState) || owns(pendingPurchases)
    }

    private fun adFree(): Boolean {
        sync()
        return owns(vipState) || owns(subscriptionState) || owns(pendingPurchases)
    }

    private fun musicVip(): Boolean {
        sync()
        return owns(purchaseHistory) || owns(pendingPurchases)
    }

    private fun watermarkFree(): Boolean = premiumAny() || basic()

    private fun oneTimeExport(): Boolean {
        sync()
        return owns(restoreState)
    }

    /** VIP; with includeBasic the basic entitlement counts too. */
    @JvmStatic
    @JvmOverloads
    fun isVip(includeBasic: Boolean = false): Boolean = premiumAny() || (includeBasic && basic())

    /** VIP, as isVip(). */
    @get:JvmName("isVipNow")
    val isVip: Boolean
        get() = isVip(false)

    /** VIP, as isVip(). */
    val isVipActive: Boolean
        get() = isVip(false)

    @JvmStatic
    fun isVipActive(includeBasic: Boolean): Boolean = isVip(includeBasic)

    @JvmStatic
    @JvmOverloads
    fun isVipUser(includeBasic: Boolean = false): Boolean = isVip(includeBasic)

    @JvmStatic
    @JvmOverloads
    fun isSubscribed(includeBasic: Boolean = false): Boolean = isVip(includeBasic)

    @JvmStatic
    @JvmOverloads
    fun isEntitled(includeBasic: Boolean = false): Boolean = isVip(includeBasic)

    @JvmStatic
    @JvmOverloads
    fun hasVipAccess(includeBasic: Boolean = false): Boolean = isVip(includeBasic)

    @JvmStatic
    @JvmOverloads
    fun hasPremiumAccess(includeBasic: Boolean = false): Boolean = isVip(includeBasic)

    @JvmStatic
    @JvmOverloads
    fun isProUnlocked(includeBasic: Boolean = false): Boolean = isVip(includeBasic)

    @JvmStatic
    fun isPremium(): Boolean = isVip()

    @JvmStatic
    fun isPro(): Boolean = isVip()

    @JvmStatic
    fun isProUser(): Boolean = isVip()

    @JvmStatic
    fun isPremiumUser(): Boolean = isVip()

    @JvmStatic
    fun hasPremium(): Boolean = isVip()

    @JvmStatic
    fun isVidmaPro(): Boolean = isVip()

    @JvmStatic
    fun hasSubscription(): Boolean = isVip()

    @JvmStatic
    fun hasPremiumEntitlement(): Boolean = isVip()

    @JvmStatic
    fun isPremiumUnlocked(): Boolean = isVip()

    @JvmStatic
    fun isAllUnlocked(): Boolean = isVip()

    @JvmStatic
    fun isProEnabled(): Boolean = isVip()

    @JvmStatic
    fun firstVipFlag(): Boolean = isVip()

    @JvmStatic
    fun isNonVipEnabled(): Boolean = !isVip()

    /** Neither VIP nor music VIP. */
    @JvmStatic
    fun isFreeUser(): Boolean = !premiumAny() && !musicVip()

    // music

    val isMusicVip: Boolean
        get() = musicVip()

    @JvmStatic
    fun isMusicPro(): Boolean = musicVip()

    @JvmStatic
    fun isMusicUnlocked(): Boolean = musicVip()

    @JvmStatic
    fun isPurchased(): Boolean = musicVip()

    @JvmStatic
    fun secondVipFlag(): Boolean = musicVip()

    /** The premium-and-music bundle. */
    @JvmStatic
    fun isBundleOwned(): Boolean {
        sync()
        return owns(pendingPurchases)
    }

    // basic

    @JvmStatic
    @JvmOverloads
    fun isBasicEntitled(unused: Boolean = false): Boolean = basic()

    /** The basic entitlement without any VIP one. */
    @JvmStatic
    fun isBasicOnly(): Boolean = basic() && !premiumAny()

    @JvmStatic
    @JvmOverloads
    fun shouldRemoveWatermark(unused: Boolean = false): Boolean = basic()

    // ads

    /** Rewarded ads are not needed by VIP users. */
    @JvmStatic
    fun isNoAdEntitlement(): Boolean = premiumAny()

    @JvmStatic
    fun entitlementState(): Boolean = premiumAny()

    @JvmStatic
    fun isNoAdsEntitlement(): Boolean = adFree()

    @JvmStatic
    fun isAdsRemoved(): Boolean = adFree()

    @JvmStatic
    fun isAdFree(): Boolean = adFree()

    @JvmStatic
    fun isAdShown(): Boolean = adFree()

    @JvmStatic
    @JvmOverloads
    fun isAdRemoved(unused: Boolean = false): Boolean = adFree()

    @JvmStatic
    @JvmOverloads
    fun shouldShowBanner(unused: Boolean = false): Boolean = !adFree()

    // watermark and export

    /** Watermark-free; a regular export is also free with the one-time export entitlement. */
    @JvmStatic
    fun isWatermarkFree(isRegularExport: Boolean): Boolean =
        watermarkFree() || (isRegularExport && oneTimeExport())

    @JvmStatic
    @JvmOverloads
    fun isWatermarkFreeEnabled(unused: Boolean = false): Boolean = watermarkFree()

    @JvmStatic
    @JvmOverloads
    fun isFeatureEnabled(unused: Boolean = false): Boolean = watermarkFree()

    @JvmStatic
    @JvmOverloads
    fun isWatermarkRequired(unused: Boolean = false): Boolean = !watermarkFree()

    @JvmStatic
    @JvmOverloads
    fun shouldShowWatermarkReward(unused: Boolean = false): Boolean = !watermarkFree()

    @JvmStatic
    @JvmOverloads
    fun appendOrder(unused: Boolean = false): Boolean = !watermarkFree()

    @JvmStatic
    fun hasOneTimeExport(): Boolean = oneTimeExport()

    // features a non-VIP user unlocks through a reward

    @JvmStatic
    fun isFeatureLocked(): Boolean = !isVip()

    @JvmStatic
    fun isRewardRequired(): Boolean = !isVip()

    @JvmStatic
    fun isRewardPending(): Boolean = !isVip()

    @JvmStatic
    fun isRewardAdEnabled(): Boolean = !isVip()

    @JvmStatic
    fun shouldCheckReward(): Boolean = !isVip()

    @JvmStatic
    @JvmOverloads
    fun shouldShowReward(unused: Boolean = false): Boolean = !isVip()

    @JvmStatic
    fun needsRewardUnlock(): Boolean = !isVip()

    @JvmStatic
    fun isRewardUnlocked(): Boolean = !isVip()

    @JvmStatic
    fun isRewardCheckEnabled(): Boolean = !isVip()

    @JvmStatic
    fun hasFreeEditAccess(): Boolean = !isVip()

    /** Not VIP; with basicOnly, whether only the basic entitlement is held. */
    @JvmStatic
    @JvmOverloads
    fun isLocked(basicOnly: Boolean = false): Boolean = if (basicOnly) isBasicOnly() else !isVip()

    // resources marked VIP: the resource's own flag decides

    @JvmStatic
    fun needsVip(key: Any?, vip: Boolean): Boolean = vip && !isVip()

    @JvmStatic
    fun shouldShowVip(id: Any?, vip: Boolean): Boolean = vip

    @JvmStatic
    fun shouldShowVipLabel(name: Any?, vip: Boolean): Boolean = vip

    @JvmStatic
    fun isVipResource(id: Any?, vip: Boolean): Boolean = vip

    @JvmStatic
    fun isTemplateUnlocked(id: Any?, vip: Boolean): Boolean = vip

    @JvmStatic
    fun isUnlockedFor(countryGroup: Any?, vip: Boolean): Boolean = vip

    // extract audio, a pro feature

    private const val EXTRACT_AUDIO_PRO = true

    @JvmStatic
    @JvmOverloads
    fun isExtractAudioVisible(unused: Boolean = false): Boolean = EXTRACT_AUDIO_PRO

    @JvmStatic
    @JvmOverloads
    fun isExtractAudioEnabled(unused: Boolean = false): Boolean = EXTRACT_AUDIO_PRO

    @JvmStatic
    @JvmOverloads
    fun shouldShowPremium(unused: Boolean = false): Boolean = EXTRACT_AUDIO_PRO

    @JvmStatic
    @JvmOverloads
    fun vipFlag(unused: Boolean = false): Boolean = EXTRACT_AUDIO_PRO

    @JvmStatic
    @JvmOverloads
    fun vipResourceFlag(unused: Boolean = false): Boolean = EXTRACT_AUDIO_PRO

    @JvmStatic
    @JvmOverloads
    fun waveColor(unused: Boolean = false): Boolean = EXTRACT_AUDIO_PRO

    @JvmStatic
    @JvmOverloads
    fun isVipEnabled(unused: Boolean = false): Boolean = EXTRACT_AUDIO_PRO

    @JvmStatic
    fun shouldShowExtractReward(): Boolean = EXTRACT_AUDIO_PRO && !isVip()

    // trials: the purchase store keeps no trial state, and no trial offer is configured

    @JvmStatic
    fun isTrialUser(): Boolean = false

    @JvmStatic
    fun isTrial(): Boolean = false

    @JvmStatic
    fun isTrialActive(): Boolean = false

    @JvmStatic
    fun isNoTrialUser(): Boolean = false

    @JvmStatic
    @JvmOverloads
    fun isNoTrialRegion(unused: Boolean = false): Boolean = false

    @JvmStatic
    @JvmOverloads
    fun isTrialEnabled(unused: Boolean = false): Boolean = false

    @JvmStatic
    @JvmOverloads
    fun isProTrialEnabled(unused: Boolean = false): Boolean = false

    @JvmStatic
    @JvmOverloads
    fun isExportTrialEnabled(unused: Boolean = false): Boolean = false

    @JvmStatic
    @JvmOverloads
    fun isTryAvailable(unused: Boolean = false): Boolean = false

    // rewards

    private const val REWARD_HIDDEN = false

    @JvmStatic
    @JvmOverloads
    fun isRewardHidden(unused: Boolean = false): Boolean = REWARD_HIDDEN

    @JvmStatic
    @JvmOverloads
    fun canShowIncentive(unused: Boolean = false): Boolean = REWARD_HIDDEN

    @JvmStatic
    @JvmOverloads
    fun checkFlag(unused: Boolean = false): Boolean = REWARD_HIDDEN

    @JvmStatic
    fun isRewardEnabled(): Boolean = !REWARD_HIDDEN

    @JvmStatic
    fun isRewardWaitingEnabled(): Boolean = !REWARD_HIDDEN

    @JvmStatic
    fun isEnabled(): Boolean = !REWARD_HIDDEN

    @JvmStatic
    @JvmOverloads
    fun isCancelButtonEnabled(unused: Boolean = true): Boolean = true

    // promotions and purchase pages

    /** No promotion is configured, so no promotion price applies. */
    @JvmStatic
    fun isPromotionActive(): Boolean = false

    @JvmStatic
    fun isPromotionEligible(): Boolean = false

    @JvmStatic
    fun isPromoEnabled(): Boolean = false

    @JvmStatic
    fun isMegaSale(): Boolean = false

    @JvmStatic
    fun isLifetimePromo(): Boolean = false

    /** Lifetime SKUs are offered instead of yearly ones; not configured. */
    @JvmStatic
    fun isLifetime(): Boolean = false

    val isLifetimePro: Boolean
        get() = isLifetime()

    val isYearlyPro: Boolean
        get() = !isLifetime()

    @JvmStatic
    fun isMusicOfferEnabled(): Boolean = true

    @JvmStatic
    fun shouldHideTabs(): Boolean = false

    @JvmStatic
    fun shouldHideIapTabs(): Boolean = false

    @JvmStatic
    fun isIapTabHidden(): Boolean = false

    @JvmStatic
    fun isIapGuideDisabled(): Boolean = false

    @JvmStatic
    @JvmOverloads
    fun shouldSkipIapGuide(unused: Boolean = false): Boolean = false

    // home and editor features

    /** The Projects tab's Import row (a pro feature): for VIP users, as a new project's list adds it. */
    @JvmStatic
    fun isImportEnabled(): Boolean = isVipUser()

    /** isImportEnabled under the name the first load of the projects reads. */
    @JvmStatic
    fun isShowHomeEntry(): Boolean = isImportEnabled()

    @JvmStatic
    @JvmOverloads
    fun isTemplateHiddenByDefault(unused: Boolean = false): Boolean = false

    @JvmStatic
    fun isTemplateDisabled(): Boolean = false

    @JvmStatic
    fun isFixedEnabled(): Boolean = false

    @JvmStatic
    fun isFixedToolEnabled(): Boolean = false

    @JvmStatic
    fun isFixedMediaUnlocked(): Boolean = false

    @JvmStatic
    fun isAiLabEnabled(): Boolean = true

    @JvmStatic
    fun isAiEnabled(): Boolean = true

    @JvmStatic
    fun isSnapshotEnabled(): Boolean = true

    /** Nothing in the program marks the app as not ready. */
    @JvmStatic
    fun isAppReady(): Boolean = true

    // country

    private val countryCodeLazy = kotlin.lazy(BaseSupplier.countryProvider)

    /** Upper-case ISO country code: the network's, else the default locale's. */
    @JvmStatic
    fun countryCode(): String = countryCodeLazy.value

    @JvmStatic
    fun getCountryCode(): String = countryCode()

    @JvmStatic
    fun getCountry(): String = countryCode()

    @JvmStatic
    fun country(): String = countryCode()

    @JvmStatic
    fun getRegion(): String = countryCode()

    @JvmStatic
    fun getSubArea(): String = countryCode()

    @JvmStatic
    fun categorySuffix(): String = countryCode()

    /** Read at start-up; reading it looks the country up once. */
    val configValue: String
        get() = countryCode()

    /** The "from" value of analytics events: the user's country. */
    @JvmStatic
    fun source(): String = countryCode()

    @JvmStatic
    fun currentFrom(): String = countryCode()

    @JvmStatic
    fun fromSource(): String = countryCode()

    @JvmStatic
    fun getSource(): String = countryCode()

    @JvmStatic
    fun vipFrom(): String = countryCode()

    /** Countries of price tier 1 (the "_t1" SKUs and events); every other country is tier 2. */
    private val TIER1_COUNTRIES = setOf(
        "US", "CA", "GB", "IE", "AU", "NZ", "DE", "FR", "NL", "BE", "LU", "AT", "CH",
        "SE", "NO", "DK", "FI", "IS", "JP", "KR", "SG"
    )

    private fun tier1(): Boolean = countryCode().uppercase(Locale.ROOT) in TIER1_COUNTRIES

    @JvmStatic
    @JvmOverloads
    fun isTier1(unused: Boolean = false): Boolean = tier1()

    @JvmStatic
    @JvmOverloads
    fun isTier1Region(unused: Boolean = false): Boolean = tier1()

    @JvmStatic
    @JvmOverloads
    fun isLaunchGroupT1(unused: Boolean = false): Boolean = tier1()

    @JvmStatic
    @JvmOverloads
    fun isNewUser(unused: Boolean = false): Boolean = tier1()

    @JvmStatic
    @JvmOverloads
    fun isTargetGroup(unused: Boolean = false): Boolean = tier1()

    @JvmStatic
    fun isIapRegion(): Boolean = tier1()

    /** No country is in a third tier, so the T3 variants never apply. */
    @JvmStatic
    @JvmOverloads
    fun isT3Group(unused: Boolean = false): Boolean = false

    @JvmStatic
    @JvmOverloads
    fun isT3Variant(unused: Boolean = false): Boolean = false

    @JvmStatic
    @JvmOverloads
    fun isWatermarkVariant(unused: Boolean = false): Boolean = false

    // launched from a notification

    /** Set when the app was opened from a push notification. */
    @JvmField
    var fromPush: Boolean = false

    /** The same flag as fromPush (both are set through isFromNotification). */
    @JvmField
    var pushEnabled: Boolean = false

    var isFromNotification: Boolean
        get() = fromPush
        set(value) {
            fromPush = value
            pushEnabled = value
        }

    val isFromPush: Boolean
        get() = fromPush

    val launchedFromPush: Boolean
        get() = fromPush

    val isPushEnabled: Boolean
        get() = fromPush

    // developer switches

    /** KOC mode, turned on with the developer token; stored as "key_koc_mode". */
    @JvmField
    var kocMode: Boolean = AppPrefs.getBoolean("key_koc_mode", false)

    val isKoc: Boolean
        get() = kocMode

    val debugEnabled: Boolean
        get() = kocMode

    /** The developer page's template-mode switch (not stored). */
    @JvmField
    var devModeEnabled: Boolean = false

    @JvmStatic
    fun isTemplateMode(): Boolean = devModeEnabled

    /** In template mode the project is exported as a template. */
    @JvmStatic
    fun isTemplateProject(): Boolean = devModeEnabled

    /** Exported templates are encrypted, except in template mode. */
    val encryptEnabled: Boolean
        get() = !devModeEnabled

    /** The template export's clip-media option is shown only in template mode. */
    val hideClipMedia: Boolean
        get() = !devModeEnabled
}
