/*
 * Exposes one shared instance of a TimelineUtils subtype that adds no members.
 */
package com.synerix.android.mvmaker.mveditor.home;

import tabstate.TimelineUtils;

public final class ClickAction extends TimelineUtils {
   public static final ClickAction INSTANCE = new ClickAction();
}
