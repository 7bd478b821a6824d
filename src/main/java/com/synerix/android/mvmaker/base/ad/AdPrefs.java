/*
 * Gives the ad code one shared SharedPreferences, created on first access from
 * AdConfigProvider.prefsFactory through a LazyValue. getAdPrefs returns the same object as
 * getPrefs.
 */
package com.synerix.android.mvmaker.base.ad;

import android.content.SharedPreferences;

import effects.ClipEffectHelper;

import lang.LazyValue;

public abstract class AdPrefs {
    public static final LazyValue prefsLazy = ClipEffectHelper.lazy(
            AdConfigProvider.prefsFactory);

    public static SharedPreferences getPrefs() {
        return (SharedPreferences) prefsLazy.getValue();
    }

    public static SharedPreferences getAdPrefs() {
        return getPrefs();
    }
}
