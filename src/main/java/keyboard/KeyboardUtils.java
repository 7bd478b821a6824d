package keyboard;

import android.content.Context;
import android.view.View;
import app.kit.Kit;
import com.meicam.sdk.NvsVideoResolution;
import java.util.UUID;

/**
 * Small view and text helpers of this part under one name: the soft keyboard, haptics, names
 * made from paths, and a few flags the screens share; the workings are in app.kit.Kit.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** A resolution as "width x height" for the logs. */
    public static String describe(NvsVideoResolution resolution) {
        return resolution.imageWidth + "x" + resolution.imageHeight;
    }

    /** A new unique id (a random UUID). */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    /** Hides the soft keyboard [view] has open. */
    public static void hideKeyboard(Context context, View view) {
        Kit.hideKeyboard(context, view);
    }

    public static void hideKeyboard(View view) {
        Kit.hideKeyboard(null, view);
    }

    public static void hideSoftInput(Context context, View view) {
        Kit.hideKeyboard(context, view);
    }

    /** The name a path or address is kept under: the MD5 of it in hex. */
    public static String keyOf(String text) {
        return Kit.md5(text);
    }

    /** Focuses [view] and opens the soft keyboard for it. */
    public static void showKeyboard(Context context, View view) {
        Kit.showKeyboard(context, view);
    }

    public static void showSoftInput(Context context, View view) {
        Kit.showKeyboard(context, view);
    }

    /** The name a path or address is kept under: the MD5 of it in hex. */
    public static String toDirName(String text) {
        return Kit.md5(text);
    }

    /**
     * A callback a screen leaves for the editor to call on its next edit; the editor clears it when
     * it closes (and after a save while the app is not ready).
     */
    public static Object listener;

    /**
     * The code keeps some of its values (a template zip's password) as hidden strings. They are not
     * decoded in this build: the call fails, so an encrypted template zip is not opened.
     */
    public static String decode(String hidden) {
        throw new UnsupportedOperationException("hidden strings are not decoded in this build");
    }
}
