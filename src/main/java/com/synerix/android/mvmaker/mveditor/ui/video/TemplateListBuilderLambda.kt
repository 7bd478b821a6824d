/*
 * Fills blank slots in list from the slots that already have a local path, then copies each slot
 * into the activity's clips with the same mapIndex and passes clipList to processSelectedList.
 * When no slot has a path, an empty list is passed instead.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.findNextCircular
import java.util.UUID

class TemplateListBuilderLambda(private val activity : MaterialTemplateSelectActivity, private val list : ArrayList<MediaInfo>) : (List<*>) -> Unit {

		override fun invoke(selectedList: List<*>) {

            val rawClipList = list.filter {
                !it.localPath.isBlank()
            }

            val newClipList: ArrayList<MediaInfo> = if (rawClipList.isNotEmpty()) {
                var startIndex = 0
                for ((index, item) in list.withIndex()) {
                    if (item.localPath.isBlank()) {
                        // 在可选素材列表中取出素材
                        val findClip = findNextCircular(rawClipList, startIndex) {
                            it.durationMs >= item.fixedDurationMs
                        }
                            // 在列表中选择时长满足条件的素材
                            ?: rawClipList.find {
                                it.durationMs >= item.fixedDurationMs
                            }
                            ?: break
                        findClip.deepCopy(item)
                        item.uuid = UUID.randomUUID().toString()
                        // Advances past the used candidate with wraparound; for example, picking
                        // index 2 of 3 candidates makes startIndex 0.
                        startIndex = (rawClipList.indexOf(findClip) + 1) % rawClipList.size
                    }
                    // 当前建立的序列用新的素材
                    val targetClips = activity.clipList.filter {
                        it.mapIndex == index
                    }
                    targetClips.forEach { clip ->
                        val oldUuid = clip.uuid
                        item.deepCopy(clip)
                        clip.uuid = oldUuid
                    }
                }
                activity.clipList
            } else {
                ArrayList()
            }
            activity.processSelectedList(newClipList)
        }

}
