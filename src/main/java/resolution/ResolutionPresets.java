package resolution;

/**
 * The widths an export may be stepped down to when no hardware decoder takes the project's size,
 * from the smallest to the largest (MediaEditProject.computeEncodeResolution walks them from the
 * last one down).
 */
public final class ResolutionPresets {
    public static final int[] values = {144, 240, 360, 480, 540, 640, 720, 960, 1080, 1280, 1440, 1920};

    private ResolutionPresets() {
    }
}
