package com.synerix.android.mvmaker.mveditor.home.ai

import app.template2.TemplateCache
import com.synerix.android.lib.log.GsonHelper
import com.synerix.android.mvmaker.mveditor.history.SortComparator
import com.synerix.android.mvmaker.mveditor.network.AiApiAgent
import java.util.Random

/**
 * Loads the image-to-image template styles into [AiImageViewModel.aiStyles] the way the AI lab
 * page does: the template list last fetched from the AI service ("template_response" in its
 * store; none gives an empty list), usable styles only, ordered by level with each level
 * shuffled, each as a style row (view type 1) with its enabled flag. Runs on any thread (it posts).
 */
fun AiImageViewModel.loadStyles() {
    val json = AiApiAgent.getMmkv()?.getString("template_response", null) ?: "[]"
    val definitions = GsonHelper.fromJsonList(AIStyleModel::class.java, json) ?: emptyList()
    val random = Random(System.currentTimeMillis())
    val styles = definitions
        .filter { it.coverUrl.isNotEmpty() && it.styleName.isNotEmpty() && it.version <= 1 }
        .groupBy { it.level }
        .toSortedMap(SortComparator(8))
        .flatMap { (_, group) -> group.shuffled(random) }
        .map { AiStyleWrapper(it, 1, TemplateCache.isTemplateEnabled(it.id.hashCode())) }
    aiStyles.postValue(styles)
}
