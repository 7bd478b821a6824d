package com.synerix.android.mvmaker.mveditor.iap.ui

/** AcknowledgeCallback under the name the template editor's export launcher uses (kind 9). */
typealias ResultCallback = AcknowledgeCallback
