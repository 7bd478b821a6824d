/*
 * Subclass of m_2 whose f0 override stores the current wall-clock time in
 * AdGate.lastInterstitialTime, replacing any earlier value.
 */
package com.synerix.android.mvmaker.mveditor.home;

import androidx.lifecycle.p0_2;

import com.synerix.android.mvmaker.base.AdGate;
import com.google.common.base.m_2;

public final class HomeStartTimeTracker extends m_2 {
    public HomeStartTimeTracker() {
    }

    @Override
    public final void f0() {
        final p0_2 adState = AdGate.adState;
        AdGate.lastInterstitialTime = System.currentTimeMillis();
    }
}
