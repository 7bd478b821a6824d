/*
 * A home event that carries one TemplateCollection and is compared by value. Two events are equal
 * when their templates are equal, and Intrinsics.areEqual makes that comparison null-safe.
 */
package com.synerix.android.mvmaker.mveditor.home;

import app.template.TemplateCollection;

public final class PreviewUponTemplateList extends HomeEvent {

    public final TemplateCollection template;

    public PreviewUponTemplateList(TemplateCollection template) {
        this.template = template;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviewUponTemplateList)) {
            return false;
        }
        PreviewUponTemplateList previewUponTemplateList = (PreviewUponTemplateList) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.template, previewUponTemplateList.template)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on template directly, so this method needs a non-null template.
        return this.template.hashCode();
    }

    @Override
    public final String toString() {
        return "PreviewUponTemplateList(template=" + this.template + ")";
    }
}
