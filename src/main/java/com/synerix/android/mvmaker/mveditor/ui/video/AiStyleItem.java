package com.synerix.android.mvmaker.mveditor.ui.video;

import android.content.DialogInterface;

import functions.Block0;

import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class AiStyleItem implements DialogInterface.OnClickListener {

    public final Block0 positiveAction;
    public final String path;
    public final Block0 retryAction;

    public AiStyleItem(Block0 block0, String str, Block0 block02) {
        this.positiveAction = block0;
        this.path = str;
        this.retryAction = block02;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Block0 block0 = this.positiveAction;
        Intrinsics.checkNotNullParameter(block0, "$positiveAction");
        // The positive action runs and the dialog closes before anything is logged. The logged
        // event never changes what runs.
        block0.invoke();
        dialogInterface.dismiss();
        String str = this.path;
        // Logs the retry event for a null path, a path matching isBlank, or a missing retry action.
        // Otherwise it logs the continue event.
        if (str == null || StringsKt.isBlank(str) || this.retryAction == null) {
            m_2.j0("ve_3_video_page_redownload_retry");
        } else {
            m_2.j0("ve_3_video_page_redownload_continue");
        }
    }
}
