package com.synerix.android.mvmaker.mveditor.home

import functions.Block1

class RefreshOnBooleanObserver(private val fragment: ArchiveProjectFragment) :Block1 {

    override fun invoke(o: Any): Any {
        (o as Boolean)
        fragment.updateListAdapter()
        return Unit
    }
}
