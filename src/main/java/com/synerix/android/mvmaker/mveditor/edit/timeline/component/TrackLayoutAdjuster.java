/*
 * Shifts the name, icon and action views inside clips of the text, picture-in-picture and audio
 * tracks, inside the range slider info views and inside the empty video placeholder as the
 * timeline scrolls. Each step reads the scroll view's scrollX, the width of the spaceLeft spacer
 * and a lazily computed edge padding, and sets child x positions from them. adjustForMode handles
 * one track's selected clip and its slider, and the adjust*Items methods walk every clip of a
 * track. The update*, refresh and long-press methods forward to these under the names TrackView
 * calls. All views read come from the shared TimelineTracksBinding.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.synerix.android.mvmaker.mveditor.edit.timeline.TimelineTrackScrollView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.EditorPanelBinding;
import app.databinding.FrameTextBinding2;
import app.databinding.MusicWaveBinding;
import app.databinding.TimelineTracksBinding;
import helper.ClipEffectHelper;
import lazy.Lazy;

/**
 * Keeps the labels and icons of clips that are partly scrolled out on the left inside the visible area.
 */
public final class TrackLayoutAdjuster {

    /**
     * Computed on the first getEdgePadding call and reused after that; it is the gap kept between
     * scrollX and a shifted view.
     */
    public final Lazy edgePadding$delegate;
    /**
     * A handler on the main thread's looper, built together with this adjuster.
     */
    public final androidx.core.view.OwnerHandler handler;
    /**
     * Binding of the track rows. It supplies the clip containers, range sliders, spaceLeft spacer
     * and empty-clip views that every method reads.
     */
    public final TimelineTracksBinding childrenBinding;
    /**
     * Resolves the timeline scroll view on the first getScrollView call; its scrollX drives every
     * offset.
     */
    public final Lazy scrollView$delegate;
    public final TrackView trackView;

    public TrackLayoutAdjuster(TrackView trackView) {
        Intrinsics.checkNotNullParameter(trackView, "trackView");
        this.trackView = trackView;
        // Taken from the track view once, so every later adjustment works on the same binding
        // instance.
        this.childrenBinding = trackView.getChildrenBinding();
        this.scrollView$delegate = ClipEffectHelper.lazy(new TrackLayoutAdjuster$scrollView$2(this));
        this.edgePadding$delegate = ClipEffectHelper.lazy(new TrackLayoutAdjuster$edgePadding$2(this));
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new androidx.core.view.OwnerHandler(this, mainLooper, 5);
    }

    // Mode 0 is the text track, 3 the audio track and 4 the pip track.
    public final void adjustForMode(int mode) {
        // scrollX and the spacer width are read once per call and shared by the item step below.
        int scrollX = getScrollView().getScrollX();
        // The spacer's layout width is added to each clip's x so the clip and scrollX are measured
        // from the same origin.
        int insetStart = this.childrenBinding.spaceLeft.getLayoutParams().width;
        if (mode == 0) {
            View currentSelectedView = this.childrenBinding.captionTrackContainer.getCurrentSelectedView();
            // Only the selected clip moves here; other text clips keep their offsets until
            // adjustTextItems runs.
            if (currentSelectedView != null) {
                adjustTextItem(currentSelectedView, scrollX, insetStart);
            }
            // The slider is adjusted even when no clip is selected; it returns early by itself
            // when hidden or not inflated.
            adjustTextRangeSlider();
        } else if (mode != 3) {
            if (mode == 4) {
                View currentSelectedView = this.childrenBinding.pipTrackContainer.getCurrentSelectedView();
                if (currentSelectedView != null) {
                    adjustPipItem(currentSelectedView, scrollX, insetStart);
                }
                adjustPipRangeSlider();
            }
        } else {
            View currentSelectedView = this.childrenBinding.audioTrackContainer.getCurrentSelectedView();
            if (currentSelectedView != null) {
                adjustAudioItem(currentSelectedView, scrollX, insetStart);
            }
            adjustAudioRangeSlider();
        }
    }

    public final int getEdgePadding() {
        // The lazy value comes back boxed, so it is read as a Number and unboxed; the first call
        // triggers the computation.
        return ((Number) this.edgePadding$delegate.getValue()).intValue();
    }

    public final TimelineTrackScrollView getScrollView() {
        return (TimelineTrackScrollView) this.scrollView$delegate.getValue();
    }

    /**
     * Each slider checks its own visibility, so hidden sliders are skipped.
     */
    public final void adjustAllRangeSliders() {
        adjustTextRangeSlider();
        adjustPipRangeSlider();
        adjustAudioRangeSlider();
    }

    public final void adjustAudioItems() {
        int scrollX = getScrollView().getScrollX();
        int insetStart = this.childrenBinding.spaceLeft.getLayoutParams().width;
        ViewGroup viewGroup = this.childrenBinding.audioTrackContainer;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "llAudioContainer");
        int childCount = viewGroup.getChildCount();
        // childCount is read before the loop, so children added during it are not visited.
        for (int i = 0; i < childCount; i++) {
            adjustAudioItem(viewGroup.getChildAt(i), scrollX, insetStart);
        }
    }

    public final void adjustTextItems() {
        int scrollX = getScrollView().getScrollX();
        int insetStart = this.childrenBinding.spaceLeft.getLayoutParams().width;
        ViewGroup viewGroup = this.childrenBinding.captionTrackContainer;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "rlText");
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            adjustTextItem(viewGroup.getChildAt(i), scrollX, insetStart);
        }
    }

    public final void adjustPipItems() {
        int scrollX = getScrollView().getScrollX();
        int insetStart = this.childrenBinding.spaceLeft.getLayoutParams().width;
        ViewGroup viewGroup = this.childrenBinding.pipTrackContainer;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "rlPip");
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            adjustPipItem(viewGroup.getChildAt(i), scrollX, insetStart);
        }
    }

    public final void adjustAudioItem(View view, int scrollX, int insetStart) {
        // Inner width of the clip, taken from the layout-params width rather than the measured
        // width, minus left and right padding. A width set but not yet laid out is therefore
        // already used.
        int itemWidth = (view.getLayoutParams().width - view.getPaddingLeft()) - view.getPaddingRight();
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        // Children without a MusicWaveBinding are skipped.
        MusicWaveBinding musicWaveBinding = (MusicWaveBinding) androidx.databinding.ViewDataBinding.getBinding(view);
        if (musicWaveBinding != null) {
            View linearLayout = musicWaveBinding.controlRow;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llContent");
            // Space the control row needs: its width plus its end margin. It is 0 when the row is
            // GONE, so a hidden row is not moved.
            int contentWidth = linearLayout.getVisibility() == View.GONE ? 0 : linearLayout.getWidth() + (linearLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? androidx.core.view.MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams()) : 0);
            // The row can shift at most itemWidth - min. If the row is as wide as the clip or
            // wider, that limit is 0 and the row stays at the start.
            int min = Math.min(itemWidth, contentWidth);
            // Zero means there is nothing visible to move, or the clip has no inner width, and the
            // row's x is left as it was.
            if (min != 0) {
                float x = view.getX() + ((float) insetStart);
                float endX = view.getX() + ((float) insetStart) + ((float) itemWidth);
                // Negative when the clip's left edge lies left of scrollX plus the edge padding,
                // that is, partly scrolled out; the cast truncates toward zero.
                int overflow = (int) ((x - ((float) scrollX)) - ((float) getEdgePadding()));
                // Three cases. If the left edge is hidden but the right edge still lies past the
                // padded line, the row shifts by the hidden amount, capped at itemWidth - min. If
                // the whole clip is past the line, the row is pinned at the clip's far end.
                // Otherwise the offset is 0. Example: view x 50, inset 200, itemWidth 300, row
                // 100, scrollX 400, padding 20 give overflow -170 and an end test of 130 > 0, so
                // the offset is min(200, 170) = 170. At scrollX 600 the end test is -70 and the
                // offset is 200.
                float offset = overflow < 0 ? (endX - ((float) scrollX)) - ((float) getEdgePadding()) > 0.0f ? (float) Math.min(itemWidth - min, Math.abs(overflow)) : (float) (itemWidth - min) : 0.0f;
                // Setting 0 when the clip is fully visible puts back a row that was moved earlier.
                linearLayout.setX(offset);
            }
        }
    }

    public final void adjustAudioRangeSlider() {
        // Nothing happens unless the slider is VISIBLE; INVISIBLE counts as hidden too.
        if (this.childrenBinding.audioTrackRangeSlider.getVisibility() == View.VISIBLE) {
            int scrollX = getScrollView().getScrollX();
            int insetStart = this.childrenBinding.spaceLeft.getLayoutParams().width;
            // The info view may not exist yet; without it there is nothing to shift.
            View inflatedInfoView = this.childrenBinding.audioTrackRangeSlider.getInflatedInfoView();
            if (inflatedInfoView != null) {
                int thumbWidth = this.childrenBinding.textRangeSlider.getThumbWidth();
                // Uses the measured width, so the info view must have been measured for the result
                // to mean anything.
                int itemWidth = (inflatedInfoView.getMeasuredWidth() - inflatedInfoView.getPaddingLeft()) - inflatedInfoView.getPaddingRight();
                DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
                MusicWaveBinding musicWaveBinding = (MusicWaveBinding) androidx.databinding.ViewDataBinding.getBinding(inflatedInfoView);
                if (musicWaveBinding != null) {
                    View linearLayout = musicWaveBinding.controlRow;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "llContent");
                    int contentWidth = linearLayout.getVisibility() == View.GONE ? 0 : linearLayout.getWidth() + (linearLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? androidx.core.view.MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams()) : 0);
                    int min = Math.min(itemWidth, contentWidth);
                    if (min != 0) {
                        // The info view's x is moved left by the thumb width before the spacer is
                        // added. After that, the same overflow and offset rules as adjustAudioItem
                        // apply.
                        float x = inflatedInfoView.getX() - ((float) thumbWidth);
                        float inset = (float) insetStart;
                        float endX = (inflatedInfoView.getX() - ((float) thumbWidth)) + inset + ((float) itemWidth);
                        int overflow = (int) (((x + inset) - ((float) scrollX)) - ((float) getEdgePadding()));
                        // Example: info x 80, thumb 30, inset 200, scrollX 300, padding 20,
                        // itemWidth 250, row 90. Overflow is (50 + 200) - 300 - 20 = -70 and the
                        // end test is 500 - 320 = 180 > 0, so the offset is min(160, 70) = 70.
                        float offset = overflow < 0 ? (endX - ((float) scrollX)) - ((float) getEdgePadding()) > 0.0f ? (float) Math.min(itemWidth - min, Math.abs(overflow)) : (float) (itemWidth - min) : 0.0f;
                        linearLayout.setX(offset);
                    }
                }
            }
        }
    }

    public final void adjustTextRangeSlider() {
        // Same scheme as the audio slider, except that two views, the name and the content row,
        // move together.
        if (this.childrenBinding.textRangeSlider.getVisibility() == View.VISIBLE) {
            int scrollX = getScrollView().getScrollX();
            int insetStart = this.childrenBinding.spaceLeft.getLayoutParams().width;
            View inflatedInfoView = this.childrenBinding.textRangeSlider.getInflatedInfoView();
            if (inflatedInfoView != null) {
                int thumbWidth = this.childrenBinding.textRangeSlider.getThumbWidth();
                DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
                FrameTextBinding2 frameTextBinding2 = (FrameTextBinding2) androidx.databinding.ViewDataBinding.getBinding(inflatedInfoView);
                if (frameTextBinding2 != null) {
                    int itemWidth = (inflatedInfoView.getMeasuredWidth() - inflatedInfoView.getPaddingLeft()) - inflatedInfoView.getPaddingRight();
                    View textView = frameTextBinding2.secondText;
                    Intrinsics.checkNotNullExpressionValue(textView, "tvName");
                    // A GONE name counts as 0 wide, so only the content row then sets the reserved
                    // width.
                    int nameWidth = textView.getVisibility() == View.GONE ? 0 : textView.getWidth() + (textView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? androidx.core.view.MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) textView.getLayoutParams()) : 0);
                    View linearLayout = frameTextBinding2.linearContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "llContent");
                    int contentWidth = linearLayout.getVisibility() == View.GONE ? 0 : linearLayout.getWidth() + (linearLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? androidx.core.view.MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams()) : 0);
                    // The wider of the name and the content row sets how much room stays at the
                    // clip's end, so both views share one offset and stay aligned.
                    int max = Math.max(nameWidth, contentWidth);
                    // Both views GONE or zero wide: nothing is moved.
                    if (max != 0) {
                        int min = Math.min(itemWidth, max);
                        float x = inflatedInfoView.getX() - ((float) thumbWidth);
                        float inset = (float) insetStart;
                        float endX = (inflatedInfoView.getX() - ((float) thumbWidth)) + inset + ((float) itemWidth);
                        float offset = 0.0f;
                        // The edge padding is read twice through the lazy holder; after the first
                        // computation both reads return the same value.
                        int overflow = (int) (((x + inset) - ((float) scrollX)) - ((float) getEdgePadding()));
                        if (overflow < 0) {
                            if ((endX - ((float) scrollX)) - ((float) getEdgePadding()) > 0.0f) {
                                offset = (float) Math.min(itemWidth - min, Math.abs(overflow));
                            } else {
                                offset = (float) (itemWidth - min);
                            }
                        }
                        // Both views get the same x, so they slide as one block.
                        textView.setX(offset);
                        linearLayout.setX(offset);
                    }
                }
            }
        }
    }

    public final void adjustTextItem(View view, int scrollX, int insetStart) {
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        // Children whose binding is missing or not a FrameTextBinding2 are left untouched.
        FrameTextBinding2 frameTextBinding2 = (FrameTextBinding2) androidx.databinding.ViewDataBinding.getBinding(view);
        if (frameTextBinding2 != null) {
            int itemWidth = (view.getLayoutParams().width - view.getPaddingLeft()) - view.getPaddingRight();
            View textView = frameTextBinding2.secondText;
            Intrinsics.checkNotNullExpressionValue(textView, "tvName");
            int nameWidth = textView.getVisibility() == View.GONE ? 0 : textView.getWidth() + (textView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? androidx.core.view.MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) textView.getLayoutParams()) : 0);
            View linearLayout = frameTextBinding2.linearContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llContent");
            int contentWidth = linearLayout.getVisibility() == View.GONE ? 0 : linearLayout.getWidth() + (linearLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? androidx.core.view.MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams()) : 0);
            // Example: name 120 and content 80 give max 120. With itemWidth 100, min is 100 and
            // itemWidth - min is 0, so a label wider than its clip never shifts.
            int max = Math.max(nameWidth, contentWidth);
            if (max != 0) {
                int min = Math.min(itemWidth, max);
                float x = view.getX() + ((float) insetStart);
                float endX = view.getX() + ((float) insetStart) + ((float) itemWidth);
                // The clip's own x plus the spacer is compared with scrollX; no thumb width is
                // involved for plain clip items.
                int overflow = (int) ((x - ((float) scrollX)) - ((float) getEdgePadding()));
                float offset = overflow < 0 ? (endX - ((float) scrollX)) - ((float) getEdgePadding()) > 0.0f ? (float) Math.min(itemWidth - min, Math.abs(overflow)) : (float) (itemWidth - min) : 0.0f;
                textView.setX(offset);
                linearLayout.setX(offset);
            }
        }
    }

    public final void adjustPipRangeSlider() {
        // Picture-in-picture slider: the action row and the right icon shift together by the rule
        // used for the text slider.
        if (this.childrenBinding.pipTrackRangeSlider.getVisibility() == View.VISIBLE) {
            int scrollX = getScrollView().getScrollX();
            int insetStart = this.childrenBinding.spaceLeft.getLayoutParams().width;
            View inflatedInfoView = this.childrenBinding.pipTrackRangeSlider.getInflatedInfoView();
            if (inflatedInfoView != null) {
                int thumbWidth = this.childrenBinding.textRangeSlider.getThumbWidth();
                DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
                EditorPanelBinding editorPanelBinding = (EditorPanelBinding) androidx.databinding.ViewDataBinding.getBinding(inflatedInfoView);
                if (editorPanelBinding != null) {
                    int itemWidth = (inflatedInfoView.getMeasuredWidth() - inflatedInfoView.getPaddingLeft()) - inflatedInfoView.getPaddingRight();
                    View linearLayout = editorPanelBinding.llActions;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "llContent");
                    int contentWidth = linearLayout.getVisibility() == View.GONE ? 0 : linearLayout.getWidth() + (linearLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? androidx.core.view.MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams()) : 0);
                    View imageView = editorPanelBinding.ivRight;
                    Intrinsics.checkNotNullExpressionValue(imageView, "ivPip");
                    int iconWidth = imageView.getVisibility() == View.GONE ? 0 : imageView.getWidth() + (imageView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? androidx.core.view.MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) imageView.getLayoutParams()) : 0);
                    // The wider of the action row and the icon sets the width reserved at the
                    // clip's end.
                    int max = Math.max(contentWidth, iconWidth);
                    if (max != 0) {
                        int min = Math.min(itemWidth, max);
                        float x = inflatedInfoView.getX() - ((float) thumbWidth);
                        float inset = (float) insetStart;
                        float endX = (inflatedInfoView.getX() - ((float) thumbWidth)) + inset + ((float) itemWidth);
                        float offset = 0.0f;
                        // Negative only when the slider's start, after the thumb and spacer
                        // adjustment, lies left of the padded scroll line.
                        int overflow = (int) (((x + inset) - ((float) scrollX)) - ((float) getEdgePadding()));
                        if (overflow < 0) {
                            if ((endX - ((float) scrollX)) - ((float) getEdgePadding()) > 0.0f) {
                                offset = (float) Math.min(itemWidth - min, Math.abs(overflow));
                            } else {
                                offset = (float) (itemWidth - min);
                            }
                        }
                        // Icon and action row receive the same offset, so their relative layout is
                        // kept.
                        imageView.setX(offset);
                        linearLayout.setX(offset);
                    }
                }
            }
        }
    }

    public final void adjustPipItem(View view, int scrollX, int insetStart) {
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        // Only children carrying an EditorPanelBinding are moved.
        EditorPanelBinding editorPanelBinding = (EditorPanelBinding) androidx.databinding.ViewDataBinding.getBinding(view);
        if (editorPanelBinding != null) {
            // Layout-params width here, as for the other clip items, unlike the slider versions,
            // which use the measured width.
            int itemWidth = (view.getLayoutParams().width - view.getPaddingLeft()) - view.getPaddingRight();
            View linearLayout = editorPanelBinding.llActions;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llContent");
            int contentWidth = linearLayout.getVisibility() == View.GONE ? 0 : linearLayout.getWidth() + (linearLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? androidx.core.view.MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams()) : 0);
            View imageView = editorPanelBinding.ivRight;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivPip");
            int iconWidth = imageView.getVisibility() == View.GONE ? 0 : imageView.getWidth() + (imageView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? androidx.core.view.MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) imageView.getLayoutParams()) : 0);
            int max = Math.max(contentWidth, iconWidth);
            if (max != 0) {
                int min = Math.min(itemWidth, max);
                float x = view.getX() + ((float) insetStart);
                float endX = view.getX() + ((float) insetStart) + ((float) itemWidth);
                // Same truncating cast as the other items; a fractional x can leave a one-pixel
                // difference.
                int overflow = (int) ((x - ((float) scrollX)) - ((float) getEdgePadding()));
                float offset = overflow < 0 ? (endX - ((float) scrollX)) - ((float) getEdgePadding()) > 0.0f ? (float) Math.min(itemWidth - min, Math.abs(overflow)) : (float) (itemWidth - min) : 0.0f;
                // Icon and action row share one offset, as in the slider version.
                imageView.setX(offset);
                linearLayout.setX(offset);
            }
        }
    }

    public final void adjustEmptyVideoClip() {
        // Only a visible placeholder is moved.
        if (this.childrenBinding.emptyVideoClipFrame.getVisibility() == View.VISIBLE) {
            int scrollX = getScrollView().getScrollX();
            int insetStart = this.childrenBinding.spaceLeft.getLayoutParams().width;
            // insetStart - edgePadding is the scrollX at which the spacer has scrolled up to the
            // padded line. Beyond it the content moves one unit right for each unit of scroll.
            // Example: inset 200, padding 20 and scrollX 300 put the content at x 120; at scrollX
            // 150 it stays at 0.
            if (scrollX > insetStart - getEdgePadding()) {
                this.childrenBinding.emptyVideoClipContent.setX(scrollX - (insetStart - getEdgePadding()));
            } else {
                // Resetting to 0 undoes an earlier shift once the user scrolls back toward the
                // start.
                this.childrenBinding.emptyVideoClipContent.setX(0.0f);
            }
        }
    }

    // The steps under the names TrackView calls them by.

    /** The form TrackView builds it in: the view and its binding (the same binding the view holds). */
    public TrackLayoutAdjuster(TrackView trackView, TimelineTracksBinding binding) {
        // The binding argument is not read; the one-argument constructor takes the binding from
        // trackView itself.
        this(trackView);
    }

    public final void updateTextClips() {
        // Every text clip, not only the selected one; the text slider is not touched.
        adjustTextItems();
    }

    public final void updatePipClips() {
        // Every picture-in-picture clip; the pip slider is not touched.
        adjustPipItems();
    }

    public final void updateAudioClips() {
        // Every audio clip; the audio slider is not touched.
        adjustAudioItems();
    }

    /** The empty video clip placeholder, the one clip of the video track this class keeps in view. */
    public final void updateEffectClips() {
        adjustEmptyVideoClip();
    }

    /** The range sliders, which follow the clips they are attached to. */
    public final void updateVfxClips() {
        adjustAllRangeSliders();
    }

    public final void updateTextSelection() {
        // Same as adjustForMode(0): the selected text clip plus the text slider.
        adjustForMode(0);
    }

    public final void updateAudioSelection() {
        // Same as adjustForMode(3): the selected audio clip plus the audio slider.
        adjustForMode(3);
    }

    public final void updatePipSelection() {
        // Same as adjustForMode(4): the selected picture-in-picture clip plus its slider.
        adjustForMode(4);
    }

    public final void adjustTrackLayout(int mode) {
        // Passes the mode through unchanged; values other than 0, 3 and 4 do nothing.
        adjustForMode(mode);
    }

    /** The selected clip and range slider of one track (mode as in adjustForMode). */
    public final void refresh(int mode) {
        adjustForMode(mode);
    }

    public final void onScrollTypeChanged(int mode) {
        // Passes the mode through unchanged, so an unknown scroll type leaves every view as it is.
        adjustForMode(mode);
    }

    /** The audio track's selected clip and range slider (the audio trim and drag steps). */
    public final void adjustLayout() {
        // Fixed to mode 3 whatever state the caller is in.
        adjustForMode(3);
    }

    /** A long press on an audio clip: every audio clip is laid out again first... */
    public final void prepareLongPress() {
        // Walks every child of the audio container, the pressed clip included.
        adjustAudioItems();
    }

    /** ...then the audio range slider follows the pressed clip. */
    public final void applyLongPress() {
        // Returns early if the audio slider is not visible or has no inflated info view.
        adjustAudioRangeSlider();
    }

    /** Everything at once: every clip of the three tracks, the empty clip and the range sliders. */
    public final void refresh() {
        // Each step reads scrollX and the spacer width again, so every step also works when called
        // alone.
        adjustTextItems();
        adjustPipItems();
        adjustAudioItems();
        adjustEmptyVideoClip();
        adjustAllRangeSliders();
    }
}
