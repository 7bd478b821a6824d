package trackutil;

import com.meicam.sdk.NvsVideoTrack;

/**
 * Track helpers of the crop preview (CropPreviewTimeline): prepareTrack writes the freshly built
 * track's clips to the debug log (video.KeyboardUtils.logTrack).
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void prepareTrack(NvsVideoTrack track) {
        video.KeyboardUtils.logTrack(track);
    }
}
