/*
 * Breadcrumb link for one ancestor folder. A tap sets the presenter's currentLocation to the
 * stored path and redraws through updateViews. Drawing greys the link and removes its underline.
 */
package com.synerix.android.mvmaker.mveditor.storage;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class PathClickableSpan extends ClickableSpan {
    public final FolderPickerPresenter picker;
    public final String location;

    public PathClickableSpan(FolderPickerPresenter picker, String location) {
        this.picker = picker;
        this.location = location;
    }

    @Override
    public void onClick(View widget) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widget, "widget");
        // The field must be assigned before updateViews, because updateViews reads it for the
        // header and breadcrumb.
        String newLocation = picker.currentLocation = location;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newLocation, "access$getCurrentLocation$p(...)");
        picker.updateViews(newLocation);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ds, "ds");
        // The super call sets the default link style first, so the grey color and no underline
        // replace it.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#999999"));
        ds.setUnderlineText(false);
    }
}
