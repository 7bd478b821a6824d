/*
 * Orders track clips by track number and then by in-point in milliseconds, with nulls placed last.
 */
package com.synerix.android.mvmaker.mveditor.edit

class TrackPointComparator {

    companion object {
        val COMPARATOR = Comparator<TrackClipInfo?> { first, second ->
            when {
                // For example, a clip on track 1 at 0 ms sorts after every track 0 clip, and a
                // null sorts after both.
                first == null -> if (second == null) 0 else 1
                second == null -> -1
                first.track > second.track -> 1
                first.track < second.track -> -1
                first.inPointMs > second.inPointMs -> {
                    1
                }
                first.inPointMs < second.inPointMs -> {
                    -1
                }
                else -> 0
            }
        }
    }
}
