/*
 * Click handler for LanguageSelectFragment's buttons. An actionId of 0 confirms, passing the
 * fragment's selectedLanguage to its languageListener; any other value only closes the dialog.
 * Both paths dismiss with state loss allowed.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

import android.view.View;

import functions.Block1;

public final class LanguageSelectClickListener implements View.OnClickListener {

    /**
     * 0 means confirm; every other value is treated as cancel.
     */
    public final int actionId;
    public final LanguageSelectFragment fragment;

    public LanguageSelectClickListener(LanguageSelectFragment languageSelectFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = languageSelectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.actionId;
        LanguageSelectFragment languageSelectFragment = this.fragment;
        switch (which) {
            case 0: {
                int defaultIndex = LanguageSelectFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(languageSelectFragment, "this$0");
                SttLanguage sttLanguage = languageSelectFragment.selectedLanguage;
                // With no language selected or no listener set, nothing is reported, but the
                // dialog still closes.
                if (sttLanguage != null) {
                    kotlin.jvm.functions.Function1 block1 = languageSelectFragment.languageListener;
                    if (block1 != null) {
                        block1.invoke(sttLanguage);
                    }
                }
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, where a plain dismiss would throw.
                languageSelectFragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                int defaultIndex = LanguageSelectFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(languageSelectFragment, "this$0");
                languageSelectFragment.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
