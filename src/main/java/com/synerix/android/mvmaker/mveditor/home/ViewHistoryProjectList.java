/*
 * Stateless home action asking to show the project history list, exposed as the shared INSTANCE.
 */
package com.synerix.android.mvmaker.mveditor.home;

public final class ViewHistoryProjectList extends HomeAction {

    public static final ViewHistoryProjectList INSTANCE;

    static {
        INSTANCE = new ViewHistoryProjectList();
    }

    /**
     * The constructor stays public, yet any extra instance equals INSTANCE, since equals checks
     * only the type and hashCode is a constant.
     */
    public ViewHistoryProjectList() {
        super();
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof ViewHistoryProjectList;
    }

    @Override
    public final int hashCode() {
        return 1999304211;
    }

    @Override
    public final String toString() {
        return "ViewHistoryProjectList";
    }
}
