/*
 * Value type for one home template list entry: a string id, an integer view type, an optional
 * TemplateCollection and a mutable isNew flag. equals compares all four fields, hashCode folds in
 * the same four, and toString prints them.
 */
package com.synerix.android.mvmaker.mveditor.home;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.template.TemplateCollection;

public final class HomeTemplateBean {

    @NotNull
    public final String id;
    /**
     * isNew is the only mutable field, and it takes part in equals and hashCode. Changing it while
     * the bean sits in a hash-based set or map breaks lookups.
     */
    public boolean isNew;

    @Nullable
    public final TemplateCollection template;
    public final int type;

    public HomeTemplateBean() {
        // The no-argument form uses a fresh random UUID id, view type 103, no template and isNew
        // false, so two such beans differ by id.
        this(UUID.randomUUID().toString(), 103, null, false);
    }

    public HomeTemplateBean(@NotNull String id, int type, @Nullable TemplateCollection template, boolean isNew) {
        // A null id is rejected with an exception before any field is set.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.type = type;
        this.template = template;
        this.isNew = isNew;
    }

    /** The entry's view type. */
    public final int getItemType() {
        return type;
    }

    /** The entry's flag as the create screen's row rebuild compares it (isNew). */
    public final boolean getLocked() {
        return isNew;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeTemplateBean)) {
            return false;
        }
        HomeTemplateBean homeTemplateBean = (HomeTemplateBean) obj;
        if (!Intrinsics.areEqual(this.id, homeTemplateBean.id)) {
            return false;
        }
        return this.type == homeTemplateBean.type && Intrinsics.areEqual(this.template, homeTemplateBean.template) && this.isNew == homeTemplateBean.isNew;
    }

    @Override
    public final int hashCode() {
        // Folds type with the id hash through a_2.c, then adds the template hash (0 when null) and
        // the isNew hash using the multiplier 31.
        int c2 = com.mbridge.msdk.dycreator.baseview.a_2.c(this.type, this.id.hashCode() * 31, 31);
        TemplateCollection templateCollection = this.template;
        return Boolean.hashCode(this.isNew) + ((c2 + (templateCollection == null ? 0 : templateCollection.hashCode())) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        String id = this.id;
        int type = this.type;
        TemplateCollection templateCollection = this.template;
        boolean isNew = this.isNew;
        return "HomeTemplateBean(id=" + id + ", type=" + type + ", template=" + templateCollection + ", isNew=" + isNew + ")";
    }
}
