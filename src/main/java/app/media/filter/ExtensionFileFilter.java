/*
 * FileFilter that tests a file's path against extension and, when namePrefix is non-null, also
 * tests namePrefix against a value taken from the file.
 */
package app.media.filter;

import java.io.File;
import java.io.FileFilter;


public final class ExtensionFileFilter implements FileFilter {
    public final int kind;
    public final String extension;
    public final String namePrefix;

    public ExtensionFileFilter(String extension, String namePrefix, int kind) {
        this.kind = kind;
        this.extension = extension;
        this.namePrefix = namePrefix;
    }

    @Override
    public final boolean accept(File file) {
        // Both branches run the same test, so kind never changes the result.
        switch (kind) {
            case 0:
                return StringsKt.x1(file.getPath(), extension, false)
                        && (namePrefix == null || StringsKt.z1(namePrefix, FilesKt.g1(file), true));
            default:
                return StringsKt.x1(file.getPath(), extension, false)
                        && (namePrefix == null || StringsKt.z1(namePrefix, FilesKt.g1(file), true));
        }
    }
}
