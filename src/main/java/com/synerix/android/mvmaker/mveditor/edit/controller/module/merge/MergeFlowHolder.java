/*
 * Holds one MutableSharedFlow, given at construction, as a final field that other code can share.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module.merge;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class MergeFlowHolder {
    public final MutableSharedFlow flow;

    public MergeFlowHolder(MutableSharedFlow source) {
        this.flow = source;
    }
}
