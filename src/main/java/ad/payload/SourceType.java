/*
 * The two payload source kinds, named ZIP and ASSET.
 */
package ad.payload;

public enum SourceType {
    ZIP,
    ASSET,
}
