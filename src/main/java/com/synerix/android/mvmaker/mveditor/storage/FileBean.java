/*
 * Immutable pair of a file name and its last-modified time, compared by value on both fields.
 */
package com.synerix.android.mvmaker.mveditor.storage;

import kotlin.jvm.internal.Intrinsics;

public final class FileBean {
    public final String name;
    public final long lastModified;

    public FileBean(String name, long lastModified) {
        // A null name is rejected here, which lets equals and hashCode use name without null
        // checks.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.lastModified = lastModified;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FileBean)) {
            return false;
        } else {
            FileBean otherBean = (FileBean) other;
            if (!Intrinsics.areEqual(this.name, otherBean.name)) {
                return false;
            } else {
                return this.lastModified == otherBean.lastModified;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.name.hashCode();
        // For name "a" (hash 97) and lastModified 5 this gives 97 * 31 + 5 = 3012. Beans that are
        // equal under equals always get the same hash.
        return Long.hashCode(this.lastModified) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "FileBean(name=" + this.name + ", lastModified=" + this.lastModified + ')';
    }
}
