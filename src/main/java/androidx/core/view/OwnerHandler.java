package androidx.core.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.synerix.android.mvmaker.mveditor.edit.NvsProcessingViewController;
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter;
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.TrackLayoutAdjuster;
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel;

/**
 * The program's main-thread handlers, one owner each (the program's class, not one of
 * androidx.core). kind says whose messages are handled:
 * 3 NvsProcessingViewController: 888 shows the processing view (sent 700 ms after playback
 *   starts; removed when it stops).
 * 4 BottomMenuAdapter: 100 ends the menu hint (sent 3 s after the hint scroll): the row scrolls
 *   back to its first button unless the user has scrolled it meanwhile.
 * 5 TrackLayoutAdjuster: a message's what is the track mode (0 text, 3 audio, 4 pip) whose clip
 *   and range slider are adjusted.
 * 6 HomeViewModel: 100 shows the loading state (sent 500 ms after a load starts; removed by
 *   hideLoading).
 */
public final class OwnerHandler extends Handler {
    public final Object owner;
    public final int kind;

    public OwnerHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (kind) {
            case 3:
                if (msg.what == 888) {
                    ((NvsProcessingViewController) owner).showProcessingViewIfNeeded();
                }
                return;
            case 4:
                if (msg.what == 100) {
                    BottomMenuAdapter adapter = (BottomMenuAdapter) owner;
                    androidx.recyclerview.widget.RecyclerView list = adapter.getRecyclerView();
                    androidx.recyclerview.widget.p2_2 observer = adapter.getObserver();
                    if (list != null) {
                        list.removeOnScrollListener(observer);
                        if (!observer.c) {
                            list.smoothScrollToPosition(0);
                        }
                    }
                }
                return;
            case 5:
                ((TrackLayoutAdjuster) owner).adjustForMode(msg.what);
                return;
            case 6:
                if (msg.what == 100) {
                    ((HomeViewModel) owner).showLoading.i(Boolean.TRUE);
                }
                return;
            default:
                throw new IllegalStateException("OwnerHandler: no messages for kind " + kind);
        }
    }
}
