package com.synerix.android.mvmaker.mveditor.template

/**
 * The music pick the editor keeps while it asks for the storage permission; checkStoragePermission
 * runs it again once the permission is granted.
 */
class PickMusicAction(
    private val fragment: TemplateEditFragment,
    private val fromSource: String?
) : () -> Unit {
    override fun invoke() = TemplateEditFragment.pickMusic(fragment, fromSource)
}
