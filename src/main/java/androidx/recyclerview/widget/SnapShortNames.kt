package androidx.recyclerview.widget

/** PagerSnapHelper under the program's short name (its Kotlin callers: pagers that stop on one item). */
typealias c1_2 = PagerSnapHelper
