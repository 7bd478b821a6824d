package com.synerix.android.mvmaker.mveditor.edit.controller.module.merge;

import kotlinx.coroutines.flow.i0_2;
import kotlinx.coroutines.flow.r0_2;

public final class MergeFlowHolder {
    public final i0_2 flow;

    /**
     * Keeps the given source reference itself as flow; nothing is wrapped or copied.
     */
    public MergeFlowHolder(r0_2 source) {
        this.flow = source;
    }
}
