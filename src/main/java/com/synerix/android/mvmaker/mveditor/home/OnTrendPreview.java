/*
 * A home event carrying the template picked in the trending preview, compared by value: two events
 * are equal when Intrinsics.areEqual finds their collections equal, and the hash and text form
 * come from that collection.
 */
package com.synerix.android.mvmaker.mveditor.home;

import app.template.TemplateCollection;

public final class OnTrendPreview extends HomeEvent {

    public final TemplateCollection collection;

    public OnTrendPreview(TemplateCollection collection) {
        this.collection = collection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnTrendPreview)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.collection, ((OnTrendPreview) obj).collection);
    }

    @Override
    public final int hashCode() {
        return this.collection.hashCode();
    }

    @Override
    public final String toString() {
        return "OnTrendPreview(collection=" + this.collection + ')';
    }
}
