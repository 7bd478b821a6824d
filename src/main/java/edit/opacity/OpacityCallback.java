package edit.opacity;

import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;

/**
 * Receives opacity values from the dialog; the cancel button puts the initial opacity back through
 * onOpacityConfirmed.
 */
public interface OpacityCallback extends DialogCallback {
    void onOpacityPreview(float f);
    void onOpacityChanged(float f);
    void onOpacityConfirmed(float f);
    void setTrackingEnabled(boolean z);

    /** Apply to all: the clip callback's onOpacityPreview sets the opacity on every clip of the track and records it. */
    default void applyOpacityToAll(float opacity) {
        onOpacityPreview(opacity);
    }
}
