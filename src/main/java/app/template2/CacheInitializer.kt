package app.template2

/**
 * What TemplateCache's lazy values are made from: the category preferences, and the live data
 * that tells whether new resource labels arrived (posted by BooleanEventPoster).
 */
object CacheInitializer {
    /** Its lazy value is made once when TemplateCache loads and never read. */
    @JvmField
    val extraCategory: () -> Any = ViewModelFactory.VIEW_MODEL_SECONDARY

    @JvmField
    val categoryPrefs: () -> Any = { TemplateCategoryPrefs }

    @JvmField
    val defaultCategory: () -> Any = ViewModelFactory.VIEW_MODEL_MAIN
}
