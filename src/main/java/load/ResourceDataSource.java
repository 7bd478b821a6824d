package load;

import com.bumptech.glide.load.DataSource;

/**
 * Where a loaded image came from, as app.request.ResourceReadyListener hands it on: Glide's data
 * source of the load (local file, remote, disk or memory cache).
 */
public final class ResourceDataSource {
    public final DataSource source;

    public ResourceDataSource(DataSource source) {
        this.source = source;
    }
}
