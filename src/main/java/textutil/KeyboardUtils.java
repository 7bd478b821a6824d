package textutil;

import android.view.View;
import android.widget.TextView;
import app.kit.Kit;

/**
 * Small view and text helpers of this part under one name: the soft keyboard, haptics, names
 * made from paths, and a few flags the screens share; the workings are in app.kit.Kit.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** [name] without its extension. */
    public static String baseName(String name) {
        return Kit.stripExtension(name);
    }

    /** The name a path or address is kept under: the MD5 of it in hex. */
    public static String encode(String text) {
        return Kit.md5(text);
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) view.setText(text == null ? "" : text);
    }
}
