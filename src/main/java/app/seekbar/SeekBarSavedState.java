/*
 * Saves a preference's state plus an enabled flag in a Parcel, written after the parent's data as
 * 1 or 0 and read back in that same order.
 */
package app.seekbar;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

public final class SeekBarSavedState extends PreferenceSavedState {
  public static final Parcelable.Creator<SeekBarSavedState> CREATOR = new ParcelCreator(12);

  public final boolean enabled;

  public SeekBarSavedState(Parcel parcel) {
    super(parcel, 0);
    enabled = parcel.readInt() == 1;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);

    dest.writeInt(enabled ? 1 : 0);
  }
}
