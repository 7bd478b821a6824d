/*
 * Lifecycle values for one request, including a wait for the target size.
 */
package app.request;

public enum RequestStatus {
  PENDING,
  RUNNING,
  WAITING_FOR_SIZE,
  COMPLETE,
  FAILED,
  CLEARED
}
