/*
 * Stateless HomeEvent subtype offered as one shared INSTANCE, so identity comparison is enough.
 */
package com.synerix.android.mvmaker.mveditor.home;

import org.jetbrains.annotations.NotNull;

public final class HomeEventTwo extends HomeEvent {

    @NotNull
    public static final HomeEventTwo INSTANCE = new HomeEventTwo();
}
