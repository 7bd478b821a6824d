package wg;

/**
 * The program's short name for a Kotlin (Any?) -> Any? function (a functions.Block1, so a
 * Function1): the chroma-key picker tells it true when picking starts and false when it ends.
 */
public interface b_2 extends functions.Block1 {
}
