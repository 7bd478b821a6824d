/*
 * A stateless survey action with a shared INSTANCE. The constructor stays public, so equality goes
 * by class rather than by identity.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey;

public final class Dismiss extends SurveyAction {

    public static final Dismiss INSTANCE = new Dismiss();


    public Dismiss() {
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any Dismiss equals any other, so a freshly built one still matches INSTANCE.
        if (!(other instanceof Dismiss)) return false;
        return true;
    }


    @Override
    public final int hashCode() {
        // A fixed hash keeps every equal instance in agreement.
        return 2113085426;
    }


    @Override
    public final String toString() {
        return "Dismiss";
    }
}
