/*
 * Wraps a template collection with a category display name, an int type and two mutable flags,
 * isNew and isLiked, and gives it value semantics: equals, hashCode and toString all cover every
 * one of the five fields.
 */
package com.synerix.android.mvmaker.mveditor.home;

import kotlin.jvm.internal.Intrinsics;
import com.mbridge.msdk.dycreator.baseview.a_2;

import coil.fetch.d_2;
import app.template.TemplateCollection;

public final /* data */ class TemplateCollectionWrapper {

    public final TemplateCollection collection;

    public final String categoryDisplayName;
    public final int type;
    /**
     * isNew and isLiked can change after construction and take part in equals and hashCode, so
     * changing them alters an instance's hash while it sits in a hash-based collection.
     */
    public boolean isNew;
    public boolean isLiked;

    /**
     * Short form with an empty display name and both flags false, e.g. (c, 2) equals (c, "", 2,
     * false, false).
     */
    public TemplateCollectionWrapper(TemplateCollection collection, int type) {
        this(collection, "", type, false, false);
    }

    public TemplateCollectionWrapper(TemplateCollection collection, String categoryDisplayName, int type, boolean isNew, boolean isLiked) {
        this.collection = collection;
        this.categoryDisplayName = categoryDisplayName;
        this.type = type;
        this.isNew = isNew;
        this.isLiked = isLiked;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TemplateCollectionWrapper)) {
            return false;
        } else {
            TemplateCollectionWrapper other = (TemplateCollectionWrapper)o;
            // Fields are compared in declaration order, with null-safe Intrinsics.areEqual for the
            // references and == for the primitives, and the first mismatch returns false.
            if (!Intrinsics.areEqual(this.collection, other.collection)) {
                return false;
            } else if (!Intrinsics.areEqual(this.categoryDisplayName, other.categoryDisplayName)) {
                return false;
            } else if (this.type != other.type) {
                return false;
            } else if (this.isNew != other.isNew) {
                return false;
            } else {
                return this.isLiked == other.isLiked;
            }
        }
    }

    @Override
    public final int hashCode() {
        // collection.hashCode is called directly, so a null collection throws
        // NullPointerException; the other fields are folded in after it, ending with isLiked's
        // Boolean.hashCode.
        int hashCode = this.collection.hashCode();
        int it = a_2.d(this.categoryDisplayName, hashCode * 31, 31);
        it = a_2.c(this.type, it, 31);
        it = d_2.a(this.isNew, it, 31);
        return Boolean.hashCode(this.isLiked) + it;
    }

    @Override
    public final String toString() {
        TemplateCollection collection = this.collection;
        String categoryDisplayName = this.categoryDisplayName;
        int type = this.type;
        boolean isNew = this.isNew;
        boolean isLiked = this.isLiked;
        StringBuilder builder = new StringBuilder("TemplateCollectionWrapper(collection=");
        builder.append(collection).append(", categoryDisplayName=");
        builder.append(categoryDisplayName).append(", type=");
        builder.append(type).append(", isNew=");
        builder.append(isNew).append(", isLiked=");
        return a_2.p(builder, isLiked, ")");
    }
}
