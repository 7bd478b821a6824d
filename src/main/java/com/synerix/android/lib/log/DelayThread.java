/*
 * A HandlerThread that starts itself in its constructor and exposes a Handler on its own looper.
 * Tasks posted to that handler run on this thread one after another.
 */
package com.synerix.android.lib.log;

import android.os.Handler;
import android.os.HandlerThread;

import threads.TaggedThread;

public final class DelayThread extends HandlerThread {
    public final Handler handler;

    public DelayThread(String str) {
        super(TaggedThread.tagName(str, "\u200bcom.synerix.android.lib.log.ThreadHelp$DelayThread"));
        setName(TaggedThread.tagName(getName(), "\u200bcom.synerix.android.lib.log.ThreadHelp$DelayThread"));
        // Started here so the looper exists before the handler is created.
        start();
        this.handler = new Handler(getLooper());
    }
}
