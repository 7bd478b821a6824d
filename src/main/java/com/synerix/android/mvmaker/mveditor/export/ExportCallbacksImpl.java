/*
 * Holds the ExportFragment it is built with as that fragment's ExportMarker implementation.
 */
package com.synerix.android.mvmaker.mveditor.export;

public final class ExportCallbacksImpl implements ExportMarker {

    public final ExportFragment exportFragment;

    public ExportCallbacksImpl(ExportFragment exportFragment) {
        this.exportFragment = exportFragment;
    }
}
