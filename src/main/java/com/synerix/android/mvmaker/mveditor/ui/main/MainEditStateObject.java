/*
 * Three distinct shared MainState instances; with no equals override, each equals only itself, so
 * firstState never equals secondState.
 */
package com.synerix.android.mvmaker.mveditor.ui.main;

public final class MainEditStateObject extends MainState {
    public static final MainEditStateObject firstState = new MainEditStateObject();
    public static final MainEditStateObject secondState = new MainEditStateObject();
    public static final MainEditStateObject thirdState = new MainEditStateObject();
}
