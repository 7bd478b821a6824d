/*
 * Click handler for SttTracksFlowFragment's two buttons. An actionId of 0 runs the fragment's
 * listener and logs the continue choice; any other value logs the exit choice. Both paths close
 * the dialog with state loss allowed.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

import android.view.View;

import functions.Block0;

public final class SttTracksClickListener implements View.OnClickListener {

    /**
     * 0 means continue; every other value is treated as exit.
     */
    public final int actionId;
    public final SttTracksFlowFragment fragment;

    public SttTracksClickListener(SttTracksFlowFragment sttTracksFlowFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = sttTracksFlowFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.actionId;
        SttTracksFlowFragment sttTracksFlowFragment = this.fragment;
        switch (which) {
            case 0: {
                int defaultValue = SttTracksFlowFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sttTracksFlowFragment, "this$0");
                kotlin.jvm.functions.Function0 block0 = sttTracksFlowFragment.listener;
                // A null listener skips the callback, but the event is still logged and the dialog
                // still closes.
                if (block0 != null) {
                    block0.invoke();
                }
                // Both branches log the same event name and differ only in the value taken from
                // SttAnalyticsConfigurer.
                com.google.common.base.m_2.l0("ve_3_31_stt_recognize_exceed_track_tap", SttAnalyticsConfigurer.CONTINUE_EVENT);
                sttTracksFlowFragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                int defaultValue = SttTracksFlowFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sttTracksFlowFragment, "this$0");
                com.google.common.base.m_2.l0("ve_3_31_stt_recognize_exceed_track_tap", SttAnalyticsConfigurer.EXIT_EVENT_ALT);
                sttTracksFlowFragment.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
