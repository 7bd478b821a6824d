/*
 * Shared base for the subtitle color panels. It inflates a subclass-chosen layout holding a
 * palette list and an opacity seek bar, and keeps the bound TextColorParam, the listener and the
 * selected color. It also offers helpers that enable, disable and position seek bars according to
 * a color. Subclasses supply getLayoutId, bindParams, applyValue and the seek-bar callbacks. A
 * bind calls setCurParams, then selectColor, then updateSeekBar for the subclass's own bar. The
 * transparent color #00000000 acts throughout as the value that switches a bar off.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiTypeItemAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.CenterLayoutManager;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.util.CommonUtils;
import effects.ClipEffectHelper;

import java.util.Iterator;
import java.util.List;

public abstract class BaseColorView extends ConstraintLayout implements SeekBar.OnSeekBarChangeListener,
        ColorParamsBinder {
    /**
     * Palette list from the inflated layout. The constructor throws if the list is missing, so it
     * is set once construction finishes.
     */
    public final RecyclerView recyclerView;

    /**
     * The param being edited. Subclasses write seek-bar values directly into this object, so the
     * caller of bindParams sees every change on the same reference.
     */
    public TextColorParam curParams;

    /**
     * Assigned in the constructor from opacitySB. getOpacitySeekView throws if this is read before
     * that.
     */
    public SeekBar opacitySeekView;

    public ColorParamsListener listener;

    /**
     * Starts as opaque white and is replaced by each selectColor call.
     */
    public int selectedColor;

    /**
     * True when the last selectColor found selectedColor among ColorPalette.colors.
     */
    public boolean isPaletteColor;

    public BaseColorView(Context context) {
        super(context, null, 0);
        this.selectedColor = Color.parseColor("#FFFFFFFF");
        // getLayoutId is called inside this constructor, before subclass fields exist, so
        // implementations must return a constant. With attachToRoot true, inflate returns this
        // view itself, so the clipping and padding below apply to this ConstraintLayout.
        View views = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        if (views instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) views;
            viewGroup.setClipChildren(false);
            viewGroup.setClipToPadding(false);
        }
        // Adds 12 dp of padding on the left, right and bottom, and none on top.
        views.setPadding(ClipEffectHelper.dpToPx(12.0f), 0, ClipEffectHelper.dpToPx(12.0f),
                ClipEffectHelper.dpToPx(12.0f));
        View findViewById = views.findViewById(R.ViewIds.colorRecyclerView);
        if (findViewById != null) {
            this.recyclerView = (RecyclerView) findViewById;
            RecyclerView recyclerView = this.recyclerView;
            CenterLayoutManager layoutManager = new CenterLayoutManager(0);
            recyclerView.getContext();
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new MultiTypeItemAdapter(this, 2));
            View findViewById2 = findViewById(R.ViewIds.opacitySB);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            setOpacitySeekView((SeekBar) findViewById2);
            // Subclasses receive opacity changes in their onProgressChanged by matching the
            // opacitySB id.
            getOpacitySeekView().setOnSeekBarChangeListener(this);
            return;
        }
        throw new IllegalArgumentException("can't find RecyclerView with id [colorRecyclerView]");
    }

    /**
     * Returns true when a color moves onto or off #00000000. A null old color counts as 1, which
     * is not transparent. Examples: transparent to red is true, red to transparent is true, red to
     * blue is false, and transparent to transparent is also true through the second clause.
     */
    public static boolean isTransparencyChanged(Integer oldColor, Integer newColor) {
        int parseColor = Color.parseColor("#00000000");
        int intValue = oldColor != null ? oldColor.intValue() : 1;
        return (intValue == parseColor && (newColor == null || newColor.intValue() != parseColor)) || (newColor != null && newColor.intValue() == parseColor);
    }

    /**
     * A transparent color disables and dims the bar and sets it to 0, ignoring progress. Any other
     * color enables the bar at progress. setProgress can fire the bar's change listener, which in
     * the subclasses writes the value back into the bound param.
     */
    public static void updateSeekBar(int color, SeekBar seekBar, int progress) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        if (color == Color.parseColor("#00000000")) {
            ViewUtils.setEnabledWithDimming(seekBar, false);
            seekBar.setProgress(0);
        } else {
            ViewUtils.setEnabledWithDimming(seekBar, true);
            seekBar.setProgress(progress);
        }
    }

    public final TextColorParam getCurParams() {
        return this.curParams;
    }

    public abstract int getLayoutId();

    public final ColorParamsListener getListener() {
        return this.listener;
    }

    public final SeekBar getOpacitySeekView() {
        SeekBar seekBar = this.opacitySeekView;
        if (seekBar != null) {
            return seekBar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("opacitySeekView");
        throw null;
    }

    public final int getSelectedColor() {
        return this.selectedColor;
    }

    public final void setCurParams(TextColorParam textColorParam) {
        this.curParams = textColorParam;
    }

    public final void setListener(ColorParamsListener colorParamsListener) {
        this.listener = colorParamsListener;
    }

    public final void setOpacitySeekView(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "<set-?>");
        this.opacitySeekView = seekBar;
    }

    public final void setSelectedColor(int i) {
        this.selectedColor = i;
    }

    public abstract void applyValue(int i);

    /**
     * Notifies the adapter of a full data change, then searches ColorPalette.colors in order for
     * the first entry whose parsed value equals selectedColor. 6-digit entries parse as opaque, so
     * #FFFFFF matches 0xFFFFFFFF at index 2, and #000000 at index 1 differs from the transparent
     * entry at index 0.
     */
    public final void selectColor(int color, int opacity) {
        this.selectedColor = color;
        updateSeekBar(color, getOpacitySeekView(), opacity);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        List list = ColorPalette.colors;
        Iterator it = list.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Color.parseColor((String) it.next()) == this.selectedColor) {
                break;
            } else {
                i++;
            }
        }
        // The message is built and logged only when logging at level 4 is enabled.
        if (CommonUtils.isLevelEnabled(4)) {
            String message = "method->updateSelectedColor [index = " + i + "]";
            Log.i("BaseColorView", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("BaseColorView", message);
            }
        }
        // A custom color such as 0xFF123456 matches no entry, leaves i at -1 and sets this to
        // false.
        boolean inPalette = i != -1;
        this.isPaletteColor = inPalette;
        // colors outside the palette scroll back to the first entry
        if (!inPalette) {
            i = 0;
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.scrollToPosition(i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }
}
