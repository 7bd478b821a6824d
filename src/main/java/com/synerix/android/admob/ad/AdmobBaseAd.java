/*
 * Turns AdMob paid events into analytics events and revenue counters that persist across sessions,
 * and defines what each ad format wrapper must provide. Subclasses give the format code, unit id,
 * readiness and loading; each format overrides only the show method that fits it, and the other
 * show methods throw. Paid events enter through onPaidEventCore and reach reportAdValue, which
 * builds one AdValueWrapper and feeds it to a per-impression event. It then updates a running
 * total kept in AdPrefs, a set of one-day revenue tiers also kept there, and an accumulated value
 * in AppPrefs that is checked against a threshold from remote config.
 */
package com.synerix.android.admob.ad;

import ad.ScreenUtils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.ads3.AdValueWrapper;
import app.config.AppConfig;
import app.editor.util.MediaEditUtils;
import reporting.ErrorReporter;
import functions.Block0;
import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.base.ad.AdPrefs;
import com.synerix.android.mvmaker.base.ad.AdValueBundleLambda;
import com.synerix.android.mvmaker.mveditor.AdThresholdEventParams;
import com.synerix.android.mvmaker.mveditor.AdValueEventParams;
import com.google.android.gms.ads.AdValue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * AdMob base ad
 */
public abstract class AdmobBaseAd {
    // 0 : interstitial ad
    // 1 : native ad
    // 2 : reward ad
    // 4 : banner ad
    // 5 : open ad
    abstract public int getAdType();
    
    /**
     * Public so the SDK callback classes in this package can reach it; every read of it shown here
     * checks it for null first.
     */
    public com.google.common.base.m_2 callback;
    
    abstract public void setAdUnitId(String adUnitId);
    
    abstract public boolean isReady();
    
    abstract public void load();
    
    /**
     * Each format overrides only the show method that matches it, so calling a show method for
     * another format throws at runtime.
     */
    public void show(Activity activity) {
        throw new IllegalStateException("child class must implement");
    }
    
    public boolean showNative(FragmentActivity activity, Block0 view) {
        throw new IllegalStateException("child class must implement");
    }
    
    public void showBanner(FrameLayout viewContainer, FrameLayout.LayoutParams layoutParams) {
        throw new IllegalStateException("child class must implement");
    }
    
    /**
     * Lifecycle hooks do nothing by default, so formats that need no pause, resume or cleanup
     * handling can skip them.
     */
    public void onResume() {
    
    }
    
    public void onPause() {
    
    }
    
    public void onDestroy() {
    
    }
    
    /**
     * Final, so every format reports paid events through the same reportAdValue path.
     */
    public final void onPaidEventCore(AdValue adValue, String adUnitId, String adNetwork) {
        reportAdValue(adValue, adUnitId, adNetwork);
    }

    /**
     * The ad unit id the paid events of this ad are reported under.
     */
    public String getAd() {
        return null;
    }

    public final void reportAdValue(AdValue adValue, String adUnitId, String adNetwork) {
        // The SDK reports value in micros, so 1,500,000 micros becomes 1.5 currency units.
        float valuePrecise = (float) adValue.getValueMicros() / 1000000.0F;
        String valueCurrency = adValue.getCurrencyCode();
        
        // Maps the SDK precision constants 1, 2 and 3 to names; 0 or any other value stays
        // "unknown".
        String valuePrecisionType = "unknown";
        switch (adValue.getPrecisionType()) {
            case 1:
                valuePrecisionType = "estimated";
                break;
            case 2:
                valuePrecisionType = "publisher_provided";
                break;
            case 3:
                valuePrecisionType = "precise";
        }
        
        // Format code 3, or any code not listed here, is reported as "unknown_ad" is not used; it
        // stays "unknown".
        String adType = "unknown";
        switch (getAdType()) {
            case 0:
                adType = "interstitial_ad";
                break;
            case 1:
                adType = "native_ad";
                break;
            case 2:
                adType = "reward_ad";
                break;
            case 5:
                adType = "open_ad";
                break;
            case 4:
                adType = "banner_ad";
        }
        
        if (CommonUtils.isVerboseLevel(5)) {
            String message = "report adValue from " + adType + ", value: " + valuePrecise +
                    ", currency: " + valueCurrency +
                    ", precisionType: " + valuePrecisionType +
                    ", adNetwork: " + adNetwork +
                    ", ";
            Log.w("AdAdmob", message);
        }
        
        AdValueWrapper adValueReporter = new AdValueWrapper(
                valuePrecise,
                valueCurrency,
                valuePrecisionType,
                adNetwork,
                adUnitId);
        // With no app holder, nothing after this point runs: no impression event, no counters and
        // no threshold check.
        if (MediaEditUtils.appHolder == null) {
            return;
        }
        
        // Impression revenue event and the running total that fires every 0.01
        com.google.common.base.m_2.l0("Ad_Impression_Revenue", new AdValueBundleLambda(adValueReporter));
        float revenue = adValueReporter.adValue;
        // The running total is reset to zero, not reduced, once it reaches 0.01. For example, a
        // stored 0.007 plus 0.004 gives 0.011, so the event fires and 0 is stored.
        float totalRevenue = AdPrefs.getAdPrefs().getFloat("ad_revenue_001", 0.0F) + revenue;
        if (totalRevenue >= 0.01F) {
            com.google.common.base.m_2.j0("Total_Ads_Revenue_001");
            totalRevenue = 0.0F;
        }
        
        // One-day revenue tiers, started over when the date changes
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(new Date());
        SharedPreferences.Editor editor;
        // On the first impression of a day, the tiers are set from this one impression alone. A
        // revenue of 0.5 sets top30, top40 and top50 to true, fires those three events, and sets
        // top10 and top20 to false.
        if (!today.equals(AdPrefs.getAdPrefs().getString("ad_revenue_date", null))) {
            boolean top10 = revenue >= 0.75F;
            boolean top20 = revenue >= 0.6F;
            boolean top30 = revenue >= 0.45F;
            boolean top40 = revenue >= 0.3F;
            boolean top50 = revenue >= 0.15F;
            editor = AdPrefs.getAdPrefs().edit();
            editor.putBoolean("ad_revenue_top10percent", top10);
            editor.putBoolean("ad_revenue_top20percent", top20);
            editor.putBoolean("ad_revenue_top30percent", top30);
            editor.putBoolean("ad_revenue_top40percent", top40);
            editor.putBoolean("ad_revenue_top50percent", top50);
            if (top10) {
                com.google.common.base.m_2.j0("AdLTV_OneDay_Top10Percent");
            }
            if (top20) {
                com.google.common.base.m_2.j0("AdLTV_OneDay_Top20Percent");
            }
            if (top30) {
                com.google.common.base.m_2.j0("AdLTV_OneDay_Top30Percent");
            }
            if (top40) {
                com.google.common.base.m_2.j0("AdLTV_OneDay_Top40Percent");
            }
            if (top50) {
                com.google.common.base.m_2.j0("AdLTV_OneDay_Top50Percent");
            }
            editor.putString("ad_revenue_date", today);
            editor.putFloat("oneday_ad_revenue", revenue);
        } else {
            // On later impressions the day's sum is checked again, and only tiers not yet reached
            // fire. With 0.5 stored and 0.2 added, the sum is 0.7, so top20 fires and is flagged;
            // top30, top40 and top50 stay silent.
            float dayRevenue = AdPrefs.getAdPrefs().getFloat("oneday_ad_revenue", 0.0F) + revenue;
            boolean reachedTop10 = AdPrefs.getAdPrefs().getBoolean("ad_revenue_top10percent", false);
            boolean reachedTop20 = AdPrefs.getAdPrefs().getBoolean("ad_revenue_top20percent", false);
            boolean reachedTop30 = AdPrefs.getAdPrefs().getBoolean("ad_revenue_top30percent", false);
            boolean reachedTop40 = AdPrefs.getAdPrefs().getBoolean("ad_revenue_top40percent", false);
            boolean reachedTop50 = AdPrefs.getAdPrefs().getBoolean("ad_revenue_top50percent", false);
            editor = AdPrefs.getAdPrefs().edit();
            // Each tier is reported only once per day
            if (dayRevenue >= 0.75F && !reachedTop10) {
                editor.putBoolean("ad_revenue_top10percent", true);
                com.google.common.base.m_2.j0("AdLTV_OneDay_Top10Percent");
            }
            if (dayRevenue >= 0.6F && !reachedTop20) {
                editor.putBoolean("ad_revenue_top20percent", true);
                com.google.common.base.m_2.j0("AdLTV_OneDay_Top20Percent");
            }
            if (dayRevenue >= 0.45F && !reachedTop30) {
                editor.putBoolean("ad_revenue_top30percent", true);
                com.google.common.base.m_2.j0("AdLTV_OneDay_Top30Percent");
            }
            if (dayRevenue >= 0.3F && !reachedTop40) {
                editor.putBoolean("ad_revenue_top40percent", true);
                com.google.common.base.m_2.j0("AdLTV_OneDay_Top40Percent");
            }
            if (dayRevenue >= 0.15F && !reachedTop50) {
                editor.putBoolean("ad_revenue_top50percent", true);
                com.google.common.base.m_2.j0("AdLTV_OneDay_Top50Percent");
            }
            editor.putFloat("oneday_ad_revenue", dayRevenue);
        }
        // The same editor carries the day-branch writes and the running total, so a single apply
        // writes them all together.
        editor.putFloat("ad_revenue_001", totalRevenue);
        editor.apply();
        
        // Accumulated value against the remotely configured threshold
        float valueThreshold = 0.1F;
        // The default threshold is 0.1. It is kept when the default config is in use, when the
        // remote string is blank, or when parsing throws; a JSON object without "value_threshold"
        // also gives 0.1.
        if (!AppConfig.useDefaultConfig) {
            String thresholdJson = ScreenUtils.getRemoteConfig().getString("ad_value_threshold");
            if (!StringsKt.isBlank(thresholdJson)) {
                try {
                    valueThreshold = (float) new JSONObject(thresholdJson).optDouble("value_threshold", 0.1);
                } catch (Throwable e) {
                    ErrorReporter.report(e);
                }
            }
        }
        // This accumulator lives in AppPrefs, separate from the AdPrefs counters above, and it is
        // not reset by the change of day.
        float accumulatedValue = AppPrefs.getAppPrefs().getFloat("ad_value_accumulated", 0.0F) + adValueReporter.adValue;
        com.google.common.base.m_2.l0("ad_value", new AdValueEventParams(adValueReporter, accumulatedValue));
        String tag = "AdAdmob";
        if (CommonUtils.shouldLog(2)) {
            String message = "adValueAccumulated: " + accumulatedValue + ", adValueThreshold: " + valueThreshold;
            Log.v(tag, message);
            if (CommonUtils.logEnabled) {
                LogHelper.log(tag, message);
            }
        }
        // Reaching the threshold resets the stored sum to zero before the event fires. For
        // example, 0.08 stored plus 0.03 gives 0.11, which is at least 0.1, so 0 is stored and the
        // event carries both 0.1 and 0.11.
        if (accumulatedValue >= valueThreshold) {
            SharedPreferences.Editor appEditor = AppPrefs.getAppPrefs().edit();
            appEditor.putFloat("ad_value_accumulated", 0.0F);
            appEditor.apply();
            com.google.common.base.m_2.l0("value_1day", new AdThresholdEventParams(valueThreshold, accumulatedValue));
        } else {
            SharedPreferences.Editor appEditor = AppPrefs.getAppPrefs().edit();
            appEditor.putFloat("ad_value_accumulated", accumulatedValue);
            appEditor.apply();
        }
    }
}
