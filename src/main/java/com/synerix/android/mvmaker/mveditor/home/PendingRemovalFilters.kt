package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateCollection
import java.util.function.Predicate

/**
 * Filters of the home screen's cached template lists against HomeViewModel.pendingRemovals (the
 * templateIds the user reported or hid). Lists hold templates or wrapped templates; both are
 * matched by templateId.
 */
object PendingRemovalFilters {

    private fun isPending(entry: Any?): Boolean {
        val template = when (entry) {
            is TemplateCollection -> entry
            is TemplateCollectionWrapper -> entry.collection
            else -> return false
        }
        return template?.templateId in HomeViewModel.pendingRemovals
    }

    @JvmField val matchesItem = Predicate<Any?> { isPending(it) }
    @JvmField val matchesRow = Predicate<Any?> { isPending(it) }

    /** With no template left, a list keeps no row at all (headers and footers go too). */
    @JvmField val matchesRowWhenEmpty: (Any?) -> Boolean = { true }
    @JvmField val matchesSecondaryItem = Predicate<Any?> { isPending(it) }
    @JvmField val matchesSecondaryRow = Predicate<Any?> { isPending(it) }
    @JvmField val matchesLoadedItem = Predicate<Any?> { isPending(it) }
    @JvmField val matchesGroupedItem = Predicate<Any?> { isPending(it) }
    @JvmField val matchesCategoryItem = Predicate<Any?> { isPending(it) }
}
