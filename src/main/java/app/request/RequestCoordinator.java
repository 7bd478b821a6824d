/*
 * Callbacks and permission checks a parent offers its child requests, each taking the asking
 * request; getRoot returns the top of a coordinator chain.
 */
package app.request;

import com.bumptech.glide.request.Request;

public interface RequestCoordinator {
  boolean hasAnyResource();

  void onRequestFailed(Request request);

  void onRequestSuccess(Request request);

  boolean canNotifyCleared(Request request);

  RequestCoordinator getRoot();

  boolean canNotifyStatusChanged(Request request);

  boolean canSetResource(Request request);
}
