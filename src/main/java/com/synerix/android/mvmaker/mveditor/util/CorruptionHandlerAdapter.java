/*
 * Adapts a Block1 into a DataStore CorruptionHandler: on a CorruptionException it calls the block
 * once with that exception and returns the block's result directly, without suspending.
 */
package com.synerix.android.mvmaker.mveditor.util;

import androidx.datastore.core.CorruptionException;

import functions.Block1;

public final class CorruptionHandlerAdapter implements androidx.datastore.core.CorruptionHandler<Object> {
    public final Block1 handler;

    public CorruptionHandlerAdapter(Block1 handler) {
        this.handler = handler;
    }

    @Override
    public Object handleCorruption(CorruptionException exception, kotlin.coroutines.Continuation<? super Object> continuation) {
        return handler.invoke(exception);
    }
}
