/*
 * Runs the app's entry screen: it records launch statistics, starts an online version check in
 * GlobalScope, then takes one of four paths. A notification open goes straight to HomeActivity
 * with its extras. A first run without premium entitlement shows an introduce fragment. An
 * eligible non-premium user may get an IAP guide dialog. Otherwise it waits briefly for external
 * storage and tries an interstitial ad. Navigation from this class goes through navigateToHome,
 * whose isNavigatedToHome flag lets only the first call act.
 */
package com.synerix.android.mvmaker.mveditor

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.AdGate
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.base.ad.ActivityAdCounter
import com.synerix.android.mvmaker.base.ad.AdEventListener
import com.synerix.android.mvmaker.base.ad.AdLoader2
import com.synerix.android.mvmaker.base.ad.AdShowController
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import com.synerix.android.mvmaker.mveditor.home.LayoutPreloader as AsyncInflateManager
import com.synerix.android.mvmaker.mveditor.home.HomeActivity
import com.synerix.android.mvmaker.mveditor.ui.vip.IntroduceFragmentV2
import com.synerix.android.versioncontrol.OnlineVersionChecker
import com.synerix.android.versioncontrol.VersionReporter
import com.google.common.base.m_2
import com.vidma.editor.R
import config.GlideTransformHolder
import app.databinding.IconLayoutBinding
import holder.FirebaseAppHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogConfig
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class LaunchActivity : BaseActivity() {

    companion object {
        private const val TAG = "LaunchActivity"
    }

    /**
     * Computed by OpenAdsExtraGetter on first read; later reads in this activity reuse that value.
     * It gates the IAP guide and is passed negated to selectAd.
     */
    val isUserPremium by lazy {
        OpenAdsExtraGetter(this).invoke()
    }

    /**
     * Set by the first navigateToHome call and never cleared, so later calls return at once.
     */
    var isNavigatedToHome = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // Only API 33 and later use the splash screen library. On API 33 from the three listed
        // manufacturers, needInstallSplash is true and installSplashScreen is skipped. On API 34
        // and later it is always installed.
        if (Build.VERSION.SDK_INT > 32) {
            val needInstallSplash = if (Build.VERSION.SDK_INT == 33) {
                Build.MANUFACTURER.equals("oppo", ignoreCase = true)
                        || Build.MANUFACTURER.equals("oneplus", ignoreCase = true)
                        || Build.MANUFACTURER.equals("realme", ignoreCase = true)
            } else {
                false
            }
            if (needInstallSplash) {
                super.onCreate(savedInstanceState)
            } else {
                // installSplashScreen has to precede super.onCreate for the library to apply its
                // theme. The false keep condition lets the splash go at the first drawn frame.
                val splashScreen = installSplashScreen()
                super.onCreate(savedInstanceState)
                splashScreen.setKeepOnScreenCondition { false }
            }
        } else {
            super.onCreate(savedInstanceState)
        }

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // is_first_open_app reads true only until it is cleared further down, so both flags are
        // true on the very first launch and false afterwards.
        App.debugEnabled = AppPrefs.getBoolean("is_first_open_app", true)
        HomeActivity.skipAutoNavigation = App.debugEnabled
        val launchTimes = AppPrefs.getInt("app_launch_times", 0) + 1
        AppPrefs.putInt("app_launch_times", launchTimes)
        val currentTime = System.currentTimeMillis()
        // The currentTime default makes the first launch report equal current and last times.
        val lastLaunchTime = AppPrefs.getLong("last_launch_ms", currentTime)
        AppPrefs.putLong("last_launch_ms", currentTime)
        m_2.l0("ve_1_1_app_launch", StatLaunchEvent(currentTime, lastLaunchTime, launchTimes))
        m_2.l0(
            if (AppSettings.isLaunchGroupT1(true)) "ve_1_1_app_launch_t1" else "ve_1_1_app_launch_t2",
            FilterSegmentCheck.FIRST_LAUNCH_STAT
        )
        if (App.debugEnabled) {
            m_2.j0("ve_1_1_firsr_open")
        }
        // Age is reported only when a first-open time was stored and the clock has not gone
        // backwards.
        val firstOpenTime = AppPrefs.getFirstOpenTime()
        if (firstOpenTime > 0) {
            val diffTime = System.currentTimeMillis() - firstOpenTime
            if (diffTime > 0) {
                // Whole days, and hours rounded up to the next multiple of 12. For 30 h: days = 1,
                // hours = (30/12 + 1) * 12 = 36; an exact 24 h also gives (2 + 1) * 12 = 36.
                m_2.l0(
                    "ve_1_app_launch_time",
                    StatDayHourEvent(
                        diffTime / (24 * 60 * 60 * 1000),
                        (diffTime / (60 * 60 * 1000) / 12 + 1) * 12
                    )
                )
                // Strict thresholds, tested largest first, so one bucket at most: 50 h gives
                // active48hours, exactly 24 h gives active12hours, and up to 12 h gives an empty
                // string that is skipped.
                val event = if (diffTime > 72 * 60 * 60 * 1000) {
                    "ve_1_1_active72hours"
                } else if (diffTime > 48 * 60 * 60 * 1000) {
                    "ve_1_1_active48hours"
                } else if (diffTime > 24 * 60 * 60 * 1000) {
                    "ve_1_1_active24hours"
                } else if (diffTime > 12 * 60 * 60 * 1000) {
                    "ve_1_1_active12hours"
                } else {
                    ""
                }
                if (event.isNotBlank()) {
                    m_2.j0(event)
                }
            }
        }
        // Cleared only after the stats above, so this launch still counts as the first open.
        AppPrefs.putBoolean("is_first_open_app", false)
        val firebaseAppHolder = FirebaseAppHolder(applicationContext)
        val listener = LaunchVersionListener()
        VersionReporter.listener = firebaseAppHolder
        // The reporter listener is set before the check starts. GlobalScope keeps the check from
        // being cancelled when this activity finishes.
        GlobalScope.launch(
            block = OnlineVersionChecker(
                "2.17.0-googleplay",
                this,
                listener,
                "vidma.video.editor.videomaker"
            )
        )
        val extras = intent?.extras
        // Firebase Cloud Messaging puts google.message_id in the extras of a notification open.
        // This path skips intro, guide and ads. With the default checkAdCounter, it finishes
        // without opening home if ActivityAdCounter.hasStartedActivity() returns false.
        if (extras?.getString("google.message_id") != null) {
            AppSettings.isFromNotification = true
            showSplash(true)
            lifecycleScope.launch {
                navigateToHome(intentConfig = NavigateExtrasIntentSetter(this@LaunchActivity))
            }
        } else run {
            if (LogConfig.isLoggable(Log.VERBOSE)) {
                val message = "isShowIntroducePages: hasPremiumEntitlement = " + AppSettings.hasPremiumEntitlement()
                Log.v(TAG, message)
                if (LogConfig.writeToFile) {
                    LogHelper.log(TAG, message)
                }
            }
            if (!AppSettings.hasPremiumEntitlement()) {
                var isIntroduceShown = AppPrefs.getBoolean("IS_SHOW_INTRODUCE", false)
                // Introduce pages are marked as shown when they are turned off
                if (!isIntroduceShown && !GlideTransformHolder.isIntroduceEnabled) {
                    AppPrefs.putBoolean("IS_SHOW_INTRODUCE", true)
                    isIntroduceShown = true
                }
                if (!isIntroduceShown) {
                    if (LogConfig.isLoggable(Log.VERBOSE)) {
                        Log.v(TAG, "ShowIntroducePages")
                        if (LogConfig.writeToFile) {
                            LogHelper.log(TAG, "ShowIntroducePages")
                        }
                    }
                    // Sets the content view without the logo animation before the fragment is
                    // added into R.id.clSplash.
                    showSplash(false)
                    val transaction = supportFragmentManager.beginTransaction()
                    val useIntroduceFragmentOld =
                        (AppSettings.isIapRegion() || AppSettings.getCountryCode() == "GB") && Locale.getDefault()?.language == "en"
                    transaction.add(
                        R.id.clSplash,
                        if (useIntroduceFragmentOld) IntroduceFragmentV2() else IntroduceFragmentV2(),
                        "IntroduceFragment",
                    )
                    // Does not throw if the activity state was already saved, but the add can then
                    // be lost on restore.
                    transaction.commitAllowingStateLoss()
                    AsyncInflateManager.preInflate(resources.configuration, R.layout.activity_iap_item_v1)
                    // This path neither navigates nor schedules an ad.
                    return@run
                }
            }
            // The guide needs all three gates open plus 12 hours since LAST_IAP_TIME_MS; the 0
            // default lets a first showing through. Stored 08:00 and now 19:00 is 11 hours, so the
            // default path runs.
            if (!AppSettings.isIapGuideDisabled() && !isUserPremium && !AppSettings.shouldSkipIapGuide(true)) {
                val lastIapTime = AppPrefs.getLong("LAST_IAP_TIME_MS", 0L)
                if (Date().time - lastIapTime > TimeUnit.HOURS.toMillis(12)) {
                    if (LogConfig.isLoggable(Log.VERBOSE)) {
                        Log.v(TAG, "ShowIapGuidePage")
                        if (LogConfig.writeToFile) {
                            LogHelper.log(TAG, "ShowIapGuidePage")
                        }
                    }
                    showSplash(true)
                    AsyncInflateManager.preInflate(resources.configuration, R.layout.activity_iap_item_v1)
                    lifecycleScope.launch {
                        IapWebFloatWindow(this@LaunchActivity).checkAndShowGuideDialog()
                        // directlyClose is true, so once the dialog call returns the activity
                        // closes without starting HomeActivity.
                        navigateToHome(true)
                    }
                    return@run
                }
            }
            showSplash(true)
            lifecycleScope.launch {
                waitAndNavigate()
            }
        }
        // Pre-inflate the layouts of the home screen
        AsyncInflateManager.preInflate(resources.configuration, R.layout.activity_home)
        AsyncInflateManager.preInflate(resources.configuration, R.layout.fragment_create_project)
        // Runs only when ads are on and AdLoader2.umpReady is false. Dispatchers.Main runs it
        // after onCreate returns. It reaches the activity through a WeakReference and is skipped
        // if the activity is gone.
        if (!AppSettings.isAdFree() && !AdLoader2.umpReady) {
            val reference = WeakReference(this)
            lifecycleScope.launch(Dispatchers.Main) {
                reference.get()?.let { CheckRequestAdTask(WeakReference(it)).invoke(this) }
            }
        }
    }

    // Waits briefly for the external directory before trying the interstitial ad
    suspend fun waitAndNavigate() {
        // Polls up to 10 times at 50 ms, at most 500 ms. Once the directory is non-empty it waits
        // 200 ms more and stops.
        for (i in 0 until 10) {
            if (TextUtils.isEmpty(StickFileUtils.realtimeExternalDir)) {
                delay(50)
            } else {
                delay(200)
                break
            }
        }
        // Still empty after polling adds 1000 ms. availableInt is true only when an ad was shown,
        // and then this method does not navigate.
        val availableInt = if (AppSettings.isAdFree()) false else {
            if (TextUtils.isEmpty(StickFileUtils.realtimeExternalDir)) {
                delay(1000)
            }
            showInterstitialAd()
        }
        if (!availableInt) {
            navigateToHome(checkAdCounter = true)
        }
    }

    /**
     * Returns true only if an entry is selected and, after 1 s, the activity is at least RESUMED
     * and AdGate.isInterstitialBlocked() is true.
     */
    suspend fun showInterstitialAd(): Boolean {
        val adEntry = AdShowController(
            this,
            listOf("slideshow_interstitial"),
            arrayOf(0, 5).toList()
        ).selectAd(!isUserPremium)
        if (adEntry != null) {
            delay(1000L)
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && AdGate.isInterstitialBlocked()) {
                window.run {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    statusBarColor = ContextCompat.getColor(this@LaunchActivity, R.color.black)
                }
                adEntry.callback = AdEventListener(this, 2)
                adEntry.show(this)
                return true
            }
        }
        return false
    }

    @JvmOverloads
    fun navigateToHome(
        directlyClose: Boolean = false,
        checkAdCounter: Boolean = true,
        intentConfig: Intent.() -> Unit = {},
    ) {
        if (isNavigatedToHome) return
        isNavigatedToHome = true
        // navigateToHome(true) always closes. navigateToHome(checkAdCounter = false) always opens
        // home, unless an earlier call already acted.
        if (directlyClose || (checkAdCounter && !ActivityAdCounter.hasStartedActivity())) {
            finish()
            return
        }
        val intent = Intent(this, HomeActivity::class.java)
        intent.also(intentConfig)
        startHomeActivity(intent)
    }

    fun startHomeActivity(intent: Intent) {
        // Up to API 32 the start and finish run inline. From API 33 they run in a lifecycleScope
        // coroutine, which is dropped if the scope is cancelled first.
        if (Build.VERSION.SDK_INT <= 32) {
            startActivity(intent)
            finish()
            return
        }
        lifecycleScope.launch {
            startActivity(intent)
            finish()
        }
    }

    private fun showSplash(isSplash: Boolean) {
        // Each call replaces the whole content view with launch_activity. Only when isSplash is
        // true does SplashLogoLoader load splash_launch into iconImage.
        val iconLayoutBinding = DataBindingUtil.setContentView<IconLayoutBinding>(this, R.layout.launch_activity)
        val iconImage = iconLayoutBinding.iconImage
        if (isSplash) {
            val newCoroutine = SplashLogoLoader(
                iconImage,
                this,
                R.drawable.splash_launch,
            )
            lifecycleScope.launch(block = newCoroutine)
        }
    }
}
