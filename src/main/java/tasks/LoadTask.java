package tasks;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.controller.EditViewControllerManager2;
import com.synerix.android.mvmaker.mveditor.ui.video.AlbumViewModel;
import com.synerix.android.mvmaker.mveditor.ui.video.VideoOptimizeTask;
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor;

/**
 * Steps the program posts to a view or the main handler once some work elsewhere is done; kind
 * names the caller and tells how a, b and index are read.
 * 5 TrackScrollLambda: the track was scrolled to a video clip's in point 300 ms earlier; the clip
 * at index is now selected on the video track (a is the EditViewControllerManager2, b the clip's
 * view).
 * 7 compileMedia (CompileMediaCoroutine): image number index of the batch is done (a is the
 * compressed path, blank when nothing came out, b the MediaInfo); the page waiting on the batch
 * counts it as finished, after the items it had counted before the batch.
 */
public final class LoadTask implements Runnable {
    public final Object a;
    public final Object b;
    public final int index;
    public final int kind;

    public LoadTask(Object a, Object b, int index, int kind) {
        this.a = a;
        this.b = b;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                EditViewControllerManager2 owner = (EditViewControllerManager2) a;
                View clipView = (View) b;
                // The clip view may have been dropped from the track while the scroll ran.
                if (clipView != null && !clipView.isAttachedToWindow()) {
                    return;
                }
                owner.selectVideoClipAt(index, true);
                return;
            }
            case 7: {
                // Nothing is reported when no page waits on the compression.
                VideoOptimizeTask page = VideoCompressor.videoPage;
                if (page == null) {
                    return;
                }
                AlbumViewModel viewModel = page.viewModel;
                viewModel.getCompressProgress().setValue(page.index + index + 1);
                return;
            }
            default:
                throw new IllegalStateException("LoadTask: no action for kind " + kind);
        }
    }
}
