/*
 * Narrows RequestBase equality to other RequestWrapper objects and keeps its hash code, so equal
 * objects still hash alike.
 */
package app.request;

public final class RequestWrapper extends RequestBase {
  @Override
  public final boolean equals(Object obj) {
    return (obj instanceof RequestWrapper && super.equals(obj));
  }
  
  @Override
  public final int hashCode() {
    return super.hashCode();
  }
}
