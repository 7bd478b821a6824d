package template

import app.template2.TemplateCache

/**
 * The flag a home template entry carries (HomeTemplateBean's fourth value, its "new" mark), worked
 * out from the template's resource id the way the template list loader does
 * (TemplateCache.isTemplateEnabled), so a rebuilt row keeps the loader's flags.
 */
object TemplateLockChecker {
    @JvmStatic
    fun isLocked(resourceId: Int): Boolean = TemplateCache.isTemplateEnabled(resourceId)
}
