package com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data;

import com.synerix.android.media.editorbase.base.TransitionInfo;

/**
 * What one transition cell shows (the transitionItem of its binding): the transition and whether
 * it is the selected one. The selected cell plays its animation.
 */
public final class TransitionItem {
    public final TransitionInfo info;
    public final boolean selected;

    public TransitionItem(TransitionInfo info, boolean selected) {
        this.info = info;
        this.selected = selected;
    }

    public boolean showsAnimation() {
        return selected;
    }
}
