package textutil

/** The address's file name without its query arguments: the part after the last '/', up to the first '?'. */
fun String.removeArgs(): String = substringBefore('?').substringAfterLast('/')
