/*
 * Builds a fixed list of three family app entries. Each entry holds a name, two drawables, a
 * description, a package id, a store link carrying referral parameters, and a short key. A new
 * list is created on every call.
 */
package com.synerix.android.mvmaker.mveditor.house

import com.vidma.editor.R
import kotlin.jvm.internal.Lambda

class FamilyAppListProvider(private val loader: HouseAdLoader) : Lambda<List<HouseAdBean>>(0), Function0<List<HouseAdBean>> {
    override fun invoke(): List<HouseAdBean> {
        // The first and third descriptions come from string resources, so they follow the
        // activity's locale. The middle entry's description is a fixed English literal.
        val string = loader.activity.getString(R.string.vidma_family_recorder)
        val recorderBean = HouseAdBean("Vidma Recorder", R.drawable.recorder_icon, R.drawable.recorder_banner, string, "vidma.screenrecorder.videorecorder.videoeditor.pro", "https://play.google.com/store/apps/details?id=vidma.screenrecorder.videorecorder.videoeditor.pro&referrer=utm_source%3DVidmaEditorGP%26utm_medium%3Dcpc%26utm_campaign%3DINHOUSE-Recorder-014-221128", "recorder")
        val collartBean = HouseAdBean("Collart AI", R.drawable.icon_collart, R.drawable.collart_banner, "AI HeadShot Generator", "free.ai.photo.generator.collart.ai", "https://play.google.com/store/apps/details?id=free.ai.photo.generator.collart.ai&referrer=utm_source%3Dvidma-banner%26utm_medium%3Dcpc%26utm_campaign%3DINHOUSE-vidma-banner-20240401%26anid%3Dadmob", "collart")
        val string2 = loader.activity.getString(R.string.vidma_family_player)
        return listOf(recorderBean, collartBean, HouseAdBean("Vidma Player", R.drawable.icon_player, R.drawable.player_banner, string2, "vidma.mkv.xvideo.player.videoplayer.free", "https://play.google.com/store/apps/details?id=vidma.mkv.xvideo.player.videoplayer.free&referrer=utm_source%3DVidmaEditorApp%26utm_medium%3Dcpc%26utm_campaign%3DINHOUSE-Player%26anid%3Dadmob", "player"))
    }
}
