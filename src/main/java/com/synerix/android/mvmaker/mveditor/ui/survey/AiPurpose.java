/*
 * A survey action that carries one flag. It compares by value, so two instances with the same flag
 * are equal and hash alike.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey;

public final class AiPurpose extends SurveyAction {
    public final boolean ai;

    public AiPurpose(boolean ai) {
        this.ai = ai;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AiPurpose)) return false;
        AiPurpose that = (AiPurpose) other;
        // Equality looks only at the flag, which matches hashCode, since that hashes just this
        // boolean.
        return ai == that.ai;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(ai);
    }

    @Override
    public final String toString() {
        return "AiPurpose(ai=" + ai + ")";
    }

}
