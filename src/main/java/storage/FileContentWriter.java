package storage;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.io.IOException;

/**
 * Fills a disk-cache entry's file (a Glide DiskCache.Writer): writeToFile writes the content and
 * says whether the entry is to be kept.
 */
public interface FileContentWriter extends DiskCache.Writer {

    boolean writeToFile(File file) throws IOException;

    /** The disk cache's call: a failed write keeps no entry. */
    @Override
    default boolean write(File file) {
        try {
            return writeToFile(file);
        } catch (IOException e) {
            return false;
        }
    }
}
