package com.synerix.android.mvmaker.mveditor.edit.menu

import android.graphics.drawable.Drawable

/**
 * Builds a bottom bar button the way the Kotlin menu builders write it: with named arguments and
 * defaults (a visible, clickable button of view type 1). The builders name the same fields
 * differently, so each field is taken under every name they use:
 * icon/drawable -> drawable, title/text -> btnText, menuItem/item/type/toolName -> btnAction,
 * isNewTip/isNew/isRecommend/internal -> the "new" badge, isPro/showPremiumVip -> the premium
 * crown, showRedshiftKey/extId/newText/featureName -> rewardProFeatureKey,
 * hasOptionBtn/isTransform/maskColor/isSupportKeyframe -> the tool supports keyframes,
 * isEnable -> isEnableClick.
 * A bare EditBottomBtnBean(viewType) gives a divider (0) or a spacer (2).
 */
fun EditBottomBtnBean(
    viewType: Int = 1,
    icon: Drawable? = null,
    drawable: Drawable? = null,
    title: String? = null,
    text: String? = null,
    menuItem: EditMenuItem? = null,
    item: EditMenuItem? = null,
    type: EditMenuItem? = null,
    toolName: EditMenuItem? = null,
    isNewTip: Boolean = false,
    isNew: Boolean = false,
    isRecommend: Boolean = false,
    internal: Boolean = false,
    isPro: Boolean = false,
    showPremiumVip: Boolean = false,
    showRedshiftKey: String? = null,
    extId: String? = null,
    newText: String? = null,
    featureName: String? = null,
    hasOptionBtn: Boolean = false,
    isTransform: Boolean = false,
    maskColor: Boolean = false,
    isSupportKeyframe: Boolean = false,
    isEnable: Boolean = true,
): EditBottomBtnBean {
    val action = menuItem ?: item ?: type ?: toolName ?: EditMenuItem.None
    val key = showRedshiftKey ?: extId ?: newText ?: featureName ?: ""
    // Mask bits 16 and 32 make the button clickable and visible (see the Java constructor).
    val bean = EditBottomBtnBean(
        viewType,
        icon ?: drawable,
        title ?: text,
        action,
        isNewTip || isNew || isRecommend || internal,
        isPro || showPremiumVip,
        key,
        hasOptionBtn || isTransform || maskColor || isSupportKeyframe,
        16 or 32
    )
    bean.isEnableClick = isEnable
    return bean
}

// The adapter and the click handlers read the bean's fields under these names.
var EditBottomBtnBean.visible: Boolean
    get() = isVisible
    set(value) {
        isVisible = value
    }

var EditBottomBtnBean.selected: Boolean
    get() = isSelected
    set(value) {
        isSelected = value
    }

var EditBottomBtnBean.enabled: Boolean
    get() = isEnableClick
    set(value) {
        isEnableClick = value
    }

var EditBottomBtnBean.text: String?
    get() = btnText
    set(value) {
        btnText = value
    }

val EditBottomBtnBean.icon: Drawable?
    get() = drawable

var EditBottomBtnBean.badge: Boolean
    get() = isNewTip
    set(value) {
        isNewTip = value
    }

val EditBottomBtnBean.vip: Boolean
    get() = isPremiumFeature

var EditBottomBtnBean.showKeyframe: Boolean
    get() = isSupportKeyframe
    set(value) {
        isSupportKeyframe = value
    }

var EditBottomBtnBean.editKeyframe: Boolean
    get() = isEditKeyframe
    set(value) {
        isEditKeyframe = value
    }
