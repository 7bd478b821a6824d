/*
 * Pairs an MSLiveWindow with a fixed snap distance of 6.0 and an active flag that starts false;
 * the class defines no methods.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview;

import com.synerix.android.mvmaker.mveditor.edit.window.MSLiveWindow;

public final class LiveWindowSnapHelper {
    public final MSLiveWindow liveWindow;
    public final float snapDistance;
    public boolean active;

    public LiveWindowSnapHelper(MSLiveWindow liveWindow) {
        this.liveWindow = liveWindow;
        this.snapDistance = 6.0f;
    }
}
