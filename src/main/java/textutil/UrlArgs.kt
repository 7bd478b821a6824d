package textutil

/** The address without its query arguments: everything from the first '?' on is dropped. */
fun String.removeArgs(): String = substringBefore('?')
