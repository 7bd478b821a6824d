package app.media.filter;

import java.io.File;

/**
 * The file-name helper ExtensionFileFilter calls by its short name: g1 = kotlin.io
 * FilesKt.getNameWithoutExtension (the name before its last dot).
 */
final class FilesKt {
    private FilesKt() {
    }

    static String g1(File file) {
        return kotlin.io.FilesKt.getNameWithoutExtension(file);
    }
}
