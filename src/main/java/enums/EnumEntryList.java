package enums;

import kotlin.enums.EnumEntries;

/** The entries of an enum (its values in order), as the enums' getEntries give them: Kotlin's EnumEntries. */
public interface EnumEntryList<E extends Enum<E>> extends EnumEntries<E> {
}
