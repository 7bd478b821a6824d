package archive

/** The template importer's name for the zip archive (zip.ZipArchive). */
typealias ZipArchive = zip.ZipArchive
