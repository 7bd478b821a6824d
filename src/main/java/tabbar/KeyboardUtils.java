package tabbar;



/**
 * Small view and text helpers of this part under one name: the soft keyboard, haptics, names
 * made from paths, and a few flags the screens share; the workings are in app.kit.Kit.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Set by the screens that follow this state; false at start. */
    public static boolean aiLabOpened;

    /** AI Lab was shown on the home screen. */
    public static void onAiLabOpened() {
        aiLabOpened = true;
    }
}
