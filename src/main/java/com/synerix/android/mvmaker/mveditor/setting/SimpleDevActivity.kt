/*
 * Shows a small developer screen with two switches mirroring AppSettings.debugEnabled and template
 * mode, plus a back icon that closes it. Each switch gets its current value before its listener is
 * attached, so setting the initial state does not trigger a change handler.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.reflect.setSafeClickListener
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.export.CheckedChangeHandler
import com.vidma.editor.R
import app.databinding.SwitchSettingsBinding2 as ActivitySimpleDevBinding

public class SimpleDevActivity : BaseActivity() {
    public companion object {
        const val ZERO = 0
    }

    public lateinit var binding: ActivitySimpleDevBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_dev)
        binding.apply {
            firstSwitch.isChecked = AppSettings.debugEnabled
            firstSwitch.setOnCheckedChangeListener(CheckedChangeHandler(this@SimpleDevActivity, 4))
            iconView.setSafeClickListener(SimpleDevFinishAction(this@SimpleDevActivity))
            // rootLayout starts hidden and nothing in this class shows it again.
            rootLayout.isVisible = false
            secondSwitch.isChecked = AppSettings.isTemplateMode()
            secondSwitch.setOnCheckedChangeListener(DevCheckedChangeListener())
        }
    }
}
