package unzip

/** The resource unpacker's name for the zip archive (zip.ZipArchive). */
typealias ZipArchive = zip.ZipArchive
