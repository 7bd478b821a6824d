package helpers;

import com.synerix.android.media.editorbase.meishe.MediaEditProject;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** The audio controller's small edit helpers: launching its coroutine steps and the playhead. */
public final class EditorHelpers {
    private EditorHelpers() {
    }

    /** Launches block (a suspend CoroutineScope.() -> Unit) on scope; mask bit 1 drops context. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return coroutine.CoroutineLauncher.launch(scope, context, block, mask);
    }

    /** The project's playhead (ms); 0 without a project. */
    public static long currentPositionOf(MediaEditProject project) {
        return project == null ? 0L : project.getPlayPositionMs();
    }
}
