package task;

import app.result.Loading;
import com.meicam.sdk.NvsTimeline;
import com.synerix.android.media.editorbase.meishe.MeiSheVideoCompiler;

/**
 * A compile progress report handed to the main thread: kind 4 (the only kind the compiler posts)
 * publishes the progress on the project's state flow as Loading(progress).
 */
public final class LoadTask implements Runnable {
    public final MeiSheVideoCompiler compiler;
    public final NvsTimeline timeline;
    public final int progress;
    public final int kind;

    public LoadTask(MeiSheVideoCompiler compiler, NvsTimeline timeline, int progress, int kind) {
        this.compiler = compiler;
        this.timeline = timeline;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            compiler.editProject.getStateFlow().tryEmit(new Loading(progress));
        }
    }
}
