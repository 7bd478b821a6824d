package app.payload;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What an undo step touched: the uuids of the clips (or captions) it changed, in order. Undoing
 * the step restores just these from the saved project.
 */
public class UuidsPayload {

    /** The changed items' uuids. */
    public final Set<String> uuids = new LinkedHashSet<>();

    public UuidsPayload() {
    }

    public UuidsPayload(Collection<String> uuids) {
        this.uuids.addAll(uuids);
    }

    /** The changed items' uuids (as the undo handlers read them). */
    public Set<String> getIds() {
        return uuids;
    }

    @Override
    public String toString() {
        return "UuidsPayload" + uuids;
    }
}
