// Stand-in for libpag's PAGFile (org.libpag): a PAG animation file. The stand-in reads no PAG
// data: Load gives an empty composition for a file that exists (null for a missing one, as the
// real Load does for a file it cannot open), and replaced images are only kept.
package org.libpag;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PAGFile extends PAGComposition {
    private final String path;
    private final Map<Integer, PAGImage> images = new HashMap<>();

    private PAGFile(String path) {
        this.path = path;
    }

    public static PAGFile Load(String path) {
        if (path == null || !new File(path).canRead()) {
            return null;
        }
        return new PAGFile(path);
    }

    public String path() {
        return path;
    }

    /** Puts an image in place of editable image {@code editableIndex}. */
    public void replaceImage(int editableIndex, PAGImage image) {
        if (image == null) {
            images.remove(editableIndex);
        } else {
            images.put(editableIndex, image);
        }
    }
}
