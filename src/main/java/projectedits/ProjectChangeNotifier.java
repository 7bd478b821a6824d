package projectedits;

import app.editor.persist.ClipStore;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves into the project's draft what an "apply to all" changed: the clips' backgrounds, the
 * picture-in-picture clips, or a list of main-track clips (through ClipStore).
 */
public final class ProjectChangeNotifier {

    private ProjectChangeNotifier() {
    }

    /** Every main-track clip of the current project took the background: all of them are saved. */
    public static void notifyBackgroundChanged() {
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project != null) {
            ClipStore.recordClipsUpdate(new ArrayList(project.mediaInfos));
        }
    }

    /** The picture-in-picture clips changed (ClipStore.recordPipsUpdate). */
    public static void notifyPipChanged(List pipClips) {
        ClipStore.recordPipsUpdate(pipClips);
    }

    /** These main-track clips changed (ClipStore.recordClipsUpdate). */
    public static void notifyClipsChanged(List changedClips) {
        ClipStore.recordClipsUpdate(new ArrayList(changedClips));
    }
}
