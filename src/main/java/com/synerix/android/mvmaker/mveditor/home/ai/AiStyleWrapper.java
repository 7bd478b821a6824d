package com.synerix.android.mvmaker.mveditor.home.ai;

/**
 * List entry pairing an optional style model with a view type and a mutable new marker.
 */
public final class AiStyleWrapper {

    public final AIStyleModel model;

    public final int type;

    public boolean isNew;

    public AiStyleWrapper(AIStyleModel model, int type, boolean isNew) {
        this.model = model;
        this.type = type;
        this.isNew = isNew;
    }

    /** The style model (Kotlin callers read it as style). */
    /** The row's view type, as the list adapter reads it. */
    public int getViewType() {
        return type;
    }

    /** The style shown in the row (null for the processing and result rows). */
    public AIStyleModel getStyleModel() {
        return model;
    }

    public AIStyleModel getStyle() {
        return model;
    }

    /** Whether the new badge shows: the isNew marker. */
    public boolean getShowNewBadge() {
        return isNew;
    }

    public void setShowNewBadge(boolean showNewBadge) {
        isNew = showNewBadge;
    }

    /**
     * Entry without a model; isNew starts false.
     */
    public AiStyleWrapper(int type) {
        this((AIStyleModel) null, type, false);
    }

    /**
     * All three fields count, including the mutable isNew; changing it while the object sits in a
     * hashed collection makes it unreachable there.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiStyleWrapper)) {
            return false;
        }
        AiStyleWrapper aiStyleWrapper = (AiStyleWrapper) other;
        AIStyleModel model = this.model;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(model, aiStyleWrapper.model)) {
            return false;
        }
        if (this.type != aiStyleWrapper.type) {
            return false;
        }
        if (this.isNew != aiStyleWrapper.isNew) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AIStyleModel aistylemodel = this.model;
        // Starts from the model hash, 0 when null, times 31; type and isNew are folded in after.
        int hashCode = (aistylemodel == null ? 0 : aistylemodel.hashCode()) * 31;
        int combined = com.mbridge.msdk.dycreator.baseview.a_2.c(this.type, hashCode, 31);
        return Boolean.hashCode(this.isNew) + combined;
    }

    @Override
    public final String toString() {
        return "AITemplateWrapper(model=" + this.model + ", type=" + this.type + ", isNew=" + this.isNew + ")";
    }
}
