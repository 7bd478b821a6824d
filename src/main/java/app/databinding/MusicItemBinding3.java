/*
 * Abstract base holding five views (a frame, two images and two texts) plus a music view model.
 * Each view is stored under two field names that point at the same object. Subclasses pass the
 * views to the constructor, and the view model is read and written through getViewModel and
 * setViewModel, which share the musicItem field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MusicItemBinding3 extends androidx.databinding.ViewDataBinding {

  public final android.widget.FrameLayout frameLayout;
  public final android.widget.ImageView iconFirst;
  public final android.widget.ImageView iconSecond;
  public final android.widget.TextView textFirst;
  public final android.widget.TextView textSecond;

  public MusicItemBinding3(Object requisiteComponent, View root
      , android.widget.FrameLayout frameLayout
      , android.widget.ImageView iconFirst
      , android.widget.ImageView iconSecond
      , android.widget.TextView textFirst
      , android.widget.TextView textSecond
      ) {
    super(root, 1, requisiteComponent);
    this.frameLayout = frameLayout;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    // The aliases take the same parameters, so code using either name reaches the identical view
    // object.
    this.flContent = frameLayout;
    this.ivAudioBanner = iconFirst;
    this.ivBack = iconSecond;
    this.tvMusic = textFirst;
    this.tvSound = textSecond;
  }

  /** The same views under the ids of fragment_audio_category. */
  public final android.widget.FrameLayout flContent;
  public final android.widget.ImageView ivAudioBanner;
  public final android.widget.ImageView ivBack;
  public final android.widget.TextView tvMusic;
  public final android.widget.TextView tvSound;

  /** The layout's variable (viewModel) is musicItem. */
  public com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2 getViewModel() {
    return musicItem;
  }

  /**
   * Only stores the reference; no dirty flag is set and no rebind is requested here.
   */
  public void setViewModel(com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2 viewModel) {
    this.musicItem = viewModel;
  }

  /**
   * Null until setViewModel is called, so getViewModel returns null before then.
   */
  public com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2 musicItem;}
