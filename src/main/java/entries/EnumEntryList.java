package entries;

/** enums.EnumEntryList under the name some enums spell out in full (entries.EnumEntryList). */
public interface EnumEntryList<E extends Enum<E>> extends enums.EnumEntryList<E> {
}
