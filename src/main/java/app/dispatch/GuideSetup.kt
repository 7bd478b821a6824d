package app.dispatch

import i5.HighlightConfig

/**
 * The parts of a highlight guide while it is put together; once built (created), the parts have
 * gone into the guide and the setup can't be used again.
 */
class GuideSetup {
    @JvmField var created: Boolean = false
    @JvmField var config: Any? = HighlightConfig()
    @JvmField var components: Any? = ArrayList<Any>()
    @JvmField var visibilityListener: Any? = null
    @JvmField var extraListener: Any? = null
}
