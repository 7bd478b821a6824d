/*
 * On click, builds an ACTION_SEND text/plain intent that carries the fixed share text and starts
 * it through a chooser with a fixed title; runCatching discards any exception, such as one from a
 * detached fragment or from having no matching activity.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.content.Intent

/**
 * 分享按钮点击处理器
 * 处理分享功能的点击事件
 */
class ShareEventClickHandler(private val fragment: EventCreationFragment) : (Any?) -> Any? {
    
    companion object {
        private const val SHARE_URL = "https://links.example/event_creation"
        private const val SHARE_TITLE = "Share Event"
    }
    
    override fun invoke(view: Any?): Any? {
        // 处理分享逻辑，启动失败时忽略异常
        fragment.runCatching {
            // 创建分享Intent
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(android.content.Intent.EXTRA_TEXT, SHARE_URL)
            }
            // 启动分享选择器
            startActivity(
                Intent.createChooser(shareIntent, SHARE_TITLE)
            )
        }
        return Unit
    }
}
