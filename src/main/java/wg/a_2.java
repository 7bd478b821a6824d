package wg;

/**
 * The program's short name for a Kotlin () -> Any? function (a functions.Block0, so a Function0), as
 * the deferred actions and message suppliers are typed: invoke runs it and gives its result.
 */
public interface a_2 extends functions.Block0 {
}
