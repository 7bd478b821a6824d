/*
 * Pairs loaded bytes with their DataSource and a compressed flag, all set once in the constructor.
 */
package app.asset;

public final class LoadResult {
    public final DataSource source;
    public final byte[] bytes;
    public final boolean compressed;

    public LoadResult(DataSource source, byte[] bytes, boolean compressed) {
        this.source = source;
        this.bytes = bytes;
        this.compressed = compressed;
    }
}
