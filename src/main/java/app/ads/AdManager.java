/*
 * Keeps a static set of ad providers and, for each registered entry, starts the Mobile Ads SDK,
 * applies test-device settings or builds an ad wrapper. All three methods loop over providers, so
 * with an empty set createAd returns null and the others do nothing. Only the provider name
 * "admob" yields a wrapper.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import app.fetch.SharedInstance;

import com.synerix.android.admob.ad.AdmobBannerAd;
import com.synerix.android.admob.ad.AdmobBaseAd;
import com.synerix.android.admob.ad.AdmobRewardAd;
import com.synerix.android.admob.ad.AppOpenAdWrapper;
import com.synerix.android.admob.ad.InterstitialAdWrapper;
import com.synerix.android.admob.ad.NativeAdWrapper;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class AdManager {

  /**
   * Insertion-ordered registry; entries are cast to AdsBase or SharedInstance when read, so each
   * entry must fit the cast of the method iterating it.
   */
  public static final LinkedHashSet providers;

  static {
    providers = new LinkedHashSet();
  }

  /**
   * Returns on the first provider when adProvider is "admob"; otherwise the loop runs out and null
   * comes back. Example: adType 4 with a non-Activity context throws IllegalStateException, and
   * adType 3 returns null.
   */
  public static AdmobBaseAd createAd(final Context context, final int adType, final String unitId, final String adProvider) {
    Intrinsics.checkNotNullParameter(context, "context");
    final Iterator iterator = providers.iterator();
    while (iterator.hasNext()) {
      ((AdsBase) iterator.next()).getClass();
      if (Intrinsics.areEqual(adProvider, "admob")) {
        switch (adType) {
          case 0:
            return new InterstitialAdWrapper(context, unitId);
          case 1:
            // Type 1 leaves the switch and falls through to the native-ad wrapper below.
            break;
          case 2:
            return new AdmobRewardAd(context, unitId);
          case 4:
            if (context instanceof Activity) {
              return new AdmobBannerAd((Activity) context, unitId, null);
            }
            throw new IllegalStateException("context type is not Activity");
          case 5:
            return new AppOpenAdWrapper(context, unitId);
          default:
            return null;
        }
        return new NativeAdWrapper(context, unitId);
      }
    }
    return null;
  }

  public static void initialize(final Context context, final Set enabledProviders) {
    // A null or empty set means no filter, so MobileAds.initialize runs once per registered
    // provider.
    final boolean b = enabledProviders == null || enabledProviders.isEmpty();
    final LinkedHashSet providers = AdManager.providers;
    if (b) {
      for (final Object next : (Iterable) providers) {
        final SharedInstance sharedInstance = (SharedInstance) next;
        sharedInstance.getClass();
        MobileAds.initialize(context);
      }
      return;
    }
    for (final Object next2 : (Iterable) providers) {
      final AdsBase cutRectCallback = (AdsBase) next2;
      cutRectCallback.getClass();
      // With a filter the SDK starts only if the set contains "admob"; for example {"other"}
      // starts nothing.
      if (enabledProviders.contains("admob")) {
        MobileAds.initialize(context);
      }
    }
  }

  public static void setTestDevices(List<String> list) {
    Intrinsics.checkNotNullParameter(list, "testDeviceIds");
    Iterator iterator = providers.iterator();
    while (iterator.hasNext()) {
      ((AdsBase) iterator.next()).getClass();
      // Both sides are the same literal, so every registered provider applies the test-device
      // configuration.
      if (Intrinsics.areEqual("admob", "admob")) {
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(list).build());
      }
    }
  }
}
