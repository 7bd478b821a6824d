package we;

import android.content.Context;
import android.view.View;
import app.kit.Kit;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;

/**
 * Small view and text helpers of this part under one name: the soft keyboard, haptics, names
 * made from paths, and a few flags the screens share; the workings are in app.kit.Kit.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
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

    /** A resolution as "width x height" for the logs. */
    public static String toDisplayString(NvsVideoResolution resolution) {
        return resolution.imageWidth + "x" + resolution.imageHeight;
    }

    /** Writes the track's clips to the debug log (see video.KeyboardUtils). */
    public static void logTrack(NvsVideoTrack track) {
        video.KeyboardUtils.logTrack(track);
    }

    /** A short tap vibration on [view] (the mask view, when a handle is picked). */
    public static void refresh(View view) {
        Kit.haptic(view, android.view.HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /**
     * The GIF export settings last chosen (frame rate, resolution, range), shared by the export
     * dialog, the GIF range sheet and the export report; null until a GIF export is set up.
     */
    public static com.synerix.android.mvmaker.mveditor.edit.fragment.gif.GifConfig gifConfig;

    /** Sets the GIF frame rate and resolution in [gifConfig], making one if none is kept. */
    public static void update(int fps, int resolution) {
        com.synerix.android.mvmaker.mveditor.edit.fragment.gif.GifConfig config = gifConfig;
        if (config == null) {
            config = new com.synerix.android.mvmaker.mveditor.edit.fragment.gif.GifConfig();
            // No range chosen yet (the GIF sheet reads a negative start so): the sheet opens on its default span.
            config.startTimeUs = -1L;
            gifConfig = config;
        }
        config.fps = fps;
        config.resolution = resolution;
    }
}
