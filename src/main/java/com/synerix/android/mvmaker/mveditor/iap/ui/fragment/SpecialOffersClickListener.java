/*
 * One click listener class serves several views of IapSpecialOffersFragment. The action code given
 * at construction picks what a click does on the stored fragment.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialOffersClickListener
implements View.OnClickListener {
    public final int action;
    public final IapSpecialOffersFragment fragment;

    public SpecialOffersClickListener(IapSpecialOffersFragment iapSpecialOffersFragment, int action) {
        this.action = action;
        this.fragment = iapSpecialOffersFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        IapSpecialOffersFragment iapSpecialOffersFragment = this.fragment;
        // Code 0 opens the privacy policy and 1 opens the terms of use. Any other code dismisses
        // the fragment with dismissAllowingStateLoss, which still works after the host has saved
        // its state.
        switch (action) {
            default: {
                // Throws if the fragment reference is null, before any call on it.
                Intrinsics.checkNotNullParameter(iapSpecialOffersFragment, "this$0");
                iapSpecialOffersFragment.dismissAllowingStateLoss();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(iapSpecialOffersFragment, "this$0");
                iapSpecialOffersFragment.openTermsOfUse();
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(iapSpecialOffersFragment, "this$0");
                iapSpecialOffersFragment.openPrivacyPolicy();
            }
        }
    }
}
