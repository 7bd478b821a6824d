/*
 * Plain float RGBA color with JSON field names. It converts to and from the SDK's NvsColor by
 * copying the r, g, b and a channels one to one, with no scaling.
 */
package com.synerix.android.media.editorbase.base

import com.meicam.sdk.NvsColor

import json.JsonFieldName

class SimpleColor {

    constructor(nvsColor: NvsColor) : this() {
        red = nvsColor.r
        green = nvsColor.g
        blue = nvsColor.b
        alpha = nvsColor.a
    }

    constructor(red: Float, green: Float, blue: Float, alpha: Float) : this() {
        this.red = red
        this.green = green
        this.blue = blue
        this.alpha = alpha
    }

    /**
     * Leaves all four channels at 0. The other two constructors delegate here first and then
     * overwrite them.
     */
    constructor()

    @JsonFieldName("red")
    var red: Float = 0.0f

    @JsonFieldName("green")
    var green: Float = 0.0f

    @JsonFieldName("blue")
    var blue: Float = 0.0f

    @JsonFieldName("alpha")
    var alpha: Float = 0.0f

    fun toNvsColor() = NvsColor(red, green, blue, alpha)

    /**
     * Returns an independent instance. Unlike its neighbours, this class implements neither
     * Copyable nor Serializable.
     */
    fun copy() = SimpleColor().also {
        it.red = red
        it.green = green
        it.blue = blue
        it.alpha = alpha
    }

    override fun toString(): String {
        return "SimpleColor(red=$red, green=$green, blue=$blue, alpha=$alpha)"
    }
}
