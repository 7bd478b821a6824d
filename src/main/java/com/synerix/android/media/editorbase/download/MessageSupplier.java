/*
 * Supplies one of fixed message strings picked by a code, for callers that take a no-argument
 * function rather than a string.
 */
package com.synerix.android.media.editorbase.download;

import functions.Block0;

public final class MessageSupplier implements Block0 {

    /**
     * Values 0 to 9 each select one message; any other value picks the default.
     */
    public final int which;

    public MessageSupplier(int which) {
        this.which = which;
    }

    @Override // functions.Block0
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return "unzip exception";
            case 1:
                return "close io exception";
            case 2:
                return "onCleanup";
            case 3:
                return "onPreloadResources";
            case 4:
                return "onInit";
            case 5:
                return "prepareShaderProgram";
            case 6:
                return "createProgram";
            case 7:
                return "Could not create program";
            case 8:
                // The trailing space suggests the caller appends more text after this message.
                return "Could not link program: ";
            case 9:
                return "AudioEncoder stopped";
            // Any code outside 0 to 9, including a negative one, returns "AudioEncoder started".
            default:
                return "AudioEncoder started";
        }
    }
}
