/*
 * Declares a one-method listener that receives a BaseVfx result.
 */
package listeners;

public interface Callback {
    public void onResult(BaseVfx result);
}
