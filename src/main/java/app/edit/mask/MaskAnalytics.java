package app.edit.mask;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Event parameters the mask panel sends. */
public final class MaskAnalytics {

    private MaskAnalytics() {
    }

    /** ve_3_26_keyframe_feature_use from the mask panel: type = mask. */
    public static final Function1<Bundle, Unit> keyframeUseParams = bundle -> {
        bundle.putString("type", "mask");
        return Unit.INSTANCE;
    };
}
