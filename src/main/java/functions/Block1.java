package functions;

import kotlin.jvm.functions.Function1;

/**
 * A block of code that takes one argument and gives back a value (or Unit): the program's
 * name for a Kotlin (Any?) -> Any? function, so any Block1 can go wherever such a function goes.
 */
public interface Block1 extends Function1<Object, Object> {
}
