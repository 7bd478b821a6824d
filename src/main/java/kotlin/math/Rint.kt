@file:JvmName("RintKt")
package kotlin.math

// The nearest whole number, halves to the even one (java.lang.Math.rint), as the effect track calls it.

fun rint(x: Double): Double = Math.rint(x)

fun rint(x: Float): Float = Math.rint(x.toDouble()).toFloat()
