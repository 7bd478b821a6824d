/*
 * The fixed set of voice effects offered by the picker. Each constant carries the id matched
 * against VoiceFxInfo.voiceId, a label string, an icon and a VIP flag. Original, Female and Male
 * are free, while Child, Electronic, Echo and Reverb are VIP. diffUtil lets a list adapter compare
 * the constants.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import com.vidma.editor.R

/**
 * isVipResource defaults to false, so only constants that pass true are locked behind a reward.
 */
enum class VoiceFxType(
    val id: String,
    @StringRes val nameRes: Int,
    @DrawableRes val icon: Int,
    val isVipResource: Boolean = false
) {
    Original(
        "",
        R.string.sound_effect_original,
        R.drawable.edit_transition_none
    ),
    Female(
        "Female Voice",
        R.string.sound_effect_female,
        R.drawable.voice_fx_female
    ),
    Male(
        "Male Voice",
        R.string.sound_effect_male,
        R.drawable.voice_fx_male
    ),
    Child(
        "Cartoon Voice",
        R.string.sound_effect_child,
        R.drawable.voice_fx_baby,
        true
    ),
    Electronic(
        "Audio Wahwah",
        R.string.sound_effect_electronic,
        R.drawable.voice_fx_electronic,
        true
    ),
    Echo(
        "Audio Echo",
        R.string.sound_effect_echo,
        R.drawable.voice_fx_mix,
        true
    ),
    Reverb(
        "Audio Reverb",
        R.string.sound_effect_reverb,
        R.drawable.voice_fx_hall,
        true
    );

    companion object {
        /**
         * Equal constants count as both the same item and the same content, so a row is redrawn
         * only through an explicit notify, as selectOption does.
         */
        val diffUtil = object : DiffUtil.ItemCallback<VoiceFxType>() {
            override fun areItemsTheSame(oldItem: VoiceFxType, newItem: VoiceFxType) = oldItem == newItem

            override fun areContentsTheSame(oldItem: VoiceFxType, newItem: VoiceFxType) = oldItem == newItem
        }
    }
}
