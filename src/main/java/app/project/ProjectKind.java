package app.project;

import kotlin.enums.EnumEntries;
import app.timeline.TimelineUtils;

/**
 * Enum representing different types of projects.
 */
public enum ProjectKind {
    PROJECT,
    LATEST_PROJECT,
    EXPORTED,
    EMPTY,
    SPACE,
    IMPORT;

    /**
     * Built once from values(), which copies the array on each call, so getEntries returns one
     * shared object.
     */
    private static final EnumEntries ENTRIES = TimelineUtils.enumEntries(values());

    /**
     * Returns all ProjectKind values.
     * @return entries of ProjectKind.
     */
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
