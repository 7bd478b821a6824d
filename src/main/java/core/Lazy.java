package core;

/**
 * A value made on first use and kept: the program's name for Kotlin's Lazy, so every Lazy is a
 * kotlin.Lazy (and works with Kotlin's "by").
 */
public interface Lazy<T> extends kotlin.Lazy<T> {
}
