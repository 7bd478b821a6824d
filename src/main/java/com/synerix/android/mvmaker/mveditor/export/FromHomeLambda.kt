/*
 * Reports as a Boolean whether the stored source equals "home".
 */
package com.synerix.android.mvmaker.mveditor.export

class FromHomeLambda(private val from: String) : () -> Any {

    override fun invoke(): Any {
        return from == "home"
    }

}
