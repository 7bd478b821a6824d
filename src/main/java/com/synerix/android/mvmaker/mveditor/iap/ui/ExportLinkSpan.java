/*
 * Same span as the discount and remove-ad links, bound to an IapExportActivity that is fixed at
 * construction; the link is drawn underlined in a fixed color.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clickable link text on the export screen. A tap opens the terms of use.
 */
public final class ExportLinkSpan extends ClickableSpan {
    public final IapExportActivity activity;

    public ExportLinkSpan(IapExportActivity iapExportActivity) {
        this.activity = iapExportActivity;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        this.activity.openTermsOfUse();
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // super sets the link color and underline from its defaults, and the two setters after it
        // override both.
        super.updateDrawState(textPaint);
        textPaint.setColor(Color.parseColor("#B3FFFFFF"));
        textPaint.setUnderlineText(true);
    }
}
