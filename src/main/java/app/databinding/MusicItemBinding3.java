package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MusicItemBinding3 extends androidx.databinding.q_2 {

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
  }

  /**
   * Not final and not set in the constructor, so it starts null. Assigning it does not by itself
   * update any view in this class.
   */
  public com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2 musicItem;}
