/*
 * A MediaEditProject subclass whose constructors pass four float bounds, ratio info and an
 * optional size straight to the parent, and whose checkEnabled always returns null.
 */
package com.synerix.android.media.editorbase.meishe;

import com.synerix.android.media.editorbase.extradata.RatioInfo;

public final class RatioEditProject extends MediaEditProject {
    @Override
    public final Boolean checkEnabled() {
        return null;
    }

    public RatioEditProject(float left, float top, float right, float bottom, RatioInfo ratioInfo) {
        super(left, top, right, bottom, ratioInfo);
    }

    public RatioEditProject(float left, float top, float right, float bottom, RatioInfo ratioInfo, int width, int height) {
        super(left, top, right, bottom, ratioInfo, width, height);
    }
}
