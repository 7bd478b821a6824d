/*
 * Wraps an App instance in a final field set at construction.
 */
package com.synerix.android.mvmaker.mveditor;

public final class AppHolder {

    public AppHolder(App app) {
        this.app = app;
    }

    public final App app;
}
