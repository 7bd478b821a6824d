/*
 * Holds a six-field label record (string id, integer baseId and count, and timestamp, type and
 * subtypes strings) with value equality, a multiplier-31 hash over the same fields, and a labelled
 * toString.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import util.StringFormatter;

public final class NewResLabel {
    public final String id;
    public final Integer baseId;
    public final Integer count;
    public final String updatedAt;
    public final String type;
    public final String subtypes;

    /**
     * Parameters come in a different order from the fields: baseId and count first, then id. For
     * example, new NewResLabel(1, 2, "a", ...) yields baseId 1, count 2 and id "a". A caller who
     * swaps the two Integers gets no compile error.
     */
    public NewResLabel(Integer baseId, Integer count, String id, String updatedAt, String type,
            String subtypes) {
        this.id = id;
        this.baseId = baseId;
        this.count = count;
        this.updatedAt = updatedAt;
        this.type = type;
        this.subtypes = subtypes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewResLabel)) {
            return false;
        }
        NewResLabel other = (NewResLabel) obj;
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.baseId, other.baseId) && Intrinsics.areEqual(this.count, other.count) && Intrinsics.areEqual(this.updatedAt, other.updatedAt) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.subtypes, other.subtypes);
    }

    @Override
    public final int hashCode() {
        // The hash follows field declaration order (id first), not constructor order, and null
        // fields add 0.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.baseId == null ? 0 : this.baseId.hashCode());
        result = result * 31 + (this.count == null ? 0 : this.count.hashCode());
        result = result * 31 + (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        return result * 31 + (this.subtypes == null ? 0 : this.subtypes.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NewResLabel(id=");
        sb.append(this.id);
        sb.append(", baseId=");
        sb.append(this.baseId);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", subtypes=");
        // subtypes and the closing parenthesis go through StringFormatter.finish, whose result is
        // returned.
        return StringFormatter.finish(sb, this.subtypes, ")");
    }
}
