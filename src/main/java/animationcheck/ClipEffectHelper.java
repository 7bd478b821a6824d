package animationcheck;

import com.synerix.android.media.editorbase.base.NvsAnimationInfo;

/**
 * Which animations a caption carries: its in, out and combo (loop) animation each count once the
 * caption's animation info names a package for it.
 */
public final class ClipEffectHelper {

    private ClipEffectHelper() {
    }

    public static boolean isInAnimation(NvsAnimationInfo info) {
        return info != null && info.hasInAnimationPackageId();
    }

    public static boolean isOutAnimation(NvsAnimationInfo info) {
        return info != null && info.hasOutAnimationPackageId();
    }

    public static boolean isComboAnimation(NvsAnimationInfo info) {
        return info != null && info.hasAnimationPackageId();
    }
}
