/*
 * Singleton result that Result.toString prints as "UpdateEvent".
 */
package app.result;

public final class UpdateEvent extends Result {
    public static final UpdateEvent INSTANCE = new UpdateEvent();
}
