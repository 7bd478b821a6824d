package threads;

import android.os.HandlerThread;

/** A HandlerThread whose name carries the creating class's tag (see TaggedThread.tagName). */
public class TaggedHandlerThread extends HandlerThread {

    public TaggedHandlerThread(String name, String tag) {
        super(TaggedThread.tagName(name, tag));
    }
}
