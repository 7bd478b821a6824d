package com.synerix.android.mvmaker.mveditor.home

/**
 * The template list asks to be refreshed (TemplateListFragment sends it once after its view is
 * made again with a pending refresh). It goes to the home event flow like the other HomeEvents.
 */
object RefreshTemplatesEvent : HomeEvent()
