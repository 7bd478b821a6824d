/*
 * Click listener shared by several views of a MusicSpecialOffersFragment; the int given at
 * construction fixes which fragment action every click on that view runs.
 */
package com.synerix.android.mvmaker.mveditor.iap.music;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialOffersClickListener implements View.OnClickListener {
    /**
     * Chosen once in the constructor: 0 opens the privacy policy, 1 opens the terms of use, and
     * any other value dismisses the fragment.
     */
    public final int $r8$classId;
    public final MusicSpecialOffersFragment f$0;

    public SpecialOffersClickListener(MusicSpecialOffersFragment musicSpecialOffersFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = musicSpecialOffersFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        MusicSpecialOffersFragment musicSpecialOffersFragment = this.f$0;
        switch (i) {
            case 0:
                int i2 = MusicSpecialOffersFragment.DEFAULT_PLAN_INDEX;
                // The constructor stores the fragment unchecked, so a null fragment fails here at
                // the first click.
                Intrinsics.checkNotNullParameter(musicSpecialOffersFragment, "this$0");
                musicSpecialOffersFragment.openPrivacyPolicy();
                return;
            case 1:
                int i3 = MusicSpecialOffersFragment.DEFAULT_PLAN_INDEX;
                Intrinsics.checkNotNullParameter(musicSpecialOffersFragment, "this$0");
                musicSpecialOffersFragment.openTermsOfUse();
                return;
            default:
                int i4 = MusicSpecialOffersFragment.DEFAULT_PLAN_INDEX;
                Intrinsics.checkNotNullParameter(musicSpecialOffersFragment, "this$0");
                // dismissAllowingStateLoss still dismisses after the state has been saved, where
                // plain dismiss would throw.
                musicSpecialOffersFragment.dismissAllowingStateLoss();
                return;
        }
    }
}
