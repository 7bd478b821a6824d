/*
 * Serves two buttons of RedeemCodeFragment: index 0 closes the fragment with
 * dismissAllowingStateLoss, which does not fail after state is saved, and any other index clears
 * the input field.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import android.view.View;

import app.databinding.SearchBarBinding2;

public final class RedeemCodeClickListener implements View.OnClickListener {
    public final int index;
    public final RedeemCodeFragment fragment;

    public RedeemCodeClickListener(RedeemCodeFragment fragment, int index) {
        super();
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                int defaultCode = RedeemCodeFragment.defaultCode;
                this.fragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                int defaultCode = RedeemCodeFragment.defaultCode;
                SearchBarBinding2 searchBarBinding2 = this.fragment.binding;
                // Only the typed code is cleared; the fragment stays open for a new entry.
                searchBarBinding2.inputText.setText("");
                return;
            }
        }
    }
}
