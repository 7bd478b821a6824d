package b6

/** The animation ids of the resource database under this package's name (Kotlin callers only). */
typealias AnimationIdUtils = animation.AnimationIdUtils
