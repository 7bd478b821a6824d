/*
 * A callback bound to a target whose type depends on kind, overriding three hooks of m_2. In f0,
 * kinds 1 to 3 each store the current time in AdGate.lastInterstitialTime, which restarts the
 * interval that AdGate.isInterstitialBlocked measures. After that, kind 2 sends a LaunchActivity
 * home and kind 3 refreshes the first row of a CompileProjectFragment. Kind 0 has an
 * AdShowController target and is read only in h0 and g0. Any other kind does nothing in those two
 * hooks beyond h0's null check, and f0 does nothing for kind 0.
 */
package com.synerix.android.mvmaker.base.ad;

import android.app.Activity;

import androidx.lifecycle.p0_2;

import com.synerix.android.admob.ad.AdmobBaseAd;
import com.synerix.android.mvmaker.base.AdGate;
import com.synerix.android.mvmaker.base.BaseActivity;
import com.synerix.android.mvmaker.mveditor.LaunchActivity;
import com.synerix.android.mvmaker.mveditor.export.CompileProjectFragment;
import kotlin.jvm.internal.Intrinsics;

import core.UnitValue;

public final class AdEventListener extends com.google.common.base.m_2 {
    /**
     * 0 expects an AdShowController, 1 an Activity, 2 a LaunchActivity and 3 a
     * CompileProjectFragment. A mismatch throws ClassCastException when the hook runs.
     */
    public final int kind;
    public final Object target;

    public AdEventListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void f0() {
        switch (kind) {
            case 1: {
                p0_2 adState = AdGate.adState;
                AdGate.lastInterstitialTime = System.currentTimeMillis();
                Activity activity = (Activity) target;
                if (activity instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) activity;
                }
                break;
            }
            case 2: {
                p0_2 adState = AdGate.adState;
                AdGate.lastInterstitialTime = System.currentTimeMillis();
                LaunchActivity activity = (LaunchActivity) target;
                // Passes the activity's own premium state into navigateToHome.
                activity.navigateToHome(activity.isUserPremium());
                break;
            }
            case 3: {
                p0_2 adState = AdGate.adState;
                AdGate.lastInterstitialTime = System.currentTimeMillis();
                CompileProjectFragment fragment = (CompileProjectFragment) target;
                // Only when the list holds exactly one item does the fragment show its placeholder
                // and redraw row 0. The payload asks the adapter for a partial bind, and a null
                // adapter skips the redraw.
                if (fragment.getItemList().size() == 1) {
                    fragment.setShowPlaceholder(true);
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(0, UnitValue.INSTANCE);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void h0(AdmobBaseAd ad) {
        switch (kind) {
            case 0:
                // Throws if ad is null, whatever the kind.
                Intrinsics.checkNotNullParameter(ad, "ad");
                AdmobBaseAd currentAd = ((AdShowController) target).currentAd;
                break;
            default:
                Intrinsics.checkNotNullParameter(ad, "ad");
                break;
        }
    }

    @Override
    public final void g0() {
        switch (kind) {
            case 0:
                AdmobBaseAd currentAd = ((AdShowController) target).currentAd;
                break;
            default:
                break;
        }
    }
}
