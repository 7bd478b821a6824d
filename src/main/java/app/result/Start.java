/*
 * Singleton result that Result.toString prints as "Start".
 */
package app.result;

public final class Start extends Result {
    public static final Start INSTANCE = new Start();
}
