package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

class CropFilePathGetter(
    private val activity: CoverCropActivity
) : Function0<String?> {
    /**
     * Invokes the function.
     *
     * @return the result of the invocation
     */
    override fun invoke(): String? {
        // Null when the intent or the "corp_file_path" extra is absent.
        return activity.intent?.getStringExtra("corp_file_path")
    }

}
