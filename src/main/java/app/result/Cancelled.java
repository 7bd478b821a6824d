/*
 * Singleton result that Result.toString prints as "Cancelled".
 */
package app.result;

public final class Cancelled extends Result {
    public static final Cancelled INSTANCE = new Cancelled();
}
