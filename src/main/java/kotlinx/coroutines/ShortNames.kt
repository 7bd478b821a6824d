package kotlinx.coroutines

// The program's short names for coroutine library types, for its Kotlin callers.
typealias c0_2 = CoroutineScope
typealias g1_2 = Job
