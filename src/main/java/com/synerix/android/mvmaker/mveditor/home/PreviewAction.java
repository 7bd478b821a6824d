/*
 * HomeEvent asking for a template preview, holding the TemplateCollection and an optional view for
 * a shared-element transition. HomeActionHandler opens TemplatePreviewFragment for it. Equality,
 * hash and text cover both fields, the way a data class would.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.template.TemplateCollection;

public final class PreviewAction extends HomeEvent {
    public final TemplateCollection template;
    /**
     * May be null, and then the preview opens without a shared-element transition.
     */
    public final View shareView;

    public PreviewAction(TemplateCollection template, View shareView) {
        Intrinsics.checkNotNullParameter(template, "template");
        this.template = template;
        this.shareView = shareView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewAction)) {
            return false;
        }
        PreviewAction previewAction = (PreviewAction) obj;
        if (!Intrinsics.areEqual(this.template, previewAction.template)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareView, previewAction.shareView)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the template hash by 31 and adds shareView's hash, or 0 when it is null, so
        // equal events hash alike.
        int result = this.template.hashCode() * 31;
        View view = this.shareView;
        return result + (view == null ? 0 : view.hashCode());
    }

    @Override
    public final String toString() {
        return "Preview(template=" + this.template + ", shareView=" + this.shareView + ")";
    }
}
