/*
 * Computes one shared item size: the screen width divided by twenty, rounded down.
 */
package app.audio;

import app.timeline.TimelineUtils;

public abstract class SizeConstants {

    public static final int ITEM_SIZE = TimelineUtils.getScreenWidth() / 20;
}
