/*
 * Parcelable saved state that adds a tab position and a checked flag to its superclass state. It
 * writes them in this order: field b, position, then checked as 1 or 0, and the Parcel constructor
 * reads position and checked back in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class TabSavedState extends w0.b_2 {
    public static final Creator<TabSavedState> CREATOR = new SavedStateCreator(1);
    public int position;
    public boolean checked;

    public TabSavedState(final Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        position = parcel.readInt();
        checked = parcel.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(b, flags);
        parcel.writeInt(position);
        parcel.writeInt(checked ? 1 : 0);
    }

    /**
     * Used when saving: position and checked stay 0 and false until the caller sets them.
     */
    public TabSavedState(Parcelable parcel) {
        super(parcel);
    }
}
