/*
 * Assembles the editor's bottom menu buttons and hands the finished list to PipModeMenuUpdate.
 * build() loads each icon and label from resources through the adapter's context and sets flags
 * such as isNew or hasOptionBtn on some entries. It lays the entries out in a fixed order, then
 * inserts up to two more depending on AppSettings.isFixedEnabled() and c_2.n0(). All resource
 * loading happens on the caller's dispatcher, and only the final handoff to the adapter runs on
 * the main thread.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.synerix.android.mvmaker.base.AppSettings
import com.bumptech.glide.c_2
import com.vidma.editor.R
import androidx.core.content.ContextCompat as DrawableLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps only the adapter, which supplies the Context for resources and receives the finished list.
 */
class BuildEditMenuItems(
    private val adapter: BottomMenuAdapter
) {
    /**
     * Every icon and string is loaded before the withContext switch. Calling this from a
     * background dispatcher therefore keeps that loading off the main thread.
     */
    suspend fun build() {
        // Five entries set hasOptionBtn to true: filter, adjust, volume, mask and opacity. The
        // other entries leave it at the bean's default.
        val filter = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_filter),
            text = adapter.context.getString(R.string.filter),
            type = EditMenuItem.Filter,
            hasOptionBtn = true
        )

        val transform = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_transform),
            text = adapter.context.getString(R.string.vidma_transform),
            type = EditMenuItem.Transform
        )

        val adjust = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_adjust),
            text = adapter.context.getString(R.string.vidma_editor_tool_adjust),
            type = EditMenuItem.Adjust,
            hasOptionBtn = true
        )

        val fx = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_fx_gradient),
            text = adapter.context.getString(R.string.vidma_editor_tool_fx),
            type = EditMenuItem.Fx
        )

        val animation = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.edit_tool_animation),
            text = adapter.context.getString(R.string.vidma_animation),
            type = EditMenuItem.Animation
        )

        val crop = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_crop),
            text = adapter.context.getString(R.string.vidma_editor_tool_crop),
            type = EditMenuItem.Crop
        )

        val speed = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_speed),
            text = adapter.context.getString(R.string.vidma_editor_tool_speed),
            type = EditMenuItem.Speed
        )

        val volume = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_volume),
            text = adapter.context.getString(R.string.vidma_editor_tool_volume),
            type = EditMenuItem.Volume,
            hasOptionBtn = true
        )

        // chroma, freeze, keyframe and reverse are built with isNew fixed to true and an extId
        // string. extract also gets an extId, but its isNew comes from a setting.
        val extra_chroma = "chroma"
        val chroma = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_chroma),
            text = adapter.context.getString(R.string.vidma_chroma),
            type = EditMenuItem.Chroma,
            isNew = true,
            extId = extra_chroma
        )

        val extra_freeze = "freeze"
        val freeze = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_freeze),
            text = adapter.context.getString(R.string.editor_freeze),
            type = EditMenuItem.Freeze,
            isNew = true,
            extId = extra_freeze
        )

        val mask = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_mask),
            text = adapter.context.getString(R.string.vidma_mask),
            type = EditMenuItem.Mask,
            hasOptionBtn = true
        )

        val blending = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_blend),
            text = adapter.context.getString(R.string.vidma_blending),
            type = EditMenuItem.Blending
        )

        val opacity = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_opacity),
            text = adapter.context.getString(R.string.vidma_editor_tool_opacity),
            type = EditMenuItem.Opacity,
            hasOptionBtn = true
        )

        val extractExtId = "extract"
        // The extract entry's isNew follows this AppSettings result rather than a constant. Its
        // extId is set whatever the result.
        val extractAudioEnabled = AppSettings.isExtractAudioEnabled(true)
        val extract = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_extract),
            text = adapter.context.getString(R.string.vidma_extract_audio),
            type = EditMenuItem.Extract,
            isNew = extractAudioEnabled,
            extId = extractExtId
        )

        val keyframeExtId = "keyframe"
        val keyframe = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_keyframe),
            text = adapter.context.getString(R.string.vidma_keyframe),
            type = EditMenuItem.Keyframe,
            isNew = true,
            extId = keyframeExtId
        )

        // This entry is always built but only enters the list when AppSettings.isFixedEnabled() is
        // true, further down.
        val fixed = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_fixed),
            text = adapter.context.getString(R.string.vidma_media_unlocked),
            type = EditMenuItem.Fixed,
            isNew = false
        )

        val reverseExtId = "reverse"
        val reverse = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.edit_tool_reverse),
            text = adapter.context.getString(R.string.editor_reverse),
            type = EditMenuItem.Reverse,
            isNew = true,
            extId = reverseExtId
        )

        val soundEffect = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_soundfx),
            text = adapter.context.getString(R.string.sound_effect),
            type = EditMenuItem.VoiceFx
        )

        val toMainTrack = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_move2main),
            text = adapter.context.getString(R.string.vidma_to_main_track),
            type = EditMenuItem.ToMainTrack
        )

        val replace = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_replace),
            text = adapter.context.getString(R.string.replace),
            type = EditMenuItem.Replace
        )

        val split = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_split),
            text = adapter.context.getString(R.string.split),
            type = EditMenuItem.Split
        )

        val moveUp = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.edit_tool_moveup),
            text = adapter.context.getString(R.string.vidma_up),
            type = EditMenuItem.Up
        )

        val moveDown = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.edit_tool_movedown),
            text = adapter.context.getString(R.string.vidma_down),
            type = EditMenuItem.Down
        )

        val duplicate = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_duplicate),
            text = adapter.context.getString(R.string.duplicate),
            type = EditMenuItem.Duplicate
        )

        val delete = EditBottomBtnBean(
            drawable = getDrawableWithBounds(adapter.context, R.drawable.editor_tool_delete),
            text = adapter.context.getString(R.string.delete),
            type = EditMenuItem.Delete
        )

        // Item without icon, text or type; only its first field is set
        val splitFirstLevelGroup = EditBottomBtnBean(0)

        // The array order is the display order before the conditional inserts. toMutableList is
        // needed because the next steps insert at fixed indices. splitFirstLevelGroup sits after
        // the eighteenth entry, toMainTrack, and before moveUp.
        val initLineItems = arrayOf(
            keyframe,
            fx,
            animation,
            speed,
            crop,
            blending,
            volume,
            chroma,
            mask,
            filter,
            adjust,
            transform,
            extract,
            soundEffect,
            reverse,
            freeze,
            opacity,
            toMainTrack,
            splitFirstLevelGroup,
            moveUp,
            moveDown,
            replace,
            split,
            duplicate,
            delete
        ).toMutableList()
        // This insert must run before the matting insert, because prepending fixed shifts every
        // later index by one.
        if (AppSettings.isFixedEnabled()) {
            initLineItems.add(0, fixed)
        }
        // The matting entry goes in at index 4, counted after any fixed insert. With fixed, the
        // list starts fixed, keyframe, fx, animation, so matting lands just before speed. Without
        // fixed, the list starts keyframe, fx, animation, speed, so matting lands just before
        // crop.
        if (c_2.n0()) {
            initLineItems.add(
                4,
                EditBottomBtnBean(
                    drawable = getDrawableWithBounds(
                        adapter.context,
                        R.drawable.editor_tool_matting
                    ),
                    text = adapter.context.getString(R.string.vidma_remove_bg),
                    type = EditMenuItem.Matting
                )
            )
        }
        // PipModeMenuUpdate.update is marked @MainThread and mutates the adapter's lists.
        // Main.immediate runs it in place if the caller is already on the main thread and
        // dispatches there otherwise.
        withContext(Dispatchers.Main.immediate) {
            PipModeMenuUpdate(
                adapter,
                initLineItems
            ).update()
        }
    }

    /**
     * Gives the drawable bounds equal to its intrinsic size, because a freshly loaded Drawable
     * starts with empty bounds.
     */
    private fun getDrawableWithBounds(context: Context, @DrawableRes resId: Int): Drawable? {
        val drawable = DrawableLoader.getDrawable(context, resId)
        // When the resource yields null, setBounds is skipped and the null is returned, so it
        // becomes the bean's drawable.
        drawable?.apply {
            setBounds(
                0,
                0,
                intrinsicWidth,
                intrinsicHeight
            )
        }
        return drawable
    }
}
