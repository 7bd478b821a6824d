/*
 * Fills an analytics Bundle with string parameters chosen by an integer type code, and exposes
 * that filler as a Block1 whose invoke casts its argument to Bundle and hands it to fillParams.
 * The companion holds prebuilt instances for codes 0 to 29. Some names share one instance
 * (canvasMenu, cropMenu and the KEYFRAME_ entries), while many separately built instances use code
 * 2. Each instance is immutable, and the is_first and is_vip flags are read at fill time, not at
 * construction.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.App
import wg.Block1

/**
 * Any Int is accepted; codes without their own branch, such as 29 or -1, fall to the else branch
 * and write only is_first.
 */
class EventParamSetter(type: Int) : Block1 {

    /**
     * Exposed as a plain Java field and set once in init; fillParams branches on it on every call.
     */
    @JvmField
    val type: Int

    init {
        this.type = type
    }

    /**
     * Only adds keys and never removes them; putString replaces a key already in the bundle, so a
     * preset type of video becomes text for code 0.
     */
    fun fillParams(bundle: Bundle) {
        when (type) {
            0 -> {
                // Codes 0 and 1 differ only in the type value and write no is_first.
                bundle.putString("type", "text")
            }
            1 -> {
                bundle.putString("type", "video")
            }
            2 -> {
                bundle.run {
                    // is_first is yes exactly when App.debugEnabled is true at fill time; codes 2,
                    // 5, 6, 8, 11, 15 to 20, 22, 24 and the else branch write only this key.
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                }
            }
            3 -> {
                bundle.run {
                    // Codes 3, 4 and 10 share this shape: an option name plus is_vip, which is yes
                    // only while AppSettings.isVip() returns true; Crop is capitalised, unlike
                    // canvas and pip.
                    putString("option", "canvas")
                    putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
                }
            }
            4 -> {
                bundle.run {
                    putString("option", "Crop")
                    putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
                }
            }
            5 -> {
                bundle.run {
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                }
            }
            6 -> {
                bundle.run {
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                }
            }
            7 -> {
                bundle.run {
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                    // Codes 7 and 9 write the same two keys with the same values, as do 21 and 23
                    // with from set to pip.
                    putString("from", "video_track")
                }
            }
            8 -> {
                bundle.run {
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                }
            }
            9 -> {
                bundle.run {
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                    putString("from", "video_track")
                }
            }
            10 -> {
                bundle.run {
                    putString("option", "pip")
                    putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
                }
            }
            11 -> {
                bundle.run {
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                }
            }
            12 -> {
                bundle.run {
                    // Code 12 writes two fixed values and no is_first.
                    putString("entrance", "2_menu")
                    putString("type", "video")
                }
            }
            13 -> {
                bundle.run {
                    putString("type", "sticker")
                    // Codes 13 and 14 differ only in from, but_down versus but_up.
                    putString("from", "but_down")
                }
            }
            14 -> {
                bundle.run {
                    putString("type", "sticker")
                    putString("from", "but_up")
                }
            }
            15 -> {
                bundle.run {
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                }
            }
            16 -> {
                bundle.run {
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                }
            }
            17 -> {
                bundle.run {
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                }
            }
            18 -> {
                bundle.run {
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                }
            }
            19 -> {
                bundle.run {
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                }
            }
            20 -> {
                bundle.run {
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                }
            }
            21 -> {
                bundle.run {
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                    putString("from", "pip")
                }
            }
            22 -> {
                bundle.run {
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                }
            }
            23 -> {
                bundle.run {
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                    putString("from", "pip")
                }
            }
            24 -> {
                bundle.run {
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                }
            }
            25 -> {
                bundle.run {
                    // Codes 25 and 27 both write filter, and 26 and 28 both write adjust, with
                    // nothing else added.
                    putString("type", "filter")
                }
            }
            26 -> {
                bundle.run {
                    putString("type", "adjust")
                }
            }
            27 -> {
                bundle.run {
                    putString("type", "filter")
                }
            }
            28 -> {
                bundle.run {
                    putString("type", "adjust")
                }
            }
            else -> {
                bundle.run {
                    // Reached by code 29 (FIRST_LAUNCH_G) and by any other unlisted value.
                    putString("is_first", if (App.debugEnabled) "yes" else "no")
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        // Throws if the argument is null or not a Bundle, because as is used here rather than the
        // safe as? cast.
        fillParams(p1 as Bundle)
    }

    /**
     * Every entry is created once when the companion loads; an entry assigned from another name is
     * the same object, so identity checks treat the two names as equal.
     */
    companion object {
        @JvmField val TEXT_TYPE: EventParamSetter = EventParamSetter(0)
        @JvmField val VIDEO_TYPE: EventParamSetter = EventParamSetter(1)
        @JvmField val FIRST_LAUNCH_MAIN: EventParamSetter = EventParamSetter(2)
        @JvmField val CANVAS_OPTION: EventParamSetter = EventParamSetter(3)
        @JvmField val CROP_OPTION: EventParamSetter = EventParamSetter(4)
        // The canvas and crop menu taps under the names the live window controller uses.
        @JvmField val canvasMenu: EventParamSetter = CANVAS_OPTION
        @JvmField val cropMenu: EventParamSetter = CROP_OPTION
        /**
         * The name suffixes do not change the output; FIRST_LAUNCH_I and FIRST_LAUNCH_J fill
         * identical bundles.
         */
        @JvmField val FIRST_LAUNCH_I: EventParamSetter = EventParamSetter(5)
        @JvmField val FIRST_LAUNCH_J: EventParamSetter = EventParamSetter(6)
        @JvmField val FIRST_LAUNCH_TRACK: EventParamSetter = EventParamSetter(7)
        @JvmField val FIRST_LAUNCH_L: EventParamSetter = EventParamSetter(8)
        @JvmField val FIRST_LAUNCH_TRACK_M: EventParamSetter = EventParamSetter(9)
        @JvmField val PIP_OPTION: EventParamSetter = EventParamSetter(10)
        @JvmField val FIRST_LAUNCH_O: EventParamSetter = EventParamSetter(11)
        @JvmField val MENU_ENTRANCE: EventParamSetter = EventParamSetter(12)
        @JvmField val STICKER_DOWN: EventParamSetter = EventParamSetter(13)
        @JvmField val STICKER_UP: EventParamSetter = EventParamSetter(14)
        @JvmField val FIRST_LAUNCH_S: EventParamSetter = EventParamSetter(15)
        @JvmField val FIRST_LAUNCH_T: EventParamSetter = EventParamSetter(16)
        @JvmField val FIRST_LAUNCH_U: EventParamSetter = EventParamSetter(17)
        @JvmField val FIRST_LAUNCH_V: EventParamSetter = EventParamSetter(18)
        @JvmField val FIRST_LAUNCH_W: EventParamSetter = EventParamSetter(19)
        @JvmField val FIRST_LAUNCH_X: EventParamSetter = EventParamSetter(20)
        /**
         * PIP_FROM_Y (21) and FIRST_LAUNCH_A (23) write from=pip, while PIP_FROM_B (24) writes
         * only is_first.
         */
        @JvmField val PIP_FROM_Y: EventParamSetter = EventParamSetter(21)
        @JvmField val FIRST_LAUNCH_Z: EventParamSetter = EventParamSetter(22)
        @JvmField val FIRST_LAUNCH_A: EventParamSetter = EventParamSetter(23)
        @JvmField val PIP_FROM_B: EventParamSetter = EventParamSetter(24)
        /**
         * FILTER_TYPE_C and FILTER_TYPE_E fill the same bundle, as do ADJUST_TYPE_D and
         * ADJUST_TYPE_F; only their identity differs.
         */
        @JvmField val FILTER_TYPE_C: EventParamSetter = EventParamSetter(25)
        @JvmField val ADJUST_TYPE_D: EventParamSetter = EventParamSetter(26)
        @JvmField val FILTER_TYPE_E: EventParamSetter = EventParamSetter(27)
        @JvmField val ADJUST_TYPE_F: EventParamSetter = EventParamSetter(28)
        @JvmField val FIRST_LAUNCH_G: EventParamSetter = EventParamSetter(29)

        // The pip reverse cancel / fail events: whether this is a first run.
        @JvmField val PIP_REVERSE_CANCEL: EventParamSetter = EventParamSetter(2)
        /**
         * Each of these code-2 entries is its own instance, so it fills the same keys as
         * FIRST_LAUNCH_MAIN but is not identical to it or to its siblings.
         */
        @JvmField val PIP_REVERSE_FAIL: EventParamSetter = EventParamSetter(2)
        // The crop tool's events (video and pip): whether this is a first run.
        @JvmField val VIDEO_CROP_TAP: EventParamSetter = EventParamSetter(2)
        @JvmField val PIP_CROP_TAP: EventParamSetter = EventParamSetter(2)
        @JvmField val VIDEO_CROP_AREA_CHANGE: EventParamSetter = EventParamSetter(2)
        @JvmField val PIP_CROP_AREA_CHANGE: EventParamSetter = EventParamSetter(2)
        @JvmField val VIDEO_CROP_CANCEL: EventParamSetter = EventParamSetter(2)
        @JvmField val PIP_CROP_CANCEL: EventParamSetter = EventParamSetter(2)
        @JvmField val VIDEO_CROP_RESIZE: EventParamSetter = EventParamSetter(2)
        @JvmField val PIP_CROP_RESIZE: EventParamSetter = EventParamSetter(2)
        @JvmField val VIDEO_CROP_ROTATE: EventParamSetter = EventParamSetter(2)
        @JvmField val PIP_CROP_ROTATE: EventParamSetter = EventParamSetter(2)
        // The keyframe use events of the filter panel ("filter" or "adjust"), on one clip or applied to all.
        @JvmField val KEYFRAME_FILTER: EventParamSetter = FILTER_TYPE_C
        /**
         * These four point at the FILTER_TYPE_ and ADJUST_TYPE_ instances, so they write type
         * filter or adjust and nothing else.
         */
        @JvmField val KEYFRAME_ADJUST: EventParamSetter = ADJUST_TYPE_D
        @JvmField val KEYFRAME_FILTER_APPLY_ALL: EventParamSetter = FILTER_TYPE_E
        @JvmField val KEYFRAME_ADJUST_APPLY_ALL: EventParamSetter = ADJUST_TYPE_F
        // The pip filter panel's cancel event: whether this is a first run.
        @JvmField val PIP_FILTER_CANCEL: EventParamSetter = EventParamSetter(2)
    }
}
