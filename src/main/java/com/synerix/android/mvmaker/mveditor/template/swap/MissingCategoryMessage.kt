/*
 * Produces, on demand, a message that names a template category which could not be found.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import app.template.TemplateCategory
import strings.StringFormatter

class MissingCategoryMessage(val category: TemplateCategory) : () -> String {
  override fun invoke(): String {
    return StringFormatter.concat("couldn't find category: ", category.name)
  }
}
