package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateCollection

/** The template preview was closed (sent to the home event flow by TemplatePreviewFragment). */
object TemplatePreviewClosed : HomeEvent()

/** The trend preview started playing [template] (sent to the home event flow). */
class TrendTemplatePlayed(@JvmField val template: TemplateCollection) : HomeEvent()

/** The reward request of a previewed template: the template, its category and the entrance. */
typealias TemplateUnlockRequest = TemplateCollectionParam
