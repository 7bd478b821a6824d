/*
 * Returns a new list of the eleven filter names, in fixed order, on each call.
 */
package app.filters

object FilterNamesProvider: Function0<List<String>> {
    override fun invoke(): List<String> {
        return listOf(
            "fade", "brightness", "contrast", "highlights", "noise", "saturation",
            "shadow", "sharpen", "temperature", "tint", "vignette"
        )
    }
}
