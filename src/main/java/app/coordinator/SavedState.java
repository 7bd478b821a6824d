/*
 * Parcelable state that holds a sparse map from child view ids to their saved Parcelable states,
 * layered on a superclass state.
 */
package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import creator.CollectViewStateCoroutine;
import state.BaseSavedState;

public final class SavedState extends BaseSavedState {

    public static final Parcelable.Creator<SavedState> CREATOR = new CollectViewStateCoroutine(2);

    public SparseArray childStates;

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);

        // Fields are read in the order writeToParcel writes them: count, id array, then state
        // array. The id array must have exactly the count's length before readIntArray fills it.
        final int size = source.readInt();

        final int[] ids = new int[size];
        source.readIntArray(ids);

        final Parcelable[] states = source.readParcelableArray(loader);

        childStates = new SparseArray<>(size);

        for (int index = 0; index < size; index++) {
            childStates.append(ids[index], states[index]);
        }
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);

        // A null map is written as count 0 with empty arrays, and it reads back as an empty
        // SparseArray rather than null.
        final int size = childStates != null ? childStates.size() : 0;
        dest.writeInt(size);

        final int[] ids = new int[size];
        final Parcelable[] states = new Parcelable[size];

        for (int index = 0; index < size; index++) {
            ids[index] = childStates.keyAt(index);
            states[index] = (Parcelable) childStates.valueAt(index);
        }
        dest.writeIntArray(ids);
        dest.writeParcelableArray(states, flags);
    }
}
