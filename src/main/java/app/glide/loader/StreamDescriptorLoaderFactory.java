/*
 * Loader factory that picks its data class from a type code and keeps registered VectorPath
 * objects in a list, indexed by class name so every registration of a class can be found by
 * position.
 */
package app.glide.loader;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import engine.EngineHolder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vector.VectorPath;

public final class StreamDescriptorLoaderFactory extends EngineHolder {
    // Type 1 produces InputStream data, every other type ParcelFileDescriptor data
    public StreamDescriptorLoaderFactory(Context context, int type) {
        super(context, type != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }

    /**
     * Appends the path and records its list position under its class name. Example: with an empty
     * list, registering two paths of one class maps that name to [0, 1].
     */
    public void registerItem(VectorPath vectorPath) {
        ((List) items).add(vectorPath);
        String name = vectorPath.getClass().getName();
        Map indices = (Map) this.indexByName;
        // The first path of a class creates its index list.
        if (!indices.containsKey(name)) {
            indices.put(name, new ArrayList<>());
        }
        ((List) indices.get(name)).add(Integer.valueOf(((List) items).size() - 1));
    }

    public StreamDescriptorLoaderFactory() {
    }
}
