/*
 * Singleton SttState for the data-processing step; equality is by type, with a fixed hash and the
 * name ProcessData.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

public final class ProcessDataState extends SttState {
    public static final ProcessDataState INSTANCE = new ProcessDataState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ProcessDataState;
    }

    @Override
    public final int hashCode() {
        return -1207607098;
    }

    @Override
    public final String toString() {
        return "ProcessData";
    }
}
