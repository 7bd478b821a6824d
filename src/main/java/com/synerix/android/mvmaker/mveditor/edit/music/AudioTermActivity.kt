/*
 * Shows the music or sound terms screen picked by the channel_from extra, under a toolbar whose
 * navigation button closes the activity.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.base.BaseActivity
import com.vidma.editor.R
import app.databinding.ToolbarBinding as ActivityAudioTermBinding
import app.terms.AudioTermsFragment
import app.terms.MusicTermsFragment

class AudioTermActivity : BaseActivity() {

    lateinit var binding: ActivityAudioTermBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_term)
        with(binding) {
            with(toolbar) {
                with(this) {
                    setNavigationOnClickListener {
                        finish()
                    }
                }
            }
        }

        // With no intent the activity finishes at once instead of picking a fragment.
        intent?.let { intent ->
            val channelFrom = intent.getStringExtra("channel_from")
            val fragmentManager = supportFragmentManager
            when {
                // For music the title depends on is_vip, which defaults to false, and the same
                // flag goes to MusicTermsFragment in its arguments.
                channelFrom == "channel_from_music" -> {
                    val isVip = intent.getBooleanExtra("is_vip", false)
                    binding.toolbar.title = if (isVip) {
                        resources.getString(R.string.vidma_vip_audio_term_title)
                    } else {
                        resources.getString(R.string.vidma_audio_term_title)
                    }
                    // Added with a null tag, so this fragment cannot be found by tag later.
                    fragmentManager.beginTransaction().f(
                        R.id.flContainer,
                        MusicTermsFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean("is_vip", isVip)
                            }
                        },
                        null
                    ).commitAllowingStateLoss()

                }
                // Sound terms take no arguments, and the title is not changed here.
                channelFrom == "channel_from_sound" -> {
                    fragmentManager.beginTransaction().f(
                        R.id.flContainer,
                        AudioTermsFragment(),
                        null
                    ).commitAllowingStateLoss()
                }
                else -> {
                    // A missing or unknown channel_from throws, so onCreate fails instead of
                    // showing an empty screen.
                    throw IllegalArgumentException(
                        "channel is illegal,cur: $channelFrom"
                    )
                }
            }
        } ?: finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
