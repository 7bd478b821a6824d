/*
 * Wraps a list of Runnable finishers: add and remove write through to the wrapped list, while
 * contains, indexOf and lastIndexOf read this object's own inherited storage, which these
 * overrides never fill.
 */
package app.finish;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedList;

public final class FinisherList extends LinkedList {
  
  private final LinkedList<Runnable> sFinishers;
  
  public FinisherList(final LinkedList sFinishers) {
    this.sFinishers = sFinishers;
  }
  
  @Override
  public final boolean add(final Object element) {
    // The cast comes first, so a non-Runnable throws ClassCastException; null passes the cast and
    // is rejected by the null check.
    final Runnable runnable = (Runnable) element;
    Intrinsics.checkNotNullParameter(runnable, "element");
    return sFinishers.add(runnable);
  }
  
  public final boolean contains(final Object o) {
    return o instanceof Runnable && super.contains((Runnable) o);
  }
  
  public final int indexOf(final Object o) {
    return (o instanceof Runnable) ? super.indexOf((Runnable) o) : -1;
  }
  
  /**
   * Reports empty whatever the wrapped list holds, and poll below always returns null.
   */
  public final boolean isEmpty() {
    return true;
  }
  
  public final int lastIndexOf(final Object o) {
    return (o instanceof Runnable) ? super.lastIndexOf((Runnable) o) : -1;
  }
  
  public final Runnable poll() {
    return null;
  }
  
  public final boolean remove(final Object o) {
    if (!(o instanceof Runnable)) {
      return false;
    }
    final Runnable runnable = (Runnable) o;
    Intrinsics.checkNotNullParameter(runnable, "element");
    return sFinishers.remove(runnable);
  }
}
