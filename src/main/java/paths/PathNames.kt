package paths

/** The last part of a file path (after the last '/'); a path without '/' is its own name. */
val String.fileName: String
    get() = substringAfterLast('/')
