package com.synerix.android.mvmaker.mveditor.home

/**
 * A template list entry (a template with its row type and new/liked flags), as the search, export
 * and sublist screens name it: the home view model's TemplateCollectionWrapper.
 */
typealias TemplateSection = TemplateCollectionWrapper
