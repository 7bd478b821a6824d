/*
 * A stateless survey action with a shared INSTANCE. Because the constructor is public, equality is
 * decided by class, not identity.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey;

public final class Next extends SurveyAction {

    public static final Next INSTANCE = new Next();


    public Next() {
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Every Next equals every other, so a new instance still matches INSTANCE.
        if (!(other instanceof Next)) return false;
        return true;
    }


    @Override
    public final int hashCode() {
        // The hash is fixed, so all equal instances report the same value.
        return -783198581;
    }


    @Override
    public final String toString() {
        return "Next";
    }
}
