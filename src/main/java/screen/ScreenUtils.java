package screen;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.kit.Kit;

/**
 * Sizes on the display (dp in pixels, the screen's width and height) and the dialog
 * transaction; the workings are in app.kit.Kit.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** [dp] in whole pixels at the display's density. */
    public static int dpToPx(float dp) {
        return Kit.dpToPx(dp);
    }

    /** The same as dpToPx. */
    public static int dp2px(float dp) {
        return Kit.dpToPx(dp);
    }

    public static int getScreenWidth() {
        return Kit.screenWidth();
    }

    public static int screenWidth() {
        return Kit.screenWidth();
    }

    public static int getScreenHeight() {
        return Kit.screenHeight();
    }

    /** The screen's width in pixels (the size a full-screen mask starts from). */
    public static int screenDimension() {
        return Kit.screenWidth();
    }

    /**
     * A transaction on the activity's fragment manager that first removes a fragment shown under
     * [tag], so that a dialog shown under the same tag replaces it.
     */
    public static FragmentTransaction beginTransaction(FragmentActivity activity, String tag) {
        return Kit.beginTransaction(activity, tag);
    }
}
