package com.synerix.android.mvmaker.mveditor.edit.controller.module

/** A module that reports analytics events: it names the entrance an event came from. */
interface EventModule {
    /** The entrance name written into an event's bundle for the given raw entrance. */
    fun toEntranceName(entrance: String): String
}
