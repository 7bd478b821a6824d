/*
 * Pairs a FrameLayout container with an integer index and serves as an OnTimeLineListener, adding
 * no methods of its own.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment;

import android.widget.FrameLayout;

import timeline.OnTimeLineListener;

public final class ContainerLayoutHolder implements OnTimeLineListener {
    public final int index;
    public final FrameLayout container;

    public ContainerLayoutHolder(FrameLayout frameLayout, int i) {
        this.index = i;
        this.container = frameLayout;
    }
}
