package app.request;

/**
 * Calls a child request makes to its parent, to ask permission or to report a result.
 */
public interface RequestCoordinator {
  boolean hasAnyResource();

  void onRequestFailed(ImageRequest request);

  void onRequestSuccess(ImageRequest request);

  boolean canNotifyCleared(ImageRequest request);

  RequestCoordinator getRoot();

  boolean canNotifyStatusChanged(ImageRequest request);

  boolean canSetResource(ImageRequest request);
}
