package wg;

/**
 * The same one-argument block as functions.Block1, under the name that some files spell out in
 * full (wg.Block1); every wg.Block1 is a functions.Block1.
 */
public interface Block1 extends functions.Block1 {
}
