/*
 * Describes one changelog version: a title, a mutable list of entry lines and a row type that
 * starts as Legacy and can be changed later. Equality and hashing use the title and entries but
 * not the type, so changing the status leaves an item equal to its earlier self.
 */
package com.synerix.android.mvmaker.mveditor.changelog;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VersionItem {

    public final String title;
    public final List changelogs;
    /**
     * Mutable so the row kind can be decided after parsing; VersionAdapter turns it into the view
     * type.
     */
    public VersionType type;

    public VersionItem(String str) {
        // Starts empty and is filled through getLogs, so callers add entries after construction.
        List changelogs = new ArrayList();
        this.title = str;
        this.changelogs = changelogs;
        this.type = VersionType.Legacy;
    }

    // The parser reads and sets these under its own names: versionName (the title), logs (the
    // changelogs) and status (the type).
    public final String getVersionName() {
        return title;
    }

    public final List getLogs() {
        return changelogs;
    }

    public final VersionType getStatus() {
        return type;
    }

    public final void setStatus(VersionType status) {
        this.type = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof VersionItem)) {
            return false;
        }

        VersionItem attachedVersionItem = (VersionItem) obj;
        String attachedTitle = attachedVersionItem.title;
        // Intrinsics.areEqual treats two null titles as equal instead of throwing.
        if (!Intrinsics.areEqual(this.title, attachedTitle)) {
            return false;
        }

        List attachedChangelogs = attachedVersionItem.changelogs;
        if (!Intrinsics.areEqual(this.changelogs, attachedChangelogs)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as title hash times 31 plus the list hash, matching the two fields equals
        // compares.
        return this.changelogs.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Title "2.0" with one entry "Fix" gives "version: 2.0\nchangelogs:\nFix\n", one line per
        // entry.
        stringBuilder.append("version: " + this.title + "\n");
        stringBuilder.append("changelogs:\n");

        Iterator iterator = this.changelogs.iterator();
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            stringBuilder.append(str + "\n");
        }
        String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
