/*
 * PipAction holding a page index; equality, hash and toString use the index alone.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip;

import text.StringFormatter;

public final class PipAlbumPage extends PipAction {
    public final int index;

    public PipAlbumPage(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PipAlbumPage)) return false;
        PipAlbumPage that = (PipAlbumPage) obj;
        return index == that.index;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so PipAlbumPage(3) hashes to 3.
        return Integer.hashCode(index);
    }

    public String toString() {
        return StringFormatter.appendIntAndClose(new StringBuilder("AlbumPage(index="), index, ")");
    }
}
