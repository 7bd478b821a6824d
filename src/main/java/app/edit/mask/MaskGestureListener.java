/*
 * Gesture callback that MaskDialogListener.onConfirm installs on the zoom view; it stores only the
 * owning controller and overrides no methods.
 */
package app.edit.mask;

import com.synerix.android.mvmaker.mveditor.edit.fragment.mask.MaskCallback;

public final class MaskGestureListener implements MaskCallback {
    public final MaskController owner;

    public MaskGestureListener(MaskController controller) {
        owner = controller;
    }
}
