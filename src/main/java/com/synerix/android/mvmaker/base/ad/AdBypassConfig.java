/*
 * Holds static switches and device-model lists that decide whether ad formats are skipped. The
 * static initializer builds the banner, interstitial and reward state holders once, by passing
 * CutRectCallback values to oj.b_2.T1. The two getters unbox the interstitial and reward values.
 * AdShowController, BannerAdAgent and RewardAdAgent read these flags before loading or showing
 * ads.
 */
package com.synerix.android.mvmaker.base.ad;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class AdBypassConfig {
    public static boolean admobBypassed;
    public static final og.o_2 bannerBypassState;
    public static boolean bypassAllAds;
    public static final List bypassModelBeans;
    public static final List bypassModelNames;
    public static boolean applovinDisabled;
    public static final List highRamModelBeans;
    public static final og.o_2 interstitialBypassState;
    public static final og.o_2 rewardBypassState;
    public static final List strictBypassModelNames;
    public static final List tabletBypassModelNames;

    static {
        // The strict and tablet lists repeat most entries of this base list and add more models of
        // their own. This class itself never compares any of them with a device.
        bypassModelNames = CollectionsKt.listOf(new String[]{"TA-1032", "TA-1020", "TA-1038", "M7Go_2019", "M545", "SM-J410", "KE5j", "KE5k", "V75", "AGS-W09", "AGS-L09", "AGS-L03", "vivo 1904", "vivo 1906", "vivo 2015", "KC8", "5004R", "RMX3063", "BD2d", "8505X", "KD7h", "TECNO BD3"});
        strictBypassModelNames = CollectionsKt.listOf(new String[]{"SM-A013", "TA-1032", "TA-1020", "TA-1038", "M7Go_2019", "X653", "CPH1909", "M545", "SM-J410", "KE5j", "KE5k", "V75", "SM-A015", "XT2025-1", "XT2025-2", "XT2053-1", "XT2053-2", "PAGA0004IN", "PAGA0033IN", "Camon i 4", "Cool 1904", "AGS-W09", "AGS-L09", "AGS-L03", "vivo 1904", "vivo 1906", "vivo 2015", "KC8", "5004R", "RMX3063", "BD2d", "8505X", "KD7h", "TECNO BD3"});
        tabletBypassModelNames = CollectionsKt.listOf(new String[]{"TA-1032", "TA-1020", "TA-1038", "SM-T500", "SM-T505", "M7Go_2019", "X00HD", "X00ID", "X00IS", "X00HDA", "ZC554KL", "M545", "SM-J410", "KE5j", "KE5k", "V75", "AGS-W09", "AGS-L09", "AGS-L03", "vivo 1904", "vivo 1906", "vivo 2015", "KC8", "5004R", "RMX3063", "BD2d", "8505X", "KD7h", "TECNO BD3"});
        // Each bean pairs a model string with a long ram value, and equality between beans uses
        // both fields.
        bypassModelBeans = CollectionsKt.listOf(new BypassModelBean[]{new BypassModelBean("moto e(7)", 2306867200L), new BypassModelBean("moto e(7) power", 2306867200L), new BypassModelBean("Redmi 7", 2306867200L), new BypassModelBean("moto g(8) play", 2306867200L), new BypassModelBean("moto g(7) play", 2306867200L), new BypassModelBean("moto g pure", 2306867200L), new BypassModelBean("CPH2083", 2306867200L), new BypassModelBean("RMX1941", 2306867200L), new BypassModelBean("M2003J15SC", 3355443200L)});
        highRamModelBeans = CollectionsKt.listOf(new BypassModelBean("RMX1851", 4404019200L));
        // Each state holder is created once, at class load. The getters cast getValue() to Boolean
        // and unbox it, so a null value there would throw.
        bannerBypassState = oj.b_2.T1(CutRectCallback.glideRequests);
        interstitialBypassState = oj.b_2.T1(CutRectCallback.coverWidth);
        rewardBypassState = oj.b_2.T1(CutRectCallback.templateCollections);
    }

    /**
     * True means AdShowController skips type-0 ads and RewardAdAgent.preload does not build new
     * rewarded ads.
     */
    public static boolean isRewardBypassed() {
        return (Boolean) rewardBypassState.getValue();
    }

    /**
     * True means AdShowController skips type-1 ads.
     */
    public static boolean isInterstitialBypassed() {
        return (Boolean) interstitialBypassState.getValue();
    }
}
