/*
 * The screen supplies these to BannerAdAgent: the placement key to look up, the AdMob banner size,
 * and where to show a ready banner together with its config index.
 */
package com.synerix.android.mvmaker.base.ad;

import com.synerix.android.admob.ad.AdmobBaseAd;
import com.google.android.gms.ads.AdSize;

public interface BannerAdListener {
    boolean canShow();

    String getPlacement();

    void showAd(AdmobBaseAd ad, int index);

    AdSize getAdSize();
}
