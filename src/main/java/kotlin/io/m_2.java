package kotlin.io;

import java.io.File;

/** The program's short name for Kotlin's file functions (kotlin.io.FilesKt). */
public final class m_2 {
    private m_2() {
    }

    /** FilesKt.copyTo(source, target, overwrite); mask bit 4 means the default buffer size. */
    public static File d1(File source, File target, boolean overwrite, int mask) {
        return FilesKt.copyTo(source, target, overwrite, 8 * 1024);
    }

    /** FilesKt.deleteRecursively(file). */
    public static boolean e1(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /** FilesKt.resolve(directory, "image_cache"). */
    public static File i1(File directory) {
        return FilesKt.resolve(directory, "image_cache");
    }

    /** FilesKt.walk(start, direction). */
    public static FileTreeWalk k1(File start, FileWalkDirection direction) {
        return FilesKt.walk(start, direction);
    }
}
