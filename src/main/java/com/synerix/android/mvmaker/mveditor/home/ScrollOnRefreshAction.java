/*
 * A home event without data, used through its single shared INSTANCE.
 */
package com.synerix.android.mvmaker.mveditor.home;

public final class ScrollOnRefreshAction extends HomeEvent {

    public static final ScrollOnRefreshAction INSTANCE = new ScrollOnRefreshAction();
}
