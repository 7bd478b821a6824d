/*
 * Singleton HomeAction; HomeActionHandler matches it with equals, which holds for any
 * VisitDiscord, and opens a link in a new task. The hash is a constant, consistent with that
 * equality.
 */
package com.synerix.android.mvmaker.mveditor.home;

public final class VisitDiscord extends HomeAction {
    public static final VisitDiscord instance = new VisitDiscord();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VisitDiscord)) {
            return false;
        } else {
            VisitDiscord right = (VisitDiscord) other;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -420615284;
    }

    @Override
    public final String toString() {
        return "VisitDiscord";
    }
}
