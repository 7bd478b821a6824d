package app.state;

import androidx.lifecycle.p0_2;

/**
 * Editor-wide UI state read by the draw rect's gesture handler. scaleInfoEnabled says whether the
 * scale/rotate info is already taken care of elsewhere; while it is false, a scale or rotate
 * gesture on the preview (with no bottom panel open) updates the preview's state itself.
 */
public final class EditorUiState {
    public static final p0_2 scaleInfoEnabled = new p0_2(Boolean.FALSE);

    private EditorUiState() {
    }
}
