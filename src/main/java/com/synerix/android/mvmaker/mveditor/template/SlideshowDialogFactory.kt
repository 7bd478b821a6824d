/*
 * Builds a new exit dialog on each call from the view controller's activity and timelineHolder.
 */
package com.synerix.android.mvmaker.mveditor.template

/**
 * 获取退出对话框
 */
internal class SlideshowDialogFactory(private val viewController: TemplateEditViewController) :
    () -> TemplateEditExitDialog {
    override fun invoke(): TemplateEditExitDialog {
        return TemplateEditExitDialog(viewController.activity, viewController.timelineHolder)
    }
}
