package com.synerix.android.mvmaker.mveditor.home

/** The storage permission dialog's button handler under the name the template editor uses. */
typealias PermissionDialogClickListener = PermissionDialogListener
