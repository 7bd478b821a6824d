package app.keyer;

import coil.request.o_2;

import java.io.File;

public final class FileKeyer implements Keyer {

    public final boolean useModified;

    public FileKeyer(boolean useModified) {
        this.useModified = useModified;
    }

    @Override
    public final String key(Object obj, o_2 options) {
        File file = (File) obj;
        // With useModified, editing the file changes its key, e.g. "/a.png" modified at 1700
        // becomes "/a.png:1700".
        return useModified ? file.getPath() + ':' + file.lastModified() : file.getPath();
    }
}
