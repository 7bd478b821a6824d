package app.template2

/**
 * The template category preferences as Kotlin callers reach them (TemplateCache.getCategoryPrefs(),
 * TemplateCache.instance): the "new" flags of categories, entrances and items, kept in AppPrefs by
 * TemplateCategoryCache.
 */
object TemplateCategoryPrefs {
    fun isItemEnabled(itemId: Int, prefKey: String): Boolean = TemplateCategoryCache.isItemEnabled(itemId, prefKey)

    fun clearItemEnabled(itemId: Int, prefKey: String) = TemplateCategoryCache.clearItemEnabled(itemId, prefKey)

    /** The item's "new" flag is cleared once it has been opened. */
    fun clearNewFlag(itemId: Int, prefKey: String) = TemplateCategoryCache.clearItemEnabled(itemId, prefKey)

    fun isEntranceEnabled(prefKey: String): Boolean = TemplateCategoryCache.isEntranceEnabled(prefKey)

    fun clearEntrance(prefKey: String) = TemplateCategoryCache.clearEntrance(prefKey)

    /** The entrance's "new" label shows while its entrance flag is set. */
    fun isLabelNew(prefKey: String): Boolean = TemplateCategoryCache.isEntranceEnabled(prefKey)

    /** The label has been seen: the entrance flag is cleared. */
    fun markLabelShown(prefKey: String) = TemplateCategoryCache.clearEntrance(prefKey)

    fun containsSubtype(prefKey: String, itemType: String): Boolean = TemplateCategoryCache.containsSubtype(prefKey, itemType)

    fun removeSubtype(prefKey: String, type: String) = TemplateCategoryCache.removeSubtype(prefKey, type)
}
