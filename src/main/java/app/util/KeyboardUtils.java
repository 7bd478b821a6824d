package app.util;



/**
 * Small view and text helpers of this part under one name: the soft keyboard, haptics, names
 * made from paths, and a few flags the screens share; the workings are in app.kit.Kit.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Set by the screens that follow this state; false at start. */
    public static boolean crossEditEnabled;

    /** Set by the screens that follow this state; false at start. */
    public static boolean crossEditTried;

    /** Set once a template entrance has been recorded; false at start. */
    public static boolean entranceFlag;

    /**
     * Keeps the template entrance flags above (entranceFlag, crossEditTried) in the app's
     * preferences, so they outlast this run.
     */
    public static void reportState() {
        com.synerix.android.mvmaker.base.AppPrefs.putBoolean("template_entrance", entranceFlag);
        com.synerix.android.mvmaker.base.AppPrefs.putBoolean("cross_edit_tried", crossEditTried);
    }
}
