/*
 * Board state holding an int progress value. Equality, hash and text all come from that value
 * alone.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

public final class Progress extends BoardState {
    public final int progress;

    public Progress(int progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Progress)) {
            return false;
        }
        // Value equality: new Progress(50) equals another new Progress(50), and their hashes match
        // because both hash the same int.
        return this.progress == ((Progress) obj).progress;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return format.StringFormatter.finishWithInt(new StringBuilder("Progress(progress="), this.progress, ")");
    }
}
