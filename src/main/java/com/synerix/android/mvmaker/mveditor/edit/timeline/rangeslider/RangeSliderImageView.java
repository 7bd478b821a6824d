/*
 * An AppCompat image view that carries its own Rect, created once in the constructor; getRect
 * returns that same instance every time, so any caller's changes to it are seen by the others.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider;

import android.content.Context;
import android.graphics.Rect;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class RangeSliderImageView extends AppCompatImageView {
    public final Rect rect;

    public RangeSliderImageView(Context context) {
        super(context);
        this.rect = new Rect();
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final Rect getRect() {
        return rect;
    }
}
