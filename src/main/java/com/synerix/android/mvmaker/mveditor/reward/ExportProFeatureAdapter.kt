package com.synerix.android.mvmaker.mveditor.reward

/** The pro-export dialog's feature list adapter (ProFeatureTrialAdapter) under the name its Kotlin users give it. */
typealias ExportProFeatureAdapter = ProFeatureTrialAdapter
