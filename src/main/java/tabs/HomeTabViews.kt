package tabs

import android.view.View
import android.view.animation.AlphaAnimation
import app.databinding.HomeItemBinding
import com.synerix.android.mvmaker.mveditor.home.TabAnimationListener

/**
 * Marks one of the home screen's bottom tabs as chosen: the chosen tab shows its label with its
 * icon kept invisible (so the bar does not shift), every other tab shows its icon. With animate,
 * the chosen label of the AI, project or template tab fades in, tagged as animating while it runs
 * (TabAnimationListener).
 */
object HomeTabViews {
    private const val CREATE = -1
    private const val AI = 0
    private const val PROJECT = 1
    private const val TEMPLATE = 2

    @JvmStatic
    fun selectCreateTab(binding: HomeItemBinding, animate: Boolean) = select(binding, CREATE, animate)

    @JvmStatic
    fun selectAiLabTab(binding: HomeItemBinding, animate: Boolean) = select(binding, AI, animate)

    @JvmStatic
    fun selectArchiveTab(binding: HomeItemBinding, animate: Boolean) = select(binding, PROJECT, animate)

    @JvmStatic
    fun selectProjectTab(binding: HomeItemBinding, animate: Boolean) = select(binding, PROJECT, animate)

    @JvmStatic
    fun selectTemplateTab(binding: HomeItemBinding, animate: Boolean) = select(binding, TEMPLATE, animate)

    private fun select(binding: HomeItemBinding, tab: Int, animate: Boolean) {
        show(binding.ivTabCreate, binding.tvTabCreate, tab == CREATE)
        show(binding.ivTabCreateT1, binding.tvTabCreateT1, tab == CREATE)
        show(binding.ivTabAi, binding.tvTabAi, tab == AI)
        show(binding.ivTabProject, binding.tvTabProject, tab == PROJECT)
        show(binding.ivTabTemplate, binding.tvTabTemplate, tab == TEMPLATE)
        if (animate && tab != CREATE) {
            val label = when (tab) {
                AI -> binding.tvTabAi
                PROJECT -> binding.tvTabProject
                else -> binding.tvTabTemplate
            }
            val fadeIn = AlphaAnimation(0f, 1f)
            fadeIn.duration = 200L
            fadeIn.setAnimationListener(TabAnimationListener(binding, tab))
            label.startAnimation(fadeIn)
        }
    }

    private fun show(icon: View?, label: View?, chosen: Boolean) {
        icon?.isSelected = chosen
        label?.isSelected = chosen
        icon?.visibility = if (chosen) View.INVISIBLE else View.VISIBLE
        label?.visibility = if (chosen) View.VISIBLE else View.INVISIBLE
    }
}
