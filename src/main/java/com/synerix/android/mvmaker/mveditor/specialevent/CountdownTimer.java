/*
 * Fills three lazily looked-up TextViews under a root view with a two-digit countdown, taken from
 * a remaining time in milliseconds. The constructor wires up the lazy views and, when asked,
 * restyles all three boxes during the formal promotion day. After that, each updateCountdown call
 * decides the split again from PromotionEvents.isPromotionActive().
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vidma.editor.R;

import java.util.Arrays;

import factories.ClipEffectHelper;
import lazy.SynchronizedLazyValue;

public final class CountdownTimer {
    public final SynchronizedLazyValue dayView;
    public final SynchronizedLazyValue hourView;
    public final SynchronizedLazyValue minuteView;
    public final View root;

    /**
     * z2 only matters here. When it is true and the phase is FormalPromotionDay, all three views
     * are resolved at once to get the back_countdown_bg background.
     */
    public CountdownTimer(ViewGroup viewGroup, boolean z2) {
        this.root = viewGroup;
        this.dayView = ClipEffectHelper.lazy(new HoursTextViewProducer(this));
        this.hourView = ClipEffectHelper.lazy(new MinutesTextViewProducer(this));
        this.minuteView = ClipEffectHelper.lazy(new SecondsTextViewProvider(this));
        if (z2) {
            PromotionPhase promotionPhase = PromotionEvents.getState();
            if (PromotionEvents.getState() == PromotionPhase.FormalPromotionDay) {
                ((TextView) this.dayView.getValue()).setBackgroundResource(R.drawable.back_countdown_bg);
                ((TextView) this.hourView.getValue()).setBackgroundResource(R.drawable.back_countdown_bg);
                ((TextView) this.minuteView.getValue()).setBackgroundResource(R.drawable.back_countdown_bg);
            }
        }
    }

    // Shows hours:minutes:seconds while a promotion runs, otherwise days:hours:minutes.
    public final void updateCountdown(long j10) {
        PromotionPhase promotionPhase = PromotionEvents.getState();
        if (PromotionEvents.isPromotionActive()) {
            long j11 = 60;
            // Example: 3,725,000 ms is 3725 s, which gives 01 hours, 02 minutes and 05 seconds.
            // Hours are not wrapped at 24, and %02d only sets a minimum width, so 100 hours prints
            // as 100.
            long j12 = (j10 / 1000) % j11;
            long j13 = 3600;
            long j14 = ((j10 / 1000) / j11) % j11;
            long j15 = (j10 / 1000) / j13;
            long j16 = (j10 % 1000) / 10;
            ((TextView) this.dayView.getValue()).setText(String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(j15)}, 1)));
            ((TextView) this.hourView.getValue()).setText(String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(j14)}, 1)));
            ((TextView) this.minuteView.getValue()).setText(String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(j12)}, 1)));
            return;
        }
        // Example: 90,061,000 ms is 90,061 s. That gives 1 day, (90,061 − 86,400) / 3600 = 1 hour,
        // and 1501 % 60 = 1 minute, shown as 01, 01, 01.
        long j17 = 86400;
        long j18 = 1000;
        long j19 = (j10 / j18) % 60;
        long j20 = ((j10 / 60) / j18) % 60;
        long j21 = (j10 / j17) / j18;
        long j22 = ((j10 / j18) - j21 * 3600 * 24) / 3600;
        ((TextView) this.dayView.getValue()).setText(String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(j21)}, 1)));
        ((TextView) this.hourView.getValue()).setText(String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(j22)}, 1)));
        ((TextView) this.minuteView.getValue()).setText(String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(j20)}, 1)));
    }
}
