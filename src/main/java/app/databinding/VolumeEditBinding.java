/*
 * Abstract binding holding two SeekBars, three ImageViews, a ConstraintLayout, a VolumeRulerView,
 * an ExpandAnimationView and three TextViews, each set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.volume.VolumeRulerView;

public abstract class VolumeEditBinding
	extends ViewDataBinding {

  public final SeekBar startSeekBar;

  public final SeekBar endSeekBar;

  public final ImageView iconStart;

  public final ImageView iconEnd;

  public final ImageView iconCenter;

  public final ConstraintLayout rootLayout;

  public final VolumeRulerView volumeRuler;

  public final ExpandAnimationView expandAnimation;

  public final TextView startTimeText;

  public final TextView endTimeText;

  public final TextView currentTimeText;

  /**
   * Views are stored strictly by parameter position: localVar and varArgs are the start and end
   * seek bars; varVarArgs, filterList and fontList are the start, end and center icons; vipText is
   * the layout; musicFavoriteView is the ruler; musicFavoriteLlc is the animation view; and
   * musicFile, musicTitle and pixabayList are the start, end and current time texts.
   */
  public VolumeEditBinding(Object localFieldCount, View localVarArgs,
      SeekBar localVar, SeekBar varArgs, ImageView varVarArgs, ImageView filterList,
      ImageView fontList, ConstraintLayout vipText, VolumeRulerView musicFavoriteView,
      ExpandAnimationView musicFavoriteLlc, TextView musicFile, TextView musicTitle,
      TextView pixabayList) {
    super(localVarArgs, 0, localFieldCount);
    this.startSeekBar = localVar;
    this.endSeekBar = varArgs;
    this.iconStart = varVarArgs;
    this.iconEnd = filterList;
    this.iconCenter = fontList;
    this.rootLayout = vipText;
    this.volumeRuler = musicFavoriteView;
    this.expandAnimation = musicFavoriteLlc;
    this.startTimeText = musicFile;
    this.endTimeText = musicTitle;
    this.currentTimeText = pixabayList;
  }
}
