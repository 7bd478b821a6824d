/*
 * Click listener for the stock material screen whose action depends on the type given at
 * construction. Type 0 switches to the stock tab with arguments 0 and -1. Every other type opens
 * the AI lab fragment and logs the ve_11_ai_lab_show event with VideoPageActions.IMPORT_SOURCE.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.view.View;

import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;

public final class CutRectCallback implements View.OnClickListener {

    public final StockMaterialBaseActivity activity;
    public final int type;

    public CutRectCallback(StockMaterialBaseActivity albumActivity, int i) {
        this.type = i;
        this.activity = albumActivity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                StockMaterialBaseActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.switchToStockTab(0, -1);
                return;
            default:
                StockMaterialBaseActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The fragment is shown first and the event is logged after it.
                this$02.showAiLabFragment();
                m_2.l0("ve_11_ai_lab_show", VideoPageActions.IMPORT_SOURCE);
                return;
        }
    }
}
