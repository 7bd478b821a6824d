/*
 * Immutable state holding one int progress value; two SeekState objects with the same progress are
 * equal and hash alike.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview;

import com.google.common.base.m_2;

import strings.StringFormatter;

public final class SeekState extends m_2 {
    /**
     * Any int is accepted; the constructor does no range check.
     */
    public final int progress;

    public SeekState(int progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeekState)) {
            return false;
        }
        SeekState state = (SeekState) other;
        return this.progress == state.progress;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns progress itself, so SeekState(5) hashes to 5.
        return Integer.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return StringFormatter.formatInt(new StringBuilder("SeekState(progress="), this.progress, ")");
    }
}
