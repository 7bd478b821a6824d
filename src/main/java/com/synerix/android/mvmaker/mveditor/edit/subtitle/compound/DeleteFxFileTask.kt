package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

/**
 * 将文件路径发送到 viewModel 的 vfxFlow
 */
class DeleteFxFileTask(private val viewModel: CompoundVfxViewModel, private val filePath: String) {
    /**
     * Only hands the path to vfxFlow; no file is touched here.
     */
    suspend fun delete() {
        viewModel.vfxFlow.a(this.filePath)
    }

}
