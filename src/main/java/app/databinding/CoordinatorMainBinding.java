/*
 * Base binding for a screen built on a CoordinatorLayout with an app bar, back and logo images, a
 * Lottie animation, a list and a SurfaceView, each stored as the subclass passes it. Two getters
 * expose the surface and the logo image under banner names.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CoordinatorMainBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final AppCompatImageView ivBack;
    public final ImageView ivLogo;
    public final LottieAnimationView lottieView;
    public final RecyclerView rvList;
    public final SurfaceView surfaceView;

    public CoordinatorMainBinding(Object bindingContext, View root,
                                  AppBarLayout appBar, AppCompatImageView ivBack,
                                  ImageView ivLogo, LottieAnimationView lottie,
                                  CoordinatorLayout coordinator, RecyclerView rvList,
                                  SurfaceView surfaceView) {
        super(root, 0, bindingContext);
        this.appBar = appBar;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        // The parameter named lottie is stored as lottieView.
        this.lottieView = lottie;
        this.coordinator = coordinator;
        this.rvList = rvList;
        this.surfaceView = surfaceView;
    }

    /** The create-project banner's video surface and still image, as CreateProjectFragment's steps name them. */
    public SurfaceView getSurfaceBanner() { return surfaceView; }
    /**
     * Returns the same view as the ivLogo field, so changes made through either name affect one
     * ImageView.
     */
    public ImageView getIvBanner() { return ivLogo; }
}
