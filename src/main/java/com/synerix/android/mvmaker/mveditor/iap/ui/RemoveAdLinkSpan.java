/*
 * Link span for the remove-ad screen that forwards taps to IapRemoveAdActivity.openTermsOfUse and
 * draws its text underlined in a fixed color, as the discount and export spans do.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clickable link text on the remove-ad screen. A tap opens the terms of use.
 */
public final class RemoveAdLinkSpan extends ClickableSpan {
    public final IapRemoveAdActivity activity;

    public RemoveAdLinkSpan(IapRemoveAdActivity iapRemoveAdActivity) {
        this.activity = iapRemoveAdActivity;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        this.activity.openTermsOfUse();
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // Order matters here: calling super after the setters would replace this color and
        // underline with the default link style.
        super.updateDrawState(textPaint);
        textPaint.setColor(Color.parseColor("#B3FFFFFF"));
        textPaint.setUnderlineText(true);
    }
}
