/*
 * Clickable text span for the discount screen. A tap calls openTermsOfUse on the
 * IapDiscountActivity it was built with, and the link text is drawn underlined in a fixed color.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountLinkSpan extends ClickableSpan {
    public final IapDiscountActivity activity;

    public DiscountLinkSpan(IapDiscountActivity iapDiscountActivity) {
        this.activity = iapDiscountActivity;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        this.activity.openTermsOfUse();
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // The superclass call applies the default link styling first, and the color and underline
        // set after it override that styling.
        super.updateDrawState(textPaint);
        textPaint.setColor(Color.parseColor("#B3FFFFFF"));
        textPaint.setUnderlineText(true);
    }
}
