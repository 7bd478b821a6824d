/*
 * Click handler for the exit dialog of speech-to-text recognition: both outcomes dismiss the
 * fragment, and clickAction decides whether a cancel is requested first and which
 * SttAnalyticsConfigurer constant goes with the cancel-tap name.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

import android.view.View;

public final class SttExitClickListener implements View.OnClickListener {
    /**
     * 0 keeps waiting; any other value exits.
     */
    public final int clickAction;
    public final SttExitFragment fragment;

    public SttExitClickListener(SttExitFragment sttExitFragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = sttExitFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.clickAction;
        SttExitFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                fragment.dismissAllowingStateLoss();
                com.google.common.base.m_2.l0("ve_3_31_stt_recognize_cancel_tap", SttAnalyticsConfigurer.KEEP_WAIT_EVENT);
                return;
            }
            default: {
                // Only the exit path hands TRUE to the shared cancelRequested, and it does so
                // before dismissing.
                fragment.getViewModel().cancelRequested.l(Boolean.TRUE);
                fragment.dismissAllowingStateLoss();
                com.google.common.base.m_2.l0("ve_3_31_stt_recognize_cancel_tap", SttAnalyticsConfigurer.EXIT_EVENT);
            }
        }
    }
}
