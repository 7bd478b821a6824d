package undodata;

import java.util.Set;

import app.payload.UuidsPayload;

/** The uuids an undo step touched, as the callers that fill it in name them ([ids]: the same set). */
public class ClipIdSet extends UuidsPayload {

    /** The changed clips' uuids (the same set as uuids). */
    public final Set<String> ids = uuids;

    public ClipIdSet() {
    }
}
