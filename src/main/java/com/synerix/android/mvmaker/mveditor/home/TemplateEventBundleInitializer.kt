/*
 * Acts as a callback that fills an event Bundle with the template's category name under "type" and
 * the given id under "id".
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle
import app.template.TemplateCollection

class TemplateEventBundleInitializer(
    private val template: TemplateCollection,
    private val id: String
) : (Bundle) -> Unit {

    override operator fun invoke(bundle: Bundle) {
        bundle.putString("type", template.categoryName)
        bundle.putString("id", id)
    }
}
