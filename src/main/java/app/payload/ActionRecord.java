package app.payload;

import java.util.ArrayList;

/**
 * An undo step's payload that links clips to the clips made from them (a video or picture-in-
 * picture clip to the audio extracted from it): sourceUuids[i] gave targetUuids[i]. Undoing the
 * step restores the source clips (their volume) from the snapshot.
 */
public final class ActionRecord {

    /** The clips the new ones were made from. */
    public final ArrayList<String> sourceUuids = new ArrayList<>();

    /** The clips made from them. */
    public final ArrayList<String> targetUuids = new ArrayList<>();

    /** sourceUuids under the pip controller's name. */
    public final ArrayList<String> sourceIds = sourceUuids;

    /** targetUuids under the pip controller's name. */
    public final ArrayList<String> targetIds = targetUuids;

    @Override
    public String toString() {
        return "ActionRecord" + sourceUuids + "->" + targetUuids;
    }
}
