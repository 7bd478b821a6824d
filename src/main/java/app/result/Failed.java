/*
 * Singleton result that Result.toString prints as "Failed".
 */
package app.result;

public final class Failed extends Result {
    public static final Failed INSTANCE = new Failed();
}
