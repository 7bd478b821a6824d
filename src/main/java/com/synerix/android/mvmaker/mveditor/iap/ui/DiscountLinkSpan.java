package com.synerix.android.mvmaker.mveditor.iap.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.common.collect.f0_2;

/**
 * Clickable link text on the discount screen. A tap opens the activity's link.
 */
public final class DiscountLinkSpan extends ClickableSpan {
    public final IapDiscountActivity activity;

    public DiscountLinkSpan(IapDiscountActivity iapDiscountActivity) {
        this.activity = iapDiscountActivity;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        f0_2.m(view, "widget");
        this.activity.openTermsOfUse();
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        f0_2.m(textPaint, "ds");
        // The superclass runs first so that the colour set below overrides its link colour. B3
        // alpha is about 70% opaque white.
        super.updateDrawState(textPaint);
        textPaint.setColor(Color.parseColor("#B3FFFFFF"));
        textPaint.setUnderlineText(true);
    }
}
