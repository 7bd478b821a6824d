/*
 * Base fragment for one auto-music page. It sets up the list with an AutoMusicDetailAdapter over
 * the shared SearchAutoMusicViewModel and reads the category arguments. It ties the optional
 * animation controller to the list's scroll callback only between onResume and onPause. Subclasses
 * supply the ScaleRecyclerView through getRecyclerView, and their onViewCreated must call super
 * first so that the adapter and categoryId are ready.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.synerix.android.mvmaker.mveditor.edit.animation.ModeHandleAnimation
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.AnimationRunnable
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView
import kotlinx.coroutines.launch

internal abstract class BaseMusicAutoFragment: Fragment() {
    var categoryId = ""
    var categoryDisplayName = ""
    /**
     * Left null unless set from outside. While null, the pause and resume hooks skip the animation
     * wiring.
     */
    @JvmField var animationController: ModeHandleAnimation? = null

    /**
     * The factory comes from the host activity's default ViewModel factory. The store and extras
     * come from the named producers.
     */
    val viewModel: SearchAutoMusicViewModel by createViewModelLazy(
        SearchAutoMusicViewModel::class,
        ActivityViewModelStoreProducerTwo(this),
        ActivityViewModelExtrasProducerTwo(this),
        ActivityViewModelFactoryProducerTwo(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope cancels this coroutine when the fragment is destroyed.
        lifecycleScope.launch(block = AutoMusicLifecycleLauncher(this))
    }

    override fun onPause() {
        super.onPause()
        // Clearing the listener and scroll callback keeps a paused page from driving the shared
        // animation. onResume installs a new callback.
        animationController?.apply {
            listener = null
            getRecyclerView().boardScrollCallback = null
        }
    }

    override fun onResume() {
        super.onResume()
        animationController?.let {
            // A fresh AnimationRunnable with argument 1 is attached on each resume.
            getRecyclerView().boardScrollCallback = AnimationRunnable(it, 1)
        }
        (getRecyclerView().adapter as? AutoMusicDetailAdapter)?.updateSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(getRecyclerView()) {
            setHasFixedSize(true)
            adapter = AutoMusicDetailAdapter(viewModel)
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Missing arguments become empty strings. An empty categoryId finds no category LiveData
        // in the subclass.
        categoryId = arguments?.getString("music_category_id", "").orEmpty()
        categoryDisplayName = arguments?.getString("music_raw_display_category_name", "").orEmpty()
    }

    abstract fun getRecyclerView(): ScaleRecyclerView
}
