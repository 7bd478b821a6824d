/*
 * Binds a speed panel layout to a SpeedViewModel's value, checked and title holders. r sets a
 * dirty bit for whichever holder changed; executeBindings snapshots and clears the flags, reads
 * only the holders whose masks match, then updates the value label, checkbox icon and title text.
 * With viewModel null, every read falls back to null or false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.p0_2;

import adapters.BindingAdapters;

import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SpeedViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.SpeedRulerView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;
import com.vidma.editor.R;

public final class SpeedPanelBinding2 extends SpeedPanelBinding {
  public static final SparseIntArray sViewsWithIds;

  // Dirty bits: 0x1 value, 0x2 checked, 0x4 title, 0x8 view model, 0x10 everything
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 4 to 8; slots 1 to 3 are the icon, title and value views whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.speedRulerView, 4);
    sViewsWithIds.put(R.id.checkboxTis, 5);
    sViewsWithIds.put(R.id.clSpeedRulerMask, 6);
    sViewsWithIds.put(R.id.tvSpeedRulerMask, 7);
    sViewsWithIds.put(R.id.tvApplyAll, 8);
  }

  public SpeedPanelBinding2(View root) {
    this(root, ViewDataBinding.mapBindings(root, 9, null, sViewsWithIds));
  }

  private SpeedPanelBinding2(View root, Object[] bindings) {
    // Arguments follow the superclass order, so slot 1 goes first and slots 2 and 3 go last.
    super(null, root, (ImageView) bindings[1], (TextView) bindings[5], (RelativeLayout) bindings[6], (SpeedRulerView) bindings[4], (ExpandAnimationView) bindings[8], (TextView) bindings[2], (TextView) bindings[3]);
    @SuppressWarnings("unused")
    final TextView tvSpeedRulerMask = (TextView) bindings[7];
    final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];

    this.icon.setTag(null);
    rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.valueLabel.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets 0x10, so the first pass reads all three holders.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Copying then clearing under the lock means a change flagged during this pass sets a
        // fresh bit for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    SpeedViewModel speedViewModel = viewModel;
    boolean checked = false;
    String title = null;
    String value;
    // Bit 0x10 is in every mask, so the full pass after invalidateAll() refreshes all three views. For
    // example, dirty 0x1 reads only the value and sets only valueLabel.
    if ((dirtyFlags & 0x1fL) != 0L) {
      if ((dirtyFlags & 0x19L) != 0L) {
        p0_2 valueData = speedViewModel != null ? speedViewModel.value : null;
        // Registers valueData in local field slot 0, which r maps to bit 0x1.
        updateLiveDataRegistration(0, valueData);
        value = valueData != null ? (String) valueData.d() : null;
      } else {
        value = null;
      }
      if ((dirtyFlags & 0x1aL) != 0L) {
        p0_2 checkedData = speedViewModel != null ? speedViewModel.checked : null;
        updateLiveDataRegistration(1, checkedData);
        // safeUnbox turns a missing value into false, so a null view model leaves the checkbox
        // unselected.
        checked = ViewDataBinding.safeUnbox(checkedData != null ? (Boolean) checkedData.d() : null);
      }
      if ((dirtyFlags & 0x1cL) != 0L) {
        p0_2 titleData = speedViewModel != null ? speedViewModel.title : null;
        updateLiveDataRegistration(2, titleData);
        if (titleData != null) {
          title = (String) titleData.d();
        }
      }
    } else {
      value = null;
    }
    // Example: dirty 0x2 passes 0x1a but neither 0x1c nor 0x19, so only the checkbox is touched;
    // value was set to null above but valueLabel keeps its text.
    if ((dirtyFlags & 0x1aL) != 0L) {
      ImageView checkbox = icon;
      checkbox.setSelected(checked);
      if (checked) {
        // The drawable tracks the selected state: the selected image when checked, the plain one
        // otherwise.
        checkbox.setImageResource(R.drawable.basic_checkbox_selected);
      } else {
        checkbox.setImageResource(R.drawable.basic_checkbox);
      }
    }
    if ((dirtyFlags & 0x1cL) != 0L) {
      // title is still null here when the view model or its title holder is null.
      BindingAdapters.setText(titleText, title);
    }
    if ((dirtyFlags & 0x19L) != 0L) {
      BindingAdapters.setText(valueLabel, value);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean r(int localFieldId, int fieldId, Object object) {
    // Each slot matches one registration in executeBindings and ORs in its own bit: 0 gives 0x1, 1
    // gives 0x2, 2 gives 0x4.
    switch (localFieldId) {
      case 0: {
        @SuppressWarnings("unused")
        final p0_2 valueData = (p0_2) object;
        // Only fieldId 0 counts; any other id returns false and sets no bit.
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1: {
        @SuppressWarnings("unused")
        final p0_2 checkedData = (p0_2) object;
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      }
      case 2: {
        @SuppressWarnings("unused")
        final p0_2 titleData = (p0_2) object;
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      }
      // Unknown slots report no change.
      default: return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone is enough because every mask in executeBindings() includes it.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }
}
