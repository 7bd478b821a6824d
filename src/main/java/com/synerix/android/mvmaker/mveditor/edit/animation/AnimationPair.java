/*
 * An immutable holder that pairs an EditGuideController with a Settings object and adds no
 * behaviour.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation;

import config.Settings;

public final class AnimationPair {

    public final EditGuideController host;
    public final Settings settings;

    public AnimationPair(EditGuideController host, Settings settings) {
        this.host = host;
        this.settings = settings;
    }
}
