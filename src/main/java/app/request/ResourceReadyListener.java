package app.request;

public interface ResourceReadyListener extends com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {
  boolean onLoadFailed(target.LoadTarget target);
  
  /**
   * Receives the loaded resource along with its model, target and data source.
   */
  void onResourceReady(Object resource, Object model, target.LoadTarget target, load.ResourceDataSource dataSource, boolean isFirstResource);

  /** Glide's failure call, handed on with the load's target; true means the failure was handled. */
  @Override
  default boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model,
          com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean isFirstResource) {
    return onLoadFailed(new target.LoadTarget(target));
  }

  /** Glide's ready call, handed on; false lets Glide put the drawable into the target itself. */
  @Override
  default boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model,
          com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target,
          com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
    onResourceReady(resource, model, new target.LoadTarget(target), new load.ResourceDataSource(dataSource), isFirstResource);
    return false;
  }
}
