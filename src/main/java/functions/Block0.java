package functions;

import kotlin.jvm.functions.Function0;

/**
 * A block of code that takes no argument and gives back a value (or Unit): the program's
 * name for a Kotlin () -> Any? function, so any Block0 can go wherever such a function goes.
 */
public interface Block0 extends Function0<Object> {
}
