/*
 * Each call builds a fresh mutable list of five pairs: the origin and the four diagonal sign
 * combinations of ±1.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

val IntegerPairListProvider = {
    mutableListOf<Pair<Int, Int>>().also { list ->
        list.add(Pair(0, 0))
        list.add(Pair(1, 1))
        list.add(Pair(-1, 1))
        list.add(Pair(-1, -1))
        list.add(Pair(1, -1))
    }
}
