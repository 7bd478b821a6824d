@file:JvmName("LazyDelegates")
package delegates

/** A value made on first use by [initializer] (Kotlin's synchronized lazy). */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
