/*
 * Fills the home view model's two AI style lists, aiStyles and itiStyles, from JSON cached in the
 * MMKV store held by AiApiAgent, and falls back to built-in data when the cache gives nothing
 * usable. Each list is loaded only when its current value is null or empty, so a later run leaves
 * an already filled list and its selection untouched. Both paths turn AiStyleImage records into
 * AiStyleBean items, mark the first item selected and post the list to the view model. The view
 * model's loading flag is cleared once both lists have been handled.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.lib.log.GsonHelper
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.history.SortComparator
import com.synerix.android.mvmaker.mveditor.home.ai.AiStyleBean
import com.synerix.android.mvmaker.mveditor.network.AiApiAgent
import com.synerix.android.mvmaker.mveditor.network.model.AiStyleImage
import com.synerix.android.mvmaker.mveditor.network.model.AiStyleResponse
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import app.util.CommonUtils

/**
 * Implemented as a suspending function of CoroutineScope, so an instance can be passed wherever
 * such a suspending block is expected; the scope argument is not read.
 */
class LoadAiStylesContinuation(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * The two sections are independent: a filled aiStyles does not stop itiStyles from loading,
     * and the reverse is also true.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val aiStylesValue = viewModel.aiStyles.value
        // A list that already has items is left alone, which keeps the existing beans and their
        // selected flags instead of resetting the selection to the first item.
        if (aiStylesValue.isNullOrEmpty()) {
            val mmkv: MMKV? = AiApiAgent.mmkv
            // With no MMKV instance or no stored "style_response" entry, string stays null.
            val string = mmkv?.getString("style_response", null)
            // The cached text is logged only when both CommonUtils.isLevelEnabled(2) and
            // CommonUtils.debugEnabled are true, and the message is built before the second check.
            if (CommonUtils.isLevelEnabled(2)) {
                val message = coil.fetch.d_2.D("cached AI Style response: ", string, "AiApiAgent::")
                if (CommonUtils.debugEnabled) {
                    LogHelper.log("AiApiAgent::", message)
                }
            }
            // The parse result may be null, so every later access on the response is null-safe.
            val response = GsonHelper.fromJson(AiStyleResponse::class.java, string) as AiStyleResponse?
            val data = response?.data
            // A null data field yields null here, and the fallback check below treats that the
            // same as an empty list.
            val loadedStyles = if (data != null) {
                (data.filterNotNull() as ArrayList<AiStyleImage>).map { image ->
                    AiStyleBean(0, image.name ?: "", image.shortName ?: "", image.imageUrl, 49)
                }
            } else {
                null
            }
            // Fall back to the built-in style list when nothing usable is cached.
            val mApiStyles = if (loadedStyles.isNullOrEmpty()) {
                // Example: cached data of [null, null] filters down to an empty list and lands
                // here just like a missing cache entry. The built-in list has 20 styles, created
                // fresh on each call, and its first entry becomes the default selection.
                listOf(
                    AiStyleBean(0, "SynerixHeadshot", "Headshot",
                        "https://assets.example/public/ai/styles/ai_style_headshot.jpg", 49),
                    AiStyleBean(0, "SynerixKodakchrome", "Kodakchrome",
                        "https://assets.example/public/ai/styles/Kodakchrome.png", 49),
                    AiStyleBean(0, "SynerixFallout-people", "Fallout",
                        "https://assets.example/public/ai/styles/Fallout-people.png", 49),
                    AiStyleBean(0, "SynerixAnime", "Anime",
                        "https://assets.example/public/ai/styles/ai_style_anime.jpg", 49),
                    AiStyleBean(0, "SynerixPortrait", "Realistic",
                        "https://assets.example/public/ai/styles/ai_style_portrait.jpg", 49),
                    AiStyleBean(0, "SynerixGTA", "GTA",
                        "https://assets.example/public/ai/styles/ai_style_gta.jpg", 49),
                    AiStyleBean(0, "SynerixSelfie", "Selfie",
                        "https://assets.example/public/ai/styles/ai_style_selfie.jpg", 49),
                    AiStyleBean(0, "SynerixGhibli", "Ghibli",
                        "https://assets.example/public/ai/styles/ai_style_ghibli.jpg", 49),
                    AiStyleBean(0, "SynerixPixar", "Pixar",
                        "https://assets.example/public/ai/styles/ai_style_pixar.jpg", 49),
                    AiStyleBean(0, "SynerixWasteland", "Wasteland",
                        "https://assets.example/public/ai/styles/Wasteland.png", 49),
                    AiStyleBean(0, "SynerixCyberpunk", "Cyberpunk",
                        "https://assets.example/public/ai/styles/ai_style_cyberpunk.jpg", 49),
                    AiStyleBean(0, "SynerixNeon", "Neon",
                        "https://assets.example/public/ai/styles/ai_style_neon.jpg", 49),
                    AiStyleBean(0, "SynerixFallout-scene", "Ruins",
                        "https://assets.example/public/ai/styles/Fallout-scene.png", 49),
                    AiStyleBean(0, "SynerixLaser", "Laser",
                        "https://assets.example/public/ai/styles/ai_style_laser.jpg", 49),
                    AiStyleBean(0, "SynerixFantasy", "Fantasy",
                        "https://assets.example/public/ai/styles/ai_style_fantasy.jpg", 49),
                    AiStyleBean(0, "SynerixComic", "Comic",
                        "https://assets.example/public/ai/styles/ai_style_comic.jpg", 49),
                    AiStyleBean(0, "SynerixVanGogh", "Van Gogh",
                        "https://assets.example/public/ai/styles/ai_style_vangogh.jpg", 49),
                    AiStyleBean(0, "SynerixMom", "Mom",
                        "https://assets.example/public/ai/styles/ai_style_mom.jpg", 49),
                    AiStyleBean(0, "SynerixOldMoney", "Old Money",
                        "https://assets.example/public/ai/styles/ai_style_oldmoney.jpg", 49),
                    AiStyleBean(0, "SynerixGhibliscape", "Ghibliscape",
                        "https://assets.example/public/ai/styles/ai_style_ghibliscape.jpg", 49)
                )
            } else {
                loadedStyles
            }
            // Both branches above give a non-empty list, so this check always passes and the first
            // style is marked selected before the list is posted.
            if (mApiStyles.isNotEmpty()) {
                mApiStyles[0].selected = true
                viewModel.aiStyles.postValue(mApiStyles)
            }
        }
        val itiStylesValue = viewModel.itiStyles.value
        // Follows the same rule as aiStyles: this list is loaded only when its current value is
        // null or empty.
        if (itiStylesValue.isNullOrEmpty()) {
            val mmkv: MMKV? = AiApiAgent.mmkv
            // Reads a separate "iti_style_response" entry from the same store.
            var json = mmkv?.getString("iti_style_response", null)
            // The embedded JSON array is used only when no entry is stored. A stored entry that
            // parses to nothing gets no such fallback.
            if (json == null) {
                AiStyleBean.styleMap
                // Each object carries id, image_url, level, name and short_name fields, which is
                // the same shape expected from a cached entry.
                json = "[\n    {\"id\":\"f45dac5e-b918-7271-81d9-774347055683\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_pixar.jpg\",\"level\":40,\"name\":\"img2img-pixar\",\"short_name\":\"3D Cartoon1\"},\n    {\"id\":\"4e3d8338-28ca-fe4c-effe-32325a83d4b1\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_modern_art2.jpg\",\"level\":20,\"name\":\"img2img-modern_art2\",\"short_name\":\"Modern Art2\"},\n    {\"id\":\"3c496e00-6654-ee14-d1ba-53fcb3141af3\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_simple_drawing.jpg\",\"level\":30,\"name\":\"img2img-simple_drawing\",\"short_name\":\"Simple\"},\n    {\"id\":\"b6106665-61d6-6d19-0095-d58b740f1f2f\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_ghibli.jpg\",\"level\":20,\"name\":\"img2img-ghibli\",\"short_name\":\"Breezy Anime\"},\n    {\"id\":\"3d7db559-9edf-c66b-5404-15b2c9100299\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_retro_poster2.jpg\",\"level\":30,\"name\":\"img2img-retro_poster2\",\"short_name\":\"Retro Poster2\"},\n    {\"id\":\"367d010b-950e-3562-073a-344767cd6f7e\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_80s_anime.jpg\",\"level\":20,\"name\":\"img2img-80s_anime\",\"short_name\":\"80s Anime\"},\n    {\"id\":\"b3743a46-e92a-b09d-41a1-21913b80a1a5\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_pop_art.jpg\",\"level\":10,\"name\":\"img2img-pop_art\",\"short_name\":\"Pop Art\"},\n    {\"id\":\"f5d2d569-b727-9fb5-fb24-e621eecc64b7\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_3d_cartoon.jpg\",\"level\":40,\"name\":\"img2img-3d_cartoon\",\"short_name\":\"3D Cartoon3\"},\n    {\"id\":\"ec8f559d-c916-47e0-47e3-274eae11bfff\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_gta.jpg\",\"level\":40,\"name\":\"img2img-gta\",\"short_name\":\"Crime City\"},\n    {\"id\":\"929c07c4-1d4e-99e8-dc31-8d1dcd64078f\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_simpson.jpg\",\"level\":20,\"name\":\"img2img-simpson\",\"short_name\":\"Yellow\"},\n    {\"id\":\"d83f390a-b9ee-cccf-65de-c3974522adfa\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_pixel.jpg\",\"level\":20,\"name\":\"img2img-pixel\",\"short_name\":\"Pixel\"},\n    {\"id\":\"ef2a45c1-43b7-cbc3-981d-6d3ddd8d9a9e\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_retro_poster.jpg\",\"level\":30,\"name\":\"img2img-retro_poster\",\"short_name\":\"Retro Poster1\"},\n    {\"id\":\"adfade29-5d07-0860-d86a-3f89676bc4c1\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_abstract.jpg\",\"level\":20,\"name\":\"img2img-abstract\",\"short_name\":\"Abstract\"},\n    {\"id\":\"35d03aae-e6e5-d7b8-87b7-35abe2f5f835\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_impressionist2.jpg\",\"level\":40,\"name\":\"img2img-impressionist2\",\"short_name\":\"Impressionist2\"},\n    {\"id\":\"9a7f34df-79a0-0a60-8723-d8d835773ef4\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_fantasy.jpg\",\"level\":20,\"name\":\"img2img-fantasy\",\"short_name\":\"Fantasy\"},\n    {\"id\":\"3449f698-b8f4-2330-9d14-7e91fe84430f\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_minecraft.jpg\",\"level\":30,\"name\":\"img2img-minecraft\",\"short_name\":\"Cube\"},\n    {\"id\":\"40ed24e1-68e1-c5c4-e860-354678ee92c5\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_shimmer.jpg\",\"level\":10,\"name\":\"img2img-shimmer\",\"short_name\":\"Shimmer\"},\n    {\"id\":\"491096af-e343-2f0b-f333-da4610fc61f5\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_cartoon.jpg\",\"level\":40,\"name\":\"img2img-cartoon\",\"short_name\":\"Cartoon\"},\n    {\"id\":\"91c2eef3-1776-768e-ddaa-2e8b8035c962\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_irescent.jpg\",\"level\":20,\"name\":\"img2img-iridescent\",\"short_name\":\"Iridescent\"},\n    {\"id\":\"f662b048-fe3a-54c6-3a57-0492f8148b28\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_sims.jpg\",\"level\":40,\"name\":\"img2img-SIMS\",\"short_name\":\"Simulator\"},\n    {\"id\":\"19a7d58b-7d6d-882a-667c-152d6d15bb3c\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_van_gogh.jpg\",\"level\":30,\"name\":\"img2img-van_gogh\",\"short_name\":\"Van Gogh\"},\n    {\"id\":\"58662523-ec6e-632a-7bae-6e1b205e663d\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_fragment.jpg\",\"level\":20,\"name\":\"img2img-fragment\",\"short_name\":\"Fragment\"},\n    {\"id\":\"f9a14308-0f68-cdcd-f4dc-52f765a55a3e\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_citypop.jpg\",\"level\":30,\"name\":\"img2img-citypop\",\"short_name\":\"City Pop\"},\n    {\"id\":\"a6dfcaed-489b-ee0d-c2e6-50e0f090fdf2\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_coloring_page.jpg\",\"level\":20,\"name\":\"img2img-coloring_page\",\"short_name\":\"Coloring\"},\n    {\"id\":\"d1ab4851-98bb-fc88-44b9-292d82a36539\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_comicbook2.jpg\",\"level\":10,\"name\":\"img2img-comicbook2\",\"short_name\":\"Comicbook2\"},\n    {\"id\":\"53a7f152-b72a-b17f-a0e3-51c68e5ececf\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_pencil.jpg\",\"level\":20,\"name\":\"img2img-pencil\",\"short_name\":\"Pencil\"},\n    {\"id\":\"98e04b6e-eb97-e31b-463e-d7e4be9a0a71\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_watercolor3.jpg\",\"level\":10,\"name\":\"img2img-watercolor3\",\"short_name\":\"Watercolor3\"},\n    {\"id\":\"4f38efaa-cec0-2e5d-4163-59a51be05cc6\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_viv_color.jpg\",\"level\":20,\"name\":\"img2img-vivid_color\",\"short_name\":\"Vivid\"},\n    {\"id\":\"0054db43-797b-1b73-bdc3-340c45c00ed5\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_cartoon3d.jpg\",\"level\":40,\"name\":\"img2img-cartoon3d\",\"short_name\":\"3D Cartoon2\"},\n    {\"id\":\"48369535-9c9e-43fc-f2df-34a705cdd122\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_statue.jpg\",\"level\":40,\"name\":\"img2img-statue\",\"short_name\":\"Statue\"},\n    {\"id\":\"a8f589ee-8aa6-0d5c-764b-aa7d4693f7e9\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_oil_painting.jpg\",\"level\":10,\"name\":\"img2img-oil_painting\",\"short_name\":\"Oil Painting\"},\n    {\"id\":\"8b0ffcc6-3600-5ad9-b389-3422b34594ab\",\"image_url\":\"https://assets.example/public/ai/img2img/styles/show/ai_temp_thumb_sketch1.jpg\",\"level\":30,\"name\":\"img2img-sketch1\",\"short_name\":\"Sketch1\"}\n]           "
            }
            // A null parse result becomes an empty list, and that leads to nothing being posted
            // below.
            val parsed = GsonHelper.fromJsonList(AiStyleImage::class.java, json)
            val images = (parsed ?: emptyList<AiStyleImage>()) as Iterable<AiStyleImage>
            // The display order, and so which style is preselected, comes from SortComparator(6)
            // rather than from the order in the JSON. sortedWith returns a new list and keeps ties
            // in their original order.
            val sortedImages = images.sortedWith(SortComparator(6))
            // Mapped like the aiStyles entries: missing names become empty strings, and only the
            // name, short name and image URL are taken from each record.
            val itiStyles = sortedImages.map { image ->
                AiStyleBean(0, image.name ?: "", image.shortName ?: "", image.imageUrl, 49)
            }
            // Unlike aiStyles there is no built-in list for this case, so an empty result leaves
            // itiStyles as it was.
            if (itiStyles.isNotEmpty()) {
                itiStyles[0].selected = true
                viewModel.itiStyles.postValue(itiStyles)
            }
        }
        // Cleared after both sections whether or not anything was posted. If any step above
        // throws, this line is not reached.
        viewModel.loading = false
    }
}
