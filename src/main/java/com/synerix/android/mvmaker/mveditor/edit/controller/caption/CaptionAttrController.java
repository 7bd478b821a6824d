/*
 * Applies caption edits carried by UI effects to caption effects, then redraws the selection
 * overlay and notifies the active project. applyChange branches on the effect's type (color,
 * style, font or text). Within each branch it branches again on whether the fx is a single
 * timeline caption or a compound caption. Compound edits target one sub-caption by index and
 * return early when that index is out of range, skipping the refresh. Color, font and text edits
 * otherwise always end in refreshCaption, even for an fx of neither caption type. A style edit
 * refreshes only a single caption.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.caption;

import android.graphics.PointF;
import android.util.Log;

import app.project.DiffCallback;
import app.style.StyleAlignParam;
import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.base.viewmodel.UiEffect;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.TextStyleUtils;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.TextColorParam;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsCaption;
import com.meicam.sdk.NvsCompoundCaption;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;

import app.databinding.VideoEditBinding;
import strings.BuilderFactory;

public final class CaptionAttrController {
    /**
     * Called on every refresh to redraw the selection rectangle around the edited fx.
     */
    public final DrawRectHandler2 drawRectController;
    /**
     * Fixed at construction; it decides whether refreshCaption notifies
     * StreamingProjectManager.pendingProject or currentProject.
     */
    public final boolean usePending;

    public CaptionAttrController(DrawRectHandler2 drawRectController, boolean usePending) {
        Intrinsics.checkNotNullParameter(drawRectController, "drawRectController");
        this.usePending = usePending;
        this.drawRectController = drawRectController;
    }

    /**
     * Handles one effect per call; an effect of any other type falls through every branch with no
     * change and no refresh. Each branch first logs its inputs with Log.i when
     * CommonUtils.isLevelEnabled(4) holds, and also through LogHelper when debug logging is on.
     */
    public final void applyChange(UiEffect uiEffect, VideoEditBinding videoEditBinding) {
        Intrinsics.checkNotNullParameter(uiEffect, "it");
        Intrinsics.checkNotNullParameter(videoEditBinding, "binding");
        if (uiEffect instanceof CaptionColorEvent) {
            CaptionColorEvent captionEvent = (CaptionColorEvent) uiEffect;
            TextColorParam textColorParam = captionEvent.colorParam;
            NvsFx nvsFx = captionEvent.fx;
            int textIndex = captionEvent.textIndex;
            // A single caption takes every color attribute. A null colorParam skips the setters,
            // but the caption is still refreshed below.
            if (nvsFx instanceof NvsTimelineCaption) {
                if (CommonUtils.isLevelEnabled(4)) {
                    String msg = "method->changeColor [params = " + textColorParam + "]";
                    Log.i("CaptionAttrController", msg);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("CaptionAttrController", msg);
                    }
                }
                NvsCaption nvsCaption = (NvsTimelineCaption) nvsFx;
                if (textColorParam != null) {
                    DiffCallback diffCallback = TextStyleUtils.sharedCache;
                    // Opacities arrive as percentages and are divided by 100, so a textOpacity of
                    // 80 reaches toNvsColor as 0.8f.
                    nvsCaption.setTextColor(TextStyleUtils.toNvsColor(textColorParam.textColor, "textOpacity", ((float) textColorParam.textOpacity) / 100.0f));
                    boolean drawShadow = false;
                    // The outline is drawn only when the border color differs from
                    // TextStyleUtils.TRANSPARENT_COLOR; its width and color are set either way.
                    nvsCaption.setDrawOutline(TextStyleUtils.TRANSPARENT_COLOR != textColorParam.borderColor);
                    nvsCaption.setOutlineWidth(textColorParam.borderSize);
                    nvsCaption.setOutlineColor(TextStyleUtils.toNvsColor(textColorParam.borderColor, "borderOpacity", ((float) textColorParam.borderOpacity) / 100.0f));
                    nvsCaption.setBackgroundColor(TextStyleUtils.toNvsColor(textColorParam.bgColor, "bgOpacity", ((float) textColorParam.bgOpacity) / 100.0f));
                    nvsCaption.setBackgroundRadius(textColorParam.bgRadius);
                    int transparentColor = TextStyleUtils.TRANSPARENT_COLOR;
                    int shadowColor = textColorParam.shadowColor;
                    // The shadow is switched on by the same test, a non-transparent shadow color;
                    // its color is set even when it is off.
                    if (transparentColor != shadowColor) {
                        drawShadow = true;
                    }
                    nvsCaption.setDrawShadow(drawShadow);
                    nvsCaption.setShadowColor(TextStyleUtils.toNvsColor(shadowColor, "shadowOpacity", ((float) textColorParam.shadowOpacity) / 100.0f));
                    // The shadow offset is always (7, -7) whatever the param holds. shadowBlur is
                    // divided by 10, so a blur of 25 gives a feather of 2.5f.
                    nvsCaption.setShadowOffset(new PointF(7.0f, -7.0f));
                    nvsCaption.setShadowFeather(((float) textColorParam.shadowBlur) / 10.0f);
                }
            } else if (nvsFx instanceof NvsTimelineCompoundCaption) {
                if (CommonUtils.isLevelEnabled(4)) {
                    String msg2 = "method->onTextColorParamChanged params:" + textColorParam + " textIndex: " + textIndex;
                    Log.i("CaptionAttrController", msg2);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("CaptionAttrController", msg2);
                    }
                }
                NvsCompoundCaption nvsCompoundCaption = (NvsTimelineCompoundCaption) nvsFx;
                // With two sub-captions (indices 0 and 1), an index of 2 or -1 returns here, so
                // nothing is changed and refreshCaption is never reached.
                if (textIndex < 0 || textIndex >= nvsCompoundCaption.getCaptionCount()) {
                    return;
                }
                if (textColorParam != null) {
                    DiffCallback diffCallback2 = TextStyleUtils.sharedCache;
                    // A compound caption receives only text, outline and background colors; the
                    // param's shadow and background radius are not applied in this branch.
                    nvsCompoundCaption.setTextColor(textIndex, TextStyleUtils.toNvsColor(textColorParam.textColor, "compound_textOpacity", ((float) textColorParam.textOpacity) / 100.0f));
                    nvsCompoundCaption.setDrawOutline(TextStyleUtils.TRANSPARENT_COLOR != textColorParam.borderColor, textIndex);
                    nvsCompoundCaption.setOutlineWidth(textColorParam.borderSize, textIndex);
                    nvsCompoundCaption.setOutlineColor(TextStyleUtils.toNvsColor(textColorParam.borderColor, "compound_borderOpacity", ((float) textColorParam.borderOpacity) / 100.0f), textIndex);
                    // setIgnoreBackground is called without an index, unlike the setters around
                    // it; the background is ignored when bgColor equals the transparent color.
                    nvsCompoundCaption.setIgnoreBackground(TextStyleUtils.TRANSPARENT_COLOR == textColorParam.bgColor);
                    nvsCompoundCaption.setBackgroundColor(TextStyleUtils.toNvsColor(textColorParam.bgColor, "compound_bgOpacity", ((float) textColorParam.bgOpacity) / 100.0f), textIndex);
                }
            } else {
                // Any other fx type is only reported to CommonUtils.logError with the requested
                // color and index; the refresh below still runs.
                c_2.r(nvsFx);
                CommonUtils.logError("CaptionAttrController", new ChangeColorLogMessage(textColorParam, textIndex));
            }
            // Reached after either caption branch or the error branch, but not after an early
            // return for a bad compound index.
            refreshCaption(nvsFx);
        } else if (uiEffect instanceof CaptionStyleEvent) {
            CaptionStyleEvent captionEvent2 = (CaptionStyleEvent) uiEffect;
            StyleAlignParam styleAlignParam = captionEvent2.styleParam;
            NvsFx nvsFx2 = captionEvent2.fx;
            // Style changes apply only to a single timeline caption; for any other fx nothing is
            // set, refreshed or logged as an error.
            if (nvsFx2 instanceof NvsTimelineCaption) {
                if (CommonUtils.isLevelEnabled(4)) {
                    String msg3 = "method->changeStyle [params = " + styleAlignParam + "]";
                    Log.i("CaptionAttrController", msg3);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("CaptionAttrController", msg3);
                    }
                }
                NvsCaption nvsCaption2 = (NvsTimelineCaption) nvsFx2;
                if (styleAlignParam != null) {
                    DiffCallback diffCallback3 = TextStyleUtils.sharedCache;
                    // Only the alignment is converted, through TextStyleUtils.parseAlignment;
                    // size, bold, italic and underline pass straight through.
                    nvsCaption2.setTextAlignment(TextStyleUtils.parseAlignment(styleAlignParam.align));
                    nvsCaption2.setFontSize(styleAlignParam.size);
                    nvsCaption2.setBold(styleAlignParam.isBold);
                    nvsCaption2.setItalic(styleAlignParam.isItalic);
                    nvsCaption2.setUnderline(styleAlignParam.underline);
                }
                refreshCaption(nvsFx2);
            }
        } else if (uiEffect instanceof CaptionFontEvent) {
            CaptionFontEvent captionEvent3 = (CaptionFontEvent) uiEffect;
            String fontPath = captionEvent3.fontPath;
            String fontFamily = captionEvent3.fontFamily;
            NvsFx nvsFx3 = captionEvent3.fx;
            int fontIndex = captionEvent3.textIndex;
            // Font logging happens before the type check, so it also runs for an fx that is then
            // rejected.
            if (CommonUtils.isLevelEnabled(4)) {
                String msg4 = BuilderFactory.concat("method->changeFont [currentFontPath = ", fontPath, ", fontFamily = ", fontFamily, "]");
                Log.i("CaptionAttrController", msg4);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("CaptionAttrController", msg4);
                }
            }
            // A single caption loads its font from fontPath, while a compound caption takes
            // fontFamily for one sub-caption; each event carries both so either path can be
            // served.
            if (nvsFx3 instanceof NvsTimelineCaption) {
                ((NvsTimelineCaption) nvsFx3).setFontByFilePath(fontPath);
            } else if (nvsFx3 instanceof NvsTimelineCompoundCaption) {
                NvsCompoundCaption nvsCompoundCaption2 = (NvsTimelineCompoundCaption) nvsFx3;
                // The same index guard as for color: an out-of-range index returns without a font
                // change or refresh.
                if (fontIndex < 0 || fontIndex >= nvsCompoundCaption2.getCaptionCount()) {
                    return;
                }
                nvsCompoundCaption2.setFontFamily(fontIndex, fontFamily);
            } else {
                c_2.r(nvsFx3);
                CommonUtils.logError("CaptionAttrController", new ChangeFontLogMessage(fontPath, fontFamily, fontIndex));
            }
            refreshCaption(nvsFx3);
        } else if (uiEffect instanceof CaptionTextEvent) {
            CaptionTextEvent captionEvent4 = (CaptionTextEvent) uiEffect;
            String newText = captionEvent4.text;
            NvsFx nvsFx4 = captionEvent4.fx;
            int textIndex2 = captionEvent4.textIndex;
            if (CommonUtils.isLevelEnabled(4)) {
                String msg5 = "method->changeText [newText = " + newText + "]";
                Log.i("CaptionAttrController", msg5);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("CaptionAttrController", msg5);
                }
            }
            if (nvsFx4 instanceof NvsTimelineCaption) {
                // A null text becomes the empty string for a single caption only; the compound
                // branch passes newText unchanged.
                if (newText == null) {
                    newText = "";
                }
                ((NvsTimelineCaption) nvsFx4).setText(newText);
            } else if (nvsFx4 instanceof NvsTimelineCompoundCaption) {
                NvsCompoundCaption nvsCompoundCaption3 = (NvsTimelineCompoundCaption) nvsFx4;
                // An out-of-range index returns before setText and before the refresh.
                if (textIndex2 < 0 || textIndex2 >= nvsCompoundCaption3.getCaptionCount()) {
                    return;
                }
                nvsCompoundCaption3.setText(textIndex2, newText);
            } else {
                c_2.r(nvsFx4);
                CommonUtils.logError("CaptionAttrController", new ChangeTextLogMessage(newText, textIndex2));
            }
            refreshCaption(nvsFx4);
        }
    }

    /**
     * Redraws the overlay for nvsFx first, then calls notifyCaptionChanged on the project chosen
     * by usePending. When that project is null, only the redraw happens.
     */
    public final void refreshCaption(NvsFx nvsFx) {
        this.drawRectController.refreshForObject(nvsFx);
        // Notify either the pending project or the current one, depending on mode
        if (this.usePending) {
            MediaEditProject mediaEditProject = StreamingProjectManager.pendingProject;
            if (mediaEditProject != null) {
                mediaEditProject.notifyCaptionChanged();
            }
        } else {
            MediaEditProject mediaEditProject2 = StreamingProjectManager.currentProject;
            if (mediaEditProject2 != null) {
                mediaEditProject2.notifyCaptionChanged();
            }
        }
    }
}
