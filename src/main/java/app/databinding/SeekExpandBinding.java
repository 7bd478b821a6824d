package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;

/**
 * Every field is final and set once by the constructor. There are no variables.
 */
public abstract class SeekExpandBinding extends ViewDataBinding {
  public final ExpandAnimationView expandView;
  
  public final AppCompatImageView actionIcon;
  
  public final TextView endText;
  
  public final ProgressBar progressBar;
  
  public final RecyclerView primaryList;
  
  public final RecyclerView secondaryList;
  
  public final SeekBar seekBar;
  
  public final TextView startText;
  
  /**
   * The two RecyclerViews become primaryList then secondaryList, and the two TextViews become
   * startText then endText. Same-typed arguments in the wrong order compile but bind the wrong
   * views.
   */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.recyclerview.widget.RecyclerView rvFilters;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.SeekBar srvIntensity;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvStrengthValue;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvStrength;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivCompare;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView tvApplyAll;
  public SeekExpandBinding(Object paramObject, View paramView, ProgressBar paramProgressBar, AppCompatImageView paramAppCompatImageView, RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2, SeekBar paramSeekBar, ExpandAnimationView paramExpandAnimationView, TextView paramTextView1, TextView paramTextView2) {
    super(paramView, 0, paramObject);
        this.rvFilters = paramView.findViewById(com.vidma.editor.R.id.rvFilters);
        this.srvIntensity = paramView.findViewById(com.vidma.editor.R.id.srvIntensity);
        this.tvStrengthValue = paramView.findViewById(com.vidma.editor.R.id.tvStrengthValue);
        this.tvStrength = paramView.findViewById(com.vidma.editor.R.id.tvStrength);
        this.ivCompare = paramView.findViewById(com.vidma.editor.R.id.ivCompare);
        this.tvApplyAll = paramView.findViewById(com.vidma.editor.R.id.tvApplyAll);
    this.progressBar = paramProgressBar;
    this.actionIcon = paramAppCompatImageView;
    this.primaryList = paramRecyclerView1;
    this.secondaryList = paramRecyclerView2;
    this.seekBar = paramSeekBar;
    this.expandView = paramExpandAnimationView;
    this.startText = paramTextView1;
    this.endText = paramTextView2;
  }
}
