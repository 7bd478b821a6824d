/*
 * Home event that carries a notification's Bundle, with equality and hashing keyed only on that
 * bundle.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationToTemplate extends HomeEvent {

    public final Bundle bundle;

    public NotificationToTemplate(Bundle bundle) {
        super();
        this.bundle = bundle;
    }

    /**
     * Bundle does not override equals, so Intrinsics.areEqual here matches only the same Bundle
     * instance or two null bundles.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NotificationToTemplate)) {
            return false;
        } else if (!Intrinsics.areEqual(this.bundle, ((NotificationToTemplate) o).bundle)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the bundle directly, so a null bundle throws NullPointerException.
        return this.bundle.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationToTemplate(bundle=" + this.bundle + ")";
    }
}
