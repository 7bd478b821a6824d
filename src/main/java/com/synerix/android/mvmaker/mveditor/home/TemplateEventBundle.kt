/*
 * Fills a Bundle with the template's category name under "type" and the given id under "id"; a
 * null category name is stored as null.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle
import app.template.TemplateCollection

class TemplateEventBundle(private val template: TemplateCollection, private val id: String) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", template.categoryName)
        bundle.putString("id", id)
    }
}
