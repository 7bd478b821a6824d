package coil.request;

import com.synerix.android.media.editorbase.meishe.ProjectKind;
import com.synerix.android.mvmaker.mveditor.App;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The program's short name for its own shared helpers; c is the running application (App.instance).
 */
public final class p_2 {
    private p_2() {
    }

    /** The running application. */
    public static App c() {
        return App.instance;
    }

    /**
     * The per-frame state the video matting model reads: its state buffers from the last frame
     * ("cached_buffers") and whether this is the first frame ("is_first_frame").
     */
    public static HashMap<String, Object> a(ArrayList<?> cachedBuffers, boolean isFirstFrame) {
        HashMap<String, Object> state = new HashMap<>();
        state.put("is_first_frame", isFirstFrame);
        state.put("cached_buffers", cachedBuffers);
        return state;
    }

    /**
     * Opens the editor (EditActivity) on the project of kind [kind]: from = where it was opened,
     * action = the home action it starts with, target = what that action works on, backToHistory =
     * whether leaving the editor goes back to the project list.
     */
    public static void e(android.content.Context context, String from, ProjectKind kind, String action,
                         String target, boolean backToHistory) {
        android.content.Intent intent = new android.content.Intent(context, EditActivity.class)
                .putExtra("from", from)
                .putExtra("project_type", kind)
                .putExtra("edit_back_to_history", backToHistory);
        if (action != null && !action.isEmpty()) {
            intent.putExtra("home_action", action);
        }
        if (target != null && !target.isEmpty()) {
            intent.putExtra("action_target", target);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** e with the defaults: no home action, no target, back to the project list. */
    public static void f(android.content.Context context, String from, ProjectKind kind) {
        e(context, from, kind, null, null, true);
    }

    /** e with the compiled callers' default-argument mask: 8 no action, 16 no target, 32 back to history. */
    public static void f(android.content.Context context, String from, ProjectKind kind, String action,
                         String target, boolean backToHistory, int mask) {
        e(context, from, kind, (mask & 8) != 0 ? null : action, (mask & 16) != 0 ? null : target,
                (mask & 32) != 0 || backToHistory);
    }

    /**
     * The intensity a built-in cartoon effect starts at (the id is the effect's fxID): no effect
     * has its own default, so each starts at a new CartoonInfo's intensity.
     */
    public static float d(String fxId) {
        return new com.synerix.android.media.editorbase.base.CartoonInfo().getIntensity();
    }
}
