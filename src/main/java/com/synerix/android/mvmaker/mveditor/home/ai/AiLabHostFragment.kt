/*
 * Shows the AI lab's style grid in a two-column staggered RecyclerView backed by styleList. When
 * the activity-scoped view model has no styles yet, it reads style definitions on the IO
 * dispatcher from a cached JSON response, or from a bundled list if none is cached. It filters
 * them, groups them by level, shuffles each group and posts them to the view model. Observers
 * bound to the view lifecycle, including AiStyleListUpdater, react to that list and to VIP status.
 * The binding and adapter survive view recreation, so they are built once per binding. An
 * activity-result launcher is registered and released through the base class hooks;
 * ImagePickLaunchAction opens the image picker with it.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.callback.CallbackDispatcher
import app.databinding.GradientHeaderBinding
import app.template2.TemplateCache
import com.synerix.android.lib.log.GsonHelper
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.history.SortComparator
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper
import com.synerix.android.mvmaker.mveditor.home.HomeFragmentBase
import com.synerix.android.mvmaker.mveditor.home.SpeedyStaggeredGridLayoutManager
import com.synerix.android.mvmaker.mveditor.network.AiApiAgent
import com.vidma.editor.R
import kotlinx.coroutines.launch
import ui.KeyboardUtils
import util.TimelineUtils
import java.util.Random

class AiLabHostFragment : HomeFragmentBase() {

  /**
   * Kept across view recreation and inflated only once in onCreateView, so later views reuse the
   * same root.
   */
  internal lateinit var binding: GradientHeaderBinding
  /**
   * False until the grid has its layout manager, spacing and adapter. It is reset whenever a new
   * binding is inflated, so that setup runs exactly once per binding.
   */
  var adapterInitialized = false

  /**
   * Null until registerActivityResultLaunchers runs, and while it is null ImagePickLaunchAction
   * does nothing. releaseLaunchers unregisters it but leaves the reference set.
   */
  internal var activityResultLauncher: ActivityResultLauncher<Intent>? = null

  internal var pendingPrompt: String? = null

  /** The page the lab's image results are reported from (event parameter and AiImage2ImageEvent style). */
  val pageSource = "ai_lab"

  /**
   * Scoped to the activity, so the loaded styles outlive this fragment and are not reloaded while
   * the list is non-empty.
   */
  private val viewModel by activityViewModels<AiImageViewModel>()

  /**
   * The same list instance is handed to AiTemplateAdapter in onViewCreated.
   */
  internal val styleList = arrayListOf<AiStyleWrapper>()

  /** Style ids already reported as shown on this page (each is reported once). */
  internal val exposedStyleIds = HashSet<String>()

  /** The image loader of this page (Glide's RequestManager for the fragment). */
  fun getGlide(): com.bumptech.glide.RequestManager = com.bumptech.glide.Glide.with(this)

  override fun registerActivityResultLaunchers() {
    super.registerActivityResultLaunchers()
    // Each result's code and data are passed on through CallbackDispatcher rather than handled
    // here.
    activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { CallbackDispatcher(this, 27).e(c.b_2(it.resultCode, it.data)) }
    )
  }

  override fun releaseLaunchers() {
    super.releaseLaunchers()
    activityResultLauncher?.unregister()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // A fragment on the back stack gets onCreateView again after its view is destroyed; the
    // existing binding is returned instead of inflating a new one.
    if (!this::binding.isInitialized) {
      binding = DataBindingUtil.inflate(
          inflater,
          R.layout.fragment_ai_template,
          container,
          false
      )
      adapterInitialized = false
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Keeps the layout manager, grid spacing and adapter from being applied a second time to a
    // reused binding.
    if (!adapterInitialized) {
      with(binding) {
        rvViews.layoutManager = SpeedyStaggeredGridLayoutManager(2)
        KeyboardUtils.addGridSpacing(rvViews, TimelineUtils.dpToPx(20.0f), TimelineUtils.dpToPx(20.0f))
        rvViews.adapter = AiTemplateAdapter(this@AiLabHostFragment, styleList)
        adapterInitialized = true
      }
    }

    val list = viewModel.aiStyles.value
    // A list that was never set and an empty list both trigger a load. An earlier load that parsed
    // nothing posts an empty list, so the next view creation tries again.
    if (list.isNullOrEmpty()) {
      val model = viewModel
      com.bumptech.glide.c_2.Z(model).launch(kotlinx.coroutines.Dispatchers.IO) {
        // falls back to the bundled template list when nothing is cached
        val templateJsonString = AiApiAgent.getMmkv()?.getString("template_response", null)
            ?: "[\n   {\n     \"id\": \"98d963fe-7ed6-cbe4-6c20-2c0b854eaf0e\",\n     \"coverUrl\": \"https://cdn.example/public/ai/img2img/styles/show/ai_temp_thumb_clay.jpg\",\n     \"level\": 40,\n     \"style_name\": \"img2img-clay\",\n     \"short_name\": \"clay\"\n   },\n   {\n     \"id\": \"5cc798fb-bab7-5abe-3233-df99a239626a\",\n     \"coverUrl\": \"https://cdn.example/public/ai/img2img/styles/show/ai_temp_thumb_watercolor2.jpg\",\n     \"level\": 20,\n     \"style_name\": \"img2img-watercolor2\",\n     \"short_name\": \"watercolor2\"\n   },\n   {\n     \"id\": \"53a7f152-b72a-b17f-a0e3-51c68e5ececf\",\n     \"coverUrl\": \"https://cdn.example/public/ai/img2img/styles/show/ai_temp_thumb_pencil.jpg\",\n     \"level\": 20,\n     \"style_name\": \"img2img-pencil\",\n     \"short_name\": \"pencil\"\n   },\n   {\n     \"id\": \"\",\n     \"coverUrl\": \"\",\n     \"level\": 0,\n     \"style_name\": \"\",\n     \"short_name\": \"\"\n   },\n   {\n     \"id\": \"8b0ffcc6-3600-5ad9-b389-3422b34594ab\",\n     \"coverUrl\": \"https://cdn.example/public/ai/img2img/styles/show/ai_temp_thumb_sketch1.jpg\",\n     \"level\": 30,\n     \"style_name\": \"img2img-sketch1\",\n     \"short_name\": \"sketch1\"\n   },\n   {\n     \"id\": \"4caa9dfd-24dc-3938-8def-32605120242c\",\n     \"coverUrl\": \"https://cdn.example/public/ai/img2img/styles/show/ai_temp_thumb_sketch2.jpg\",\n     \"level\": 20,\n     \"style_name\": \"img2img-sketch2\",\n     \"short_name\": \"sketch2\"\n   },\n   {\n     \"id\": \"ec8f559d-c916-47e0-47e3-274eae11bfff\",\n     \"coverUrl\": \"https://cdn.example/public/ai/img2img/styles/show/ai_temp_thumb_gta.jpg\",\n     \"level\": 40,\n     \"style_name\": \"img2img-gta\",\n     \"short_name\": \"gta\"\n   },\n   {\n     \"id\": \"491096af-e343-2f0b-f333-da4610fc61f5\",\n     \"coverUrl\": \"https://cdn.example/public/ai/img2img/styles/show/ai_temp_thumb_cartoon.jpg\",\n     \"level\": 40,\n     \"style_name\": \"img2img-cartoon\",\n     \"short_name\": \"cartoon\"\n   },\n   {\n     \"id\": \"f5d2d569-b727-9fb5-fb24-e621eecc64b7\",\n     \"coverUrl\": \"https://cdn.example/public/ai/img2img/styles/show/ai_temp_thumb_3d_cartoon.jpg\",\n     \"level\": 40,\n     \"style_name\": \"img2img-3d_cartoon\",\n     \"short_name\": \"3d_cartoon\"\n   },\n   {\n     \"id\": \"d0a4fc72-2f7e-5021-73fd-3029f1b498af\",\n     \"coverUrl\": \"https://cdn.example/public/ai/img2img/styles/show/ai_temp_thumb_clumsy.jpg\",\n     \"level\": 20,\n     \"style_name\": \"img2img-clumsy\",\n     \"short_name\": \"clumsy\"\n   },\n   {\n     \"id\": \"\",\n     \"coverUrl\": \"\",\n     \"level\": 0,\n     \"style_name\": \"\",\n     \"short_name\": \"\"\n   },\n   {\n     \"id\": \"f45dac5e-b918-7271-81d9-774347055683\",\n     \"coverUrl\": \"https://cdn.example/public/ai/img2img/styles/show/ai_temp_thumb_pixar.jpg\",\n     \"level\": 40,\n     \"style_name\": \"img2img-pixar\",\n     \"short_name\": \"pixar\"\n   },\n   {\n     \"id\": \"0b994c71-5e08-99d1-f558-6ab84493a89c\",\n     \"coverUrl\": \"https://cdn.example/public/ai/img2img/styles/show/ai_temp_thumb_impressionist.jpg\",\n     \"level\": 20,\n     \"style_name\": \"img2img-impressionist\",\n     \"short_name\": \"impressionist\"\n   },\n   {\n     \"id\": \"35d03aae-e6e5-d7b8-87b7-35abe2f5f835\",\n     \"coverUrl\": \"https://cdn.example/public/ai/img2img/styles/show/ai_temp_thumb_impressionist2.jpg\",\n     \"level\": 40,\n     \"style_name\": \"img2img-impressionist2\",\n     \"short_name\": \"impressionist2\"\n   },\n   {\n     \"id\": \"f662b048-fe3a-54c6-3a57-0492f8148b28\",\n     \"coverUrl\": \"https://cdn.example/public/ai/img2img/styles/show/ai_temp_thumb_sims.jpg\",\n     \"level\": 40,\n     \"style_name\": \"img2img-SIMS\",\n     \"short_name\": \"SIMS\"\n   },\n   {\n     \"id\": \"9a7f34df-79a0-0a60-8723-d8d835773ef4\",\n     \"coverUrl\": \"https://cdn.example/public/ai/img2img/styles/show/ai_temp_thumb_fantasy.jpg\",\n     \"level\": 20,\n     \"style_name\": \"img2img-fantasy\",\n     \"short_name\": \"fantasy\"\n   },\n   {\n     \"id\": \"19a7d58b-7d6d-882a-667c-152d6d15bb3c\",\n     \"coverUrl\": \"https://cdn.example/public/ai/img2img/styles/show/ai_temp_thumb_van_gogh.jpg\",\n     \"level\": 30,\n     \"style_name\": \"img2img-van_gogh\",\n     \"short_name\": \"van_gogh\"\n   },\n   {\n     \"id\": \"929c07c4-1d4e-99e8-dc31-8d1dcd64078f\",\n     \"coverUrl\": \"https://cdn.example/public/ai/img2img/styles/show/ai_temp_thumb_simpson.jpg\",\n     \"level\": 20,\n     \"style_name\": \"img2img-simpson\",\n     \"short_name\": \"simpson\"\n   }\n ]"

        // A null parse result is treated as no styles.
        val definitions = GsonHelper.fromJsonList(
            AIStyleModel::class.java,
            templateJsonString
        ) ?: emptyList()
        // Seeding with the current time gives a different order on each load.
        val seed = System.currentTimeMillis()
        // Entries without a cover URL or style name, or with version above 1, are dropped. For
        // example, styles with levels 40, 20, 20 and 30 form three groups of one, two and one,
        // ordered by SortComparator(8), and only the two level-20 styles can swap places.
        val random = Random(seed)
        // groups are ordered by level, styles are shuffled within each group
        val result = definitions
            .filter { it.coverUrl.isNotEmpty() && it.styleName.isNotEmpty() && it.version <= 1 }
            .groupBy { it.level }
            .toSortedMap(SortComparator(8))
            .flatMap { (_, styles) ->
              return@flatMap styles.shuffled(random)
            }

        // Each style is wrapped with the constant 1 and the TemplateCache flag looked up by the
        // hash of its id.
        val results = result.map { item ->
          AiStyleWrapper(
              item,
              1,
              TemplateCache.isTemplateEnabled(item.id.hashCode())
          )
        }
        // postValue is needed because this code runs off the main thread; the aiStyles observer
        // registered below receives the list on the main thread.
        model.aiStyles.postValue(results)
      }
    }

    // Observers are bound to viewLifecycleOwner, so those of a destroyed view are removed and
    // registering again in each onViewCreated does not stack them.
    AppSettings.vipStatus.observe(
        viewLifecycleOwner,
        CallbackWrapper(
            10,
            VipTextStyleUpdater(this)
        )
    )

    viewModel.aiStyles.observe(
        viewLifecycleOwner,
        CallbackWrapper(
            10,
            AiStyleListUpdater(this)
        )
    )
  }

  companion object {
    const val DEFAULT_VALUE = 0

    /**
     * Returns without doing anything if the host is no longer attached to an activity.
     */
    fun showAiLabFragment(host: AiLabHostFragment, isPlay: Boolean) {
      val activity = host.activity ?: return
      val fragmentManager = activity.supportFragmentManager ?: return
      fragmentManager.beginTransaction().apply {
        val fragment = AiLabFragment()
        // The is_pending_iti flag is set only when isPlay is true; otherwise the new fragment has
        // no arguments.
        if (isPlay) fragment.arguments = Bundle().apply { putBoolean("is_pending_iti", true) }
        setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
        // Replaces whatever is in flFragmentContainer and records the change on the back stack
        // under the same tag, so Back restores the previous fragment with the reverse slide
        // animations.
        replace(R.id.flFragmentContainer, fragment, "AiLabFragment")
        addToBackStack("AiLabFragment")
        // Commits even after the activity has saved its state; in that case the transaction can be
        // lost on restore instead of throwing.
        commitAllowingStateLoss()
      }
    }
  }
}
