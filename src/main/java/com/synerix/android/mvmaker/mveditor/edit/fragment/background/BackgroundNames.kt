package com.synerix.android.mvmaker.mveditor.edit.fragment.background

/** The background dialog's tab titles (StringArrayPickListener kind 0 names its tabs). */
typealias TabTitleStrategy = StringArrayPickListener
