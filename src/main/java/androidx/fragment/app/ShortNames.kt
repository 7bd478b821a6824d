package androidx.fragment.app

// The program's short names for fragment library types, for its Kotlin callers.
typealias i0_2 = FragmentActivity
