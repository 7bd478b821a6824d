/*
 * Builds a cache key for a File from its path, optionally followed by its last-modified time.
 */
package app.keyer;

import coil.request.Options;

import java.io.File;

public final class FileKeyer implements Keyer {

    public final boolean useModified;

    public FileKeyer(boolean useModified) {
        this.useModified = useModified;
    }

    @Override
    public final String key(Object obj, Options options) {
        File file = (File) obj;
        // For example, /a.png modified at 1000 gives "/a.png:1000", so editing the file yields a
        // new key.
        return useModified ? file.getPath() + ':' + file.lastModified() : file.getPath();
    }
}
