package app.request;

public interface ResourceReadyListener {
  boolean isTargetReady(t7.g_2 target);
  
  /**
   * Receives the loaded resource along with its model, target and data source.
   */
  void onResourceReady(Object resource, Object model, t7.g_2 target, d7.a_2 dataSource, boolean isFirstResource);
}
