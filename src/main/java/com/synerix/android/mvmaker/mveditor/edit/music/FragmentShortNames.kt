package com.synerix.android.mvmaker.mveditor.edit.music

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

// The music screens' fragment calls under their short names
// (FragmentTransaction): f = replace(id, fragment, tag), k = remove; M(name) pops the back stack down to and
// including the entry added under name.

internal fun FragmentTransaction.f(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction =
    replace(containerViewId, fragment, tag)

internal fun FragmentTransaction.k(fragment: Fragment): FragmentTransaction = remove(fragment)

internal fun FragmentManager.M(name: String) = popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
