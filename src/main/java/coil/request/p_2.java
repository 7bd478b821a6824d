package coil.request;

import com.synerix.android.mvmaker.mveditor.App;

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
}
