// Stand-in for ML Kit face detection's helpers, which no registry here serves.
package detection;

import face.DetectionOptions;

public final class DetectionUtils {
    private DetectionUtils() {
    }

    /** Whether the detector is the bundled ("thick") one: the stand-in is bundled with the app. */
    public static boolean isThickClient() {
        return true;
    }

    /** The options as the usage log records them. */
    public static Object toLogOptions(DetectionOptions options) {
        return options;
    }
}
