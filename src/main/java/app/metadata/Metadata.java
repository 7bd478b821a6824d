/*
 * Holds an array of MetadataEntry items and a presentation time, and can be passed through a
 * Parcel. The value -9223372036854775807L marks the time as unset, and toString then leaves the
 * time out. Two instances are equal when their entries match element by element and their times
 * match. The parcel layout is the entry count, then each entry, then the time, and both writing
 * and reading keep that order. Appending entries builds a new instance and leaves the original
 * unchanged.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.m_2;

import creators.ParcelCreator;

import java.util.Arrays;
import java.util.List;

import runtime.CompileStatus;

public final class Metadata implements Parcelable {
    public final MetadataEntry[] entries;
    public final long presentationTimeUs;
    public static final Parcelable.Creator<Metadata> CREATOR = new ParcelCreator(24);

    public Metadata(MetadataEntry... entries) {
        // Without a time, the unset marker is stored.
        this(-9223372036854775807L, entries);
    }

    public Metadata(List list) {

        // Copies the list's elements into a new MetadataEntry array; an empty list gives zero
        // entries.
        this((MetadataEntry[]) list.toArray(new MetadataEntry[0]));
    }

    public Metadata(Parcel parcel) {

        // Reads in the same order writeToParcel writes: count, entries, then time.
        this.entries = new MetadataEntry[parcel.readInt()];
        int i;
        for (i = 0; i < this.entries.length; ++i) {
            this.entries[i] = parcel.readParcelable(MetadataEntry.class.getClassLoader());
        }
        this.presentationTimeUs = parcel.readLong();
    }

    public Metadata(long presentationTimeUs, MetadataEntry... entries) {


        this.presentationTimeUs = presentationTimeUs;
        // The array is stored as given, not copied, so later changes to the caller's array show up
        // here.
        this.entries = entries;
    }

    public final Metadata appendEntries(MetadataEntry... entriesToAppend) {
        // Appending nothing returns this same instance, not a copy.
        if (entriesToAppend.length == 0) {
            return this;
        }
        int status = CompileStatus.status;
        MetadataEntry[] current = this.entries;
        // copyOf keeps the MetadataEntry[] element type, so the cast below holds. For example, 2
        // existing entries plus 1 new one gives length 3, with the new entry at index 2.
        Object[] combined = Arrays.copyOf(current, current.length + entriesToAppend.length);
        System.arraycopy(entriesToAppend, 0, combined, current.length, entriesToAppend.length);
        return new Metadata(this.presentationTimeUs, (MetadataEntry[]) combined);
    }

    public final MetadataEntry getEntry(int index) {
        return this.entries[index];
    }

    public final int size() {
        return this.entries.length;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(
            Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Requires the exact class, not a subclass.
        if (Metadata.class != other.getClass()) {
            return false;
        }
        Metadata metadata = (Metadata) other;
        if (!Arrays.equals(this.entries, metadata.entries)) {
            return false;
        }
        if (this.presentationTimeUs != metadata.presentationTimeUs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash =
                Arrays.hashCode(this.entries) * 31;
        return m_2.V(this.presentationTimeUs) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("entries=").append(Arrays.toString(this.entries));
        long timeUs = this.presentationTimeUs;
        // An unset time prints only "entries=[...]".
        return builder.append(timeUs == -9223372036854775807L ? "" :
                ", presentationTimeUs=" + timeUs).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The count comes first so the reading constructor can size its array before reading the
        // entries.
        parcel.writeInt(this.entries.length);
        MetadataEntry[] entriesArray = this.entries;
        int count = entriesArray.length;
        int i;
        for (i = 0; i < count; ++i) {
            parcel.writeParcelable(entriesArray[i], 0);
        }
        parcel.writeLong(this.presentationTimeUs);
    }
}
