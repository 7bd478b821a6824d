/*
 * Handles the login button of LoginFragment: both fields must be non-blank, only one hard-coded
 * tester account is accepted, and every other pair gets an error message. For the tester account
 * it resets cached template state, switches the purchase user id, starts an entitlement refresh on
 * IO, swaps the form for the loading view and hides the keyboard. A coroutine then polls
 * AppSettings.isVipActive for up to 15 seconds and dismisses the dialog whether or not VIP turned
 * on.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import coil.request.p_2
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.network.AiApiAgent
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.repository.EntitlementsRefresher
import app.util.CommonUtils
import concurrent.launchInScope
import kotlinx.coroutines.delay as delayMillis
import app.shared.j_2
import kotlinx.coroutines.f0_2
import kotlinx.coroutines.Dispatchers

class LoginClickAction(private val fragment: LoginFragment) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) {
        val f = fragment
        // etInput2 holds the email and etInput1 the password; empty fields read as blank strings
        // and fall to the prompt branch.
        val email = f.binding.etInput2.text.toString()
        val password = f.binding.etInput1.text.toString()
        if (!email.isBlank() && !password.isBlank()) {
            // Built-in tester account: clears cached template data and switches to a fixed purchase user.
            if (password == "YOUR_TESTER_PASSWORD" && email == "qa.tester@mail.example") {
                CommonUtils.lastTimeMillis = 0L
                CommonUtils.prefix = ""
                AiApiAgent.getMmkv()?.putLong("template_style_response_timestamp", 0L)
                AiApiAgent.getMmkv()?.remove("template_response")
                val userId = "YOUR_TESTER_USER_ID"
                PurchaseAgent.getUserIdManager().setUserId(userId)
                val repository = PurchaseAgent.getSkuRepository()
                // The refresh runs in a scope created here on Dispatchers.IO rather than in the
                // fragment's, while the poll below watches the VIP flag for its result.
                CommonUtils.createMainScope().launchInScope(Dispatchers.IO) { EntitlementsRefresher(repository).refresh() }
                f.binding.loadingView.isVisible = true
                f.binding.vidateRoot.isInvisible = true
                val view: View = f.binding.etInput2
                val manager = p_2.c().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden only when the input method manager reports itself active,
                // using the email field's window token.
                if (manager.isActive) {
                    manager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                }
                f0_2.i(f).launchInScope {
                    // Wait up to 15 seconds for the VIP state to refresh.
                    val startTime = System.currentTimeMillis()
                    var vipActive = AppSettings.isVipActive
                    // The flag is read before any delay, so a user who is already VIP dismisses at
                    // once; otherwise it is rechecked every 500 ms, roughly 30 times before the
                    // 15000 ms limit ends the loop.
                    do {
                        if (vipActive) {
                            break
                        }
                        delayMillis(500L)
                        vipActive = AppSettings.isVipActive
                    } while (System.currentTimeMillis() - startTime < 15000L)
                    // On timeout the message is passed only while the fragment is still attached
                    // to an activity, and the dismissal below runs in both outcomes.
                    if (!vipActive) {
                        val activity = f.activity
                        if (activity != null) {
                            j_2.C(activity, "VIP state updating. Please check later with a stable network.")
                        }
                    }
                    f.dismissAllowingStateLoss()
                }
            } else {
                // Non-blank credentials other than the tester pair are rejected locally; no
                // sign-in request is made here.
                val activity = f.activity
                if (activity != null) {
                    j_2.C(activity, "Incorrect email or password. Please try again.")
                }
            }
        } else {
            // When both fields are blank the email prompt is chosen, since the email is checked
            // first.
            val msg = if (email.isBlank()) "Enter Email" else "Enter Password"
            val activity = f.activity
            if (activity != null) {
                j_2.C(activity, msg)
            }
        }
    }
}
