package com.synerix.android.mvmaker.mveditor.home;

import tabstate.TimelineUtils;

/**
 * Exposes one shared instance of a TimelineUtils subtype that adds no members.
 */
public final class UriAction extends TimelineUtils {
   public static final UriAction INSTANCE = new UriAction();
}
