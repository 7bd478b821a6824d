/*
 * Hosts UnlockFeatureFragment in a window drawn behind a transparent status bar, and on closing
 * starts a follow-up screen chosen by intent flags. finish() checks "edit_activity",
 * "template_activity" and "navi_home" in that order and acts only on the first true one, passing
 * along extras copied from its own intent. It always ends with the normal finish. onCreate adds
 * the fragment under tag "iap_unlock" only when it is not already present, handing it the
 * "pro_type" extra.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.synerix.android.media.editorbase.meishe.ProjectKind
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionCallback
import com.synerix.android.mvmaker.mveditor.home.HomeActivity
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.UnlockFeatureFragment
import com.vidma.editor.R
import app.databinding.FrameContainerBinding2

class IapFeatureActivity : BaseActivity() {

    override fun finish() {
        // Only the first true flag is acted on. In this branch missing strings become "", and
        // edit_back_to_history counts as true unless it is explicitly false.
        if (intent?.getBooleanExtra("edit_activity", false) == true) {
            coil.request.p_2.f(
                this,
                intent?.getStringExtra("edit_from") ?: "",
                ProjectKind.NewProject,
                intent?.getStringExtra("edit_action") ?: "",
                null,
                intent?.getBooleanExtra("edit_back_to_history", true) != false,
                16
            )
        } else if (intent?.getBooleanExtra("template_activity", false) == true) {
            // Empty-string defaults apply only to from, stat id, type and entrance; the template
            // id and action are passed through as possibly null.
            TransitionCallback.openTemplate(
                this,
                intent?.getStringExtra("key_template_from") ?: "",
                intent?.getStringExtra("key_template_id"),
                intent?.getBooleanExtra("key_is_vip_template", false) == true,
                intent?.getStringExtra("key_template_action"),
                intent?.getStringExtra("key_template_stat_id") ?: "",
                intent?.getStringExtra("key_template_type") ?: "",
                intent?.getStringExtra("key_template_entrance") ?: ""
            )
        } else if (intent?.getBooleanExtra("navi_home", false) == true) {
            val intent3 = Intent(this, HomeActivity::class.java).apply {
                // Copies the "ai_lab" flag onto the HomeActivity intent, with false when it is
                // absent.
                putExtra("ai_lab", intent?.getBooleanExtra("ai_lab", false) == true)
            }
            startActivity(intent3)
        }
        // Runs on every path, including when no routing flag is set and nothing else is started.
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears translucency and lets the app draw the status-bar background, so content lays out
        // fullscreen behind a transparent bar.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = resources.getColor(android.R.color.transparent)
        }
        val binding: FrameContainerBinding2 = DataBindingUtil.setContentView(
            this,
            R.layout.activity_iap_feature
        )

        // After recreation the fragment manager restores the tagged fragment, so this check
        // prevents adding a second copy.
        val fragment = supportFragmentManager.findFragmentByTag("iap_unlock")
        if (fragment == null) {
            // allowStateLoss lets the commit proceed even if the state has already been saved, at
            // the cost of the add not being in that saved state.
            supportFragmentManager.commit(allowStateLoss = true) {
                val fragment = UnlockFeatureFragment()
                fragment.arguments = Bundle().apply {
                    // "pro_type" may be null; it is forwarded as is.
                    putString("pro_type", intent?.getStringExtra("pro_type"))
                }
                add(R.id.container, fragment, "iap_unlock")
            }
        }
    }
}
