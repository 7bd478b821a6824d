package hashing

/**
 * The id under which a source file's compressed copy is kept (MediaCompressV2.source_id): the
 * same path always gives the same id, so the record written for a path is found again by it.
 */
fun pathId(path: String): Int = path.hashCode()
