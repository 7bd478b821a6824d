/*
 * ViewModel with an untyped itemList; its constructor builds a lazy value from
 * HomeEntryFactory.viewModelInit without keeping it.
 */
package com.synerix.android.mvmaker.mveditor.home;

import java.util.ArrayList;

import util.ClipEffectHelper;

public final class HomeViewModel2 extends androidx.lifecycle.ViewModel {
    public final ArrayList itemList = new ArrayList();

    public HomeViewModel2() {
        ClipEffectHelper.lazyOf(HomeEntryFactory.viewModelInit);
    }
}
