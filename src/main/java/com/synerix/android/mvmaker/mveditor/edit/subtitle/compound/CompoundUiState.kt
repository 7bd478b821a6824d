package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

/**
 * What the compound caption panel shows as its data loads: the categories are known, the details
 * of one type start loading from the database, or a type's details arrive (from the database or
 * after a download).
 */
sealed class CompoundUiState {

    object CompoundCategories : CompoundUiState()

    class LoadDetailsFromDBStart(@JvmField val type: String) : CompoundUiState()

    class LoadDetailsFromDbFinish(@JvmField val data: List<Any?>, @JvmField val type: String) : CompoundUiState()

    class FinishLoadVFXData(@JvmField val data: List<Any?>, @JvmField val type: String) : CompoundUiState()
}
