/*
 * Empty abstract Runnable base; subclasses supply run().
 */
package app.project;

public abstract class AbstractTask implements Runnable {
}
