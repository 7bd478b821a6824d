/*
 * Immutable ResourceItem that carries a single int resource id.
 */
package app.ids;

public final class ResourceIdHolder implements ResourceItem {

    public final int resourceId;

    public ResourceIdHolder(int resourceId) {
        this.resourceId = resourceId;
    }
}
