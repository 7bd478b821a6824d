package com.synerix.android.media.editorbase.meishe.util

internal class LongDifferenceComparator : Function2<Long?, Long?, Int> {
    companion object {
        @JvmField
        val COMPARATOR = LongDifferenceComparator()
    }

    /**
     * A null argument throws. For example, (5, 3) returns a positive value, which orders ascending.
     */
    override fun invoke(p1: Long?, p2: Long?): Int = p1!!.compareTo(p2!!)

}
