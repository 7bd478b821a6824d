package units;

import app.kit.Kit;

/** Display units: sizes in dp as whole pixels at the display's density. */
public final class UnitValue {

    private UnitValue() {
    }

    /** [dp] in whole pixels (rounded). */
    public static int dpToPx(float dp) {
        return Kit.dpToPx(dp);
    }
}
