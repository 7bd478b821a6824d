/*
 * Shows the family apps screen. It inflates the layout through data binding, makes the image view
 * finish the activity on click, gives a HouseAdLoader to the list adapter, and logs the screen as
 * opened from settings.
 */
package com.synerix.android.mvmaker.mveditor.house

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.ImageRecyclerBinding3
import app.reflect.ViewExtensions
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiTypeItemAdapter
import com.google.common.base.m_2
import com.vidma.editor.R

class HouseFamilyActivity() : AppCompatActivity() {
    lateinit var binding: ImageRecyclerBinding3

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_house_family)
        ViewExtensions.setClickAction(binding.imageView) { finish() }
        // The loader carries both the activity and the binding, and the family click handlers
        // reach the activity through loader.activity.
        val loader = HouseAdLoader(this, binding)
        loader.binding.recyclerView.adapter = MultiTypeItemAdapter(loader, 5)
        m_2.l0("ve_1_7_8_setting_vidmafamily_show", SettingsEntranceLogger)
    }
}
