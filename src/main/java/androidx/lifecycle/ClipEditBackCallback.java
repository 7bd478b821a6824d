package androidx.lifecycle;

import androidx.activity.OnBackPressedCallback;
import app.timeline.EditMode;
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipEditController;

/**
 * The main-track controller's back handling (registered on the edit screen's back dispatcher):
 * while a main-track clip is being edited (VideoMode), back leaves that mode; otherwise the back
 * press goes on to the screen's other handlers.
 */
public final class ClipEditBackCallback extends OnBackPressedCallback {
    public final ClipEditController controller;

    public ClipEditBackCallback(ClipEditController controller) {
        super(true);
        this.controller = controller;
    }

    @Override
    public void handleOnBackPressed() {
        p0_2<EditMode> mode = controller.getEditModel().playState;
        if (mode.getValue() == EditMode.VideoMode) {
            mode.l(EditMode.Idle);
            return;
        }
        // Not ours: handed on to the next callback (or the activity) with this one switched off.
        setEnabled(false);
        try {
            controller.getEditActivity().getOnBackPressedDispatcher().onBackPressed();
        } finally {
            setEnabled(true);
        }
    }
}
