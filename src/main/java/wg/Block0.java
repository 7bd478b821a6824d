package wg;

/**
 * The same no-argument block as functions.Block0, under the name that some files spell out in
 * full (wg.Block0); every wg.Block0 is a functions.Block0.
 */
public interface Block0 extends functions.Block0 {
}
