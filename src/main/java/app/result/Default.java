/*
 * Singleton result that Result.toString finds by equality with INSTANCE and prints as "Default".
 */
package app.result;

public final class Default extends Result {
    public static final Default INSTANCE = new Default();
}
