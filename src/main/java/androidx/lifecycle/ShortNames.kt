package androidx.lifecycle

// The program's short names for lifecycle types its Kotlin code uses as plain types.
typealias e0_2 = LifecycleOwner
typealias t_2 = Lifecycle
