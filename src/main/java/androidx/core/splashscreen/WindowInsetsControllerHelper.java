/*
 * Static helpers that set system-bar behaviour and light-bar appearance on a
 * WindowInsetsController. Each call changes only the bits named by its mask.
 */
package androidx.core.splashscreen;

import android.view.WindowInsetsController;

public abstract class WindowInsetsControllerHelper {
    public static void setSystemBarsBehavior(WindowInsetsController windowInsetsController) {
        // 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, so hidden bars reappear briefly on a swipe.
        windowInsetsController.setSystemBarsBehavior(2);
    }

    public static void setSystemBarsAppearance(WindowInsetsController windowInsetsController, int i) {
        // Mask 24 is 8 | 16, the light status-bar and light navigation-bar bits. For example, i =
        // 8 turns on light status bars and turns off light navigation bars.
        windowInsetsController.setSystemBarsAppearance(i, 24);
    }

    public static void enableLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void enableLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void disableLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Value 0 under mask 16 clears only the light navigation-bar bit.
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }

    public static void disableLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }
}
