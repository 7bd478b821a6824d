/*
 * Cartoon-effect settings kept as constructor properties with defaults, serialized under
 * snake-case JSON names and copied field by field.
 */
package com.synerix.android.media.editorbase.base

import json.JsonFieldName
import copy.Copyable
import java.io.Serializable

class CartoonInfo(
  //卡通项目ID
   @JsonFieldName("cartoon_id")
   var cartoonId : String = "",
  //卡通黑白
  @JsonFieldName("is_stroke_only")
  var isStrokeOnly: Boolean = false,
  //卡通灰色
  @JsonFieldName("is_gray_scale")
  var isGrayScale: Boolean = false,
  //卡通痕迹强度
  @JsonFieldName("intensity")
  var intensity: Float = 1f,
) : Serializable,Copyable<CartoonInfo>{

  /**
   * Starts from a default instance and copies all four fields; since they are a String, Booleans
   * and a Float, no mutable state is shared.
   */
  override fun deepCopy(): CartoonInfo {
    val info = CartoonInfo()
    info.cartoonId = this.cartoonId
    info.isGrayScale = this.isGrayScale
    info.isStrokeOnly = this.isStrokeOnly
    info.intensity = this.intensity
    return info
  }

}
