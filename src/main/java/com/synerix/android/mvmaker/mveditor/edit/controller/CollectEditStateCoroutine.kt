/*
 * Suspends the fragment, feeding each edit-model snapshot emission into an EditEventCollector.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

suspend fun EditFragment.collectEditState() {
    editModel._snapshotChannel.collect(collector = EditEventCollector(this, 1))
}
