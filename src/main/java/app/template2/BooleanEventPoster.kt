/*
 * Wraps the flag in a ConsumableHolder and passes it to i() on TemplateCache.defaultCategory's
 * value.
 */
package app.template2

import app.click.ConsumableHolder

internal object BooleanEventPoster : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        (TemplateCache.defaultCategory.value as androidx.lifecycle.p0_2<Any?>).i(ConsumableHolder(state))
    }
}
