/*
 * Adapts the streaming engine's image-grab callback to a one-argument function, handing each
 * grabbed bitmap to it.
 */
package com.synerix.android.media.editorbase.meishe;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsStreamingContext;

import functions.Block1;

public final class BitmapGrabCallback implements NvsStreamingContext.ImageGrabberCallback {
    public final Block1 callback;

    public BitmapGrabCallback(Block1 block1) {
        this.callback = block1;
    }

    @Override
    public final void onImageGrabbedArrived(Bitmap bitmap, long timestamp) {
        Block1 block1 = this.callback;
        Intrinsics.checkNotNullParameter(block1, "$callback");
        // The frame timestamp is dropped; the function receives only the bitmap, which may be null
        // if the engine delivers none.
        block1.invoke(bitmap);
    }
}
