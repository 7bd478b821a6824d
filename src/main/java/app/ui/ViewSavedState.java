/*
 * Saved view state that adds one expanded flag, written as a single byte after the base state and
 * read back in the same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.state.StateCreator;

public final class ViewSavedState extends View.BaseSavedState {

    public static final android.os.Parcelable.Creator<ViewSavedState> CREATOR = new StateCreator(2);
    public boolean expanded;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeByte((byte) (expanded ? 1 : 0));
    }

    public ViewSavedState(Parcel parcel) {
        super(parcel);
        expanded = parcel.readByte() != 0;
    }

    /**
     * Wraps the superclass state for saving; expanded stays false until the caller sets it.
     */
    public ViewSavedState(Parcelable bundle) {
        super(bundle);
    }
}
