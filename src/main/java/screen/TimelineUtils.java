package screen;

import app.kit.Kit;

/**
 * Helpers shared under this name (the engine timeline, sizes on the display, spans, dialog
 * transactions, enum entries); the workings are in app.kit.Kit.
 */
public final class TimelineUtils {

    private TimelineUtils() {
    }

    public static int dp2px(float dp) { return Kit.dpToPx(dp); }

    public static int getScreenWidth() { return Kit.screenWidth(); }

    public static int screenWidth() { return Kit.screenWidth(); }
}
