/*
 * Loading this class calls ClipEffectHelper.lazy on HomeEntryFactory's preload title, image and
 * icon lists, and discards each result.
 */
package com.synerix.android.mvmaker.mveditor.home;

import helpers.ClipEffectHelper;

public final class HomeEntryPreloader {

    public HomeEntryPreloader() {
    }

    static {
        ClipEffectHelper.lazy(HomeEntryFactory.PRELOAD_TITLES);
        ClipEffectHelper.lazy(HomeEntryFactory.PRELOAD_IMAGES);
        ClipEffectHelper.lazy(HomeEntryFactory.PRELOAD_ICONS);
    }
}
