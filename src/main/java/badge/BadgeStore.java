package badge;

import app.template2.TemplateCategoryCache;

/**
 * The "new" badges of a screen's sub-entries (e.g. the stock screen's vidma tab): a sub-entry is
 * new while its name is in the screen's category subtypes kept by TemplateCategoryCache; marking
 * it seen removes it there.
 */
public final class BadgeStore {

    private BadgeStore() {
    }

    public static boolean isNew(String key, String subtype) {
        return TemplateCategoryCache.containsSubtype(key, subtype);
    }

    public static void markSeen(String key, String subtype) {
        TemplateCategoryCache.removeSubtype(key, subtype);
    }
}
