package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation;

import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.widget.Toast;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.ViewModel;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationItem;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.util.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

import kotlinx.coroutines.Job;
import app.template.VideoAnimation;
import lang.ValuePair;

/**
 * Slot indices used throughout: 0 is in, 1 is out, 2 is loop or combo.
 */
public final class SubtitleAnimationViewModel extends ViewModel {
   /**
    * The selected in, out and loop/combo effects.
    */
   public final p0_2 config = new p0_2(new AnimationConfig());

   /** Whether the loop (combo) tab clashes with the current choice: an in or out animation is picked. */
   public final boolean isThirdTabBlocked() {
      AnimationConfig current = (AnimationConfig) config.d();
      return current != null && (current.inEffect.isSelected() || current.outEffect.isSelected());
   }

   /** Whether the in and out tabs clash with the current choice: a loop (combo) animation is picked. */
   public final boolean areFirstTabsBlocked() {
      AnimationConfig current = (AnimationConfig) config.d();
      return current != null && current.loopOrComboEffect.isSelected();
   }

   //in
   public final p0_2 inAnimations = new p0_2();

   //out
   public final p0_2 outAnimations = new p0_2();
   //loop
   public final p0_2 loopAnimations = new p0_2();
   /**
    * Per slot index, the list built by setAnimations: "None" at 0, the divider at 1, then the real
    * animations.
    */
   public final SparseArray animationsByType = new SparseArray();
   public final DecimalFormat durationFormat = new DecimalFormat("0.0");
   //in
   public final p0_2 inDurationText = new p0_2();
   public final p0_2 outDurationText = new p0_2();
   public final p0_2 loopDurationText = new p0_2();
   public AnimationParam animationParam;
   public final LinkedHashSet inIds = new LinkedHashSet();
   public final LinkedHashSet outIds = new LinkedHashSet();
   public final LinkedHashSet loopIds = new LinkedHashSet();
   public final SparseIntArray selectedPositions = new SparseIntArray(3);
   /** "id_text" keys of items whose preview was logged, so each is logged once per view model. */
   public final LinkedHashSet previewKeys = new LinkedHashSet();
   /** "id_text" keys of items whose try was logged. */
   public final LinkedHashSet tryKeys = new LinkedHashSet();
   /** Keys of items already reported as shown; the adapter reads it as exposedKeys. */
   public final LinkedHashSet exposedResIds = new LinkedHashSet();
   public final LinkedHashSet exposedKeys = exposedResIds;
   /** The path of the item picked while it downloads; its finished download is previewed. */
   public String pendingPath = "";
   public String text = "";
   /**
    * "caption" names slot 2 "loop". Any other value names it "combo" and switches the conflict
    * tip.
    */
   public String currentType = "caption";

   /** Each animation row's redraw of one item position (in, out, loop), set when the row is created. */
   public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> inAnimCallback;
   public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> outAnimCallback;
   public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> loopAnimCallback;

   /**
    * Per slot (0 in, 1 out, 2 loop), the duration a slot had when picking the other kind of
    * animation cleared it; -1 (the default) is "none saved". Reselecting the slot takes it once.
    */
   public final SparseIntArray durationOverrides = new SparseIntArray(3);

   public Job inTask;
   public Job outTask;
   public Job loopTask;

   public SubtitleAnimationViewModel() {
   }

   /**
    * Returns null for a null config or for any type other than 0, 1 or 2.
    */
   public static AnimationEffectStatus selectInfo(int type, AnimationConfig config) {
      switch(type) {
      case 0:
         if (config != null) {
            return config.inEffect;
         }
         break;
      case 1:
         if (config != null) {
            return config.outEffect;
         }
         break;
      case 2:
         if (config != null) {
            return config.loopOrComboEffect;
         }
      }

      return null;
   }

   /**
    * The picked animation of row type (0 in, 1 out, 2 loop/combo) as the row's list scrolls to it:
    * its adapter position (-1 when nothing is picked) and its duration; null without a config.
    */
   public static AnimationSetting getSelectedAnimation(SubtitleAnimationViewModel vm, int type) {
      AnimationEffectStatus status = currentInfo(vm, type);
      if (status == null) {
         return null;
      }
      AnimationSetting setting = new AnimationSetting();
      setting.index = status.selectStatus ? status.selectPos : -1;
      setting.progress = status.durationMs;
      return setting;
   }

   public static AnimationEffectStatus currentInfo(SubtitleAnimationViewModel vm, int type) {
      AnimationConfig config = (AnimationConfig)vm.config.d();
      return selectInfo(type, config);
   }

   /**
    * Returns the selected animation of the in, out or loop type.
    */
   public final AnimationWrapper getAnimationItem(int i) {
      AnimationEffectStatus info = currentInfo(this,i);
      if(info!=null) {
         // selectPos indexes the list from setAnimations, so 0 is the "None" entry and 1 is the
         // divider.
         int pos = info.selectPos;
         SparseArray map = this.animationsByType;
         if(map.indexOfKey(i)<0) {
            return null;
         } else {
            List list = (List)this.animationsByType.get(i);
            // A position past the end of the list gives null instead of throwing.
            if (list != null && list.size() > pos) {
               return (AnimationWrapper)list.get(pos);
            } else {
               return null;
            }
         }
      }
      return null;
   }

   /**
    * Returns the animation param.
    */
   public final AnimationParam getAnimationParam() {
      // Throws when initConfig has not stored a param yet. setAnimations depends on this.
      AnimationParam param = this.animationParam;
      if(param==null) {
         Intrinsics.throwUninitializedPropertyAccessException("curAnimationParam");
         throw null;
      }
      return param;
   }

   /**
    * Maps the seek bar progress to a duration; with a maximum of at least two seconds
    * the first half of the bar covers up to one second.
    */
   public final int adjustProgress(int progress) {
      AnimationConfig config = (AnimationConfig)this.config.d();
      int maxDuration;
      if(config!=null) {
         maxDuration = config.loopMaxDurationMs;
      } else {
         // Without a config the bar is treated as 5000 ms long.
         maxDuration = 5000;
      }
      // Below a 2000 ms maximum, progress maps one to one.
      if(maxDuration >= 2000) {
         int result;
         if(progress <= maxDuration/2) {
            // Integer division truncates. With a 3000 maximum, progress 1000 gives 666.
            result = progress*2000/maxDuration;
         } else {
            // Linear from 1000 at the midpoint to maxDuration at the end. With a 5000 maximum,
            // progress 3750 gives 7500+2000-5000-1500 = 3000, and 5000 gives 5000. progress*2000
            // fits in an int only up to progress 1,073,741.
            result = progress*2+2000-maxDuration-progress*2000/maxDuration;
         }
         return result;
      }
      return progress;
   }

   /**
    * Returns the animation param type name.
    */
   public final String getTypeName(int i) {
      String t;
      if(i!=0) {
         if(i!=1) {
            // Any index other than 0 or 1 is named as the third slot.
            if(Intrinsics.areEqual(this.currentType,"caption")) {
               t = "loop";
            } else {
               t = "combo";
            }
         } else {
            t = "out";
         }
      } else {
         t = "in";
      }
      return t;
   }

   public final boolean hasVipAnimation() {
      AnimationConfig config = (AnimationConfig)this.config.d();
      if(config!=null) {
         return config.inEffect.isVipResource || config.outEffect.isVipResource || config.loopOrComboEffect.isVipResource;
      } else {
         return false;
      }
   }

   /**
    * Must run before setAnimations, which reads the param stored here.
    */
   public final void initConfig(AnimationParam animationParam, boolean maxLimit) {
      if (CommonUtils.isLoggable(4)) {
         String message = "method->initConfig [animationParam = " + animationParam + "]";
         Log.i("AnimationViewModel", message);
         if (CommonUtils.debugEnabled) {
            LogHelper.info("AnimationViewModel", message);
         }
      }

      this.animationParam = animationParam;
      AnimationConfig captionConfig = (AnimationConfig)this.config.d();
      if(captionConfig!=null) {
         captionConfig.captionDurationMs = (int)animationParam.clipDuration;
      }

      AnimationConfig loopConfig = (AnimationConfig)this.config.d();
      if(loopConfig!=null) {
         int clipDuration = (int)animationParam.clipDuration;
         // An 8000 ms clip gives 5000 with maxLimit and 8000 without it. A 3000 ms clip gives 3000
         // either way.
         loopConfig.loopMaxDurationMs = maxLimit && clipDuration > 5000 ? 5000 : clipDuration;
      }

      // Lists not loaded yet are skipped. Loaded lists are passed back unchanged after the param
      // changes.
      List animations = (List)this.inAnimations.d();
      if(animations!=null) {
         this.inAnimations.i(animations);
      }

      animations = (List)this.outAnimations.d();
      if(animations!=null) {
         this.outAnimations.i(animations);
      }

      animations = (List)this.loopAnimations.d();
      if(animations!=null) {
         this.loopAnimations.i(animations);
      }
   }

   /**
    * Stores the animations of the in, out or loop type, with a "None" item and a divider in front,
    * and selects the one matching the current animation path.
    * @param type the type.
    * @param list the animation items.
    */
   public final void setAnimations(int type, List list) {
      Intrinsics.checkNotNullParameter(list, "animations");
      String animationTypeName = this.getTypeName(type);
      Iterable iterable = (Iterable)list;
      ArrayList wrappers = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
      for (AnimationInfo animation : (Iterable<AnimationInfo>) iterable) {
         wrappers.add(new AnimationWrapper(animation));
      }

      ArrayList items = new ArrayList<>(wrappers);
      // A fresh random id on every call, so the "None" and divider items differ between calls.
      String noneId = UUID.randomUUID().toString();
      VideoAnimation noneAnimation = new VideoAnimation(76, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(1), noneId, "None", animationTypeName, "0");
      AnimationItem noneItem = new AnimationItem(noneAnimation);
      String dividerId = UUID.randomUUID().toString();
      VideoAnimation dividerAnimation = new VideoAnimation(204, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(1), dividerId, "Divider", null, "1");
      AnimationItem dividerItem = new AnimationItem(dividerAnimation);
      // The divider is inserted first, so after both inserts "None" sits at index 0 and the
      // divider at index 1.
      items.add(0, new AnimationWrapper(dividerItem));
      items.add(0, new AnimationWrapper(noneItem));
      this.animationsByType.put(type, items);
      DecimalFormat format = this.durationFormat;
      int duration;
      String animationPath;
      AnimationParam pathParam;
      AnimationParam animationParam;
      p0_2 durationText;
      if(type!=0) {
         if(type!=1) {
            pathParam = this.getAnimationParam();
            animationParam = this.getAnimationParam();
            durationText = this.loopDurationText;
            duration = animationParam.loopDuration;
            // DecimalFormat "0.0" keeps one decimal, so 1500 shows as "1.5s".
            durationText.l(format.format((float)duration/1000.0F) + "s");
            animationPath = pathParam.loopAnimationPath;
         } else {
            pathParam = this.getAnimationParam();
            animationParam = this.getAnimationParam();
            durationText = this.outDurationText;
            duration = animationParam.outDuration;
            durationText.l(format.format((float)duration/1000.0F) + "s");
            animationPath = pathParam.outAnimationPath;
         }
      } else {
         pathParam = this.getAnimationParam();
         animationParam = this.getAnimationParam();
         durationText = this.inDurationText;
         duration = animationParam.inDuration;
         durationText.l(format.format((float)duration/1000.0F) + "s");
         animationPath = pathParam.inAnimationPath;
      }

      String lastSegment;
      if(animationPath!=null) {
         lastSegment = kotlin.text.StringsKt.substringAfterLast(animationPath, '/', animationPath);
      } else {
         lastSegment = null;
      }

      // When the last segment matches "animation", compare by the segment before it
      if(lastSegment!=null && kotlin.text.StringsKt.endsWith(lastSegment, "animation", false)) {
         if(animationPath!=null) {
            String parentPath = kotlin.text.StringsKt.substringBeforeLast(animationPath, '/', animationPath);
            lastSegment = kotlin.text.StringsKt.substringAfterLast(parentPath, '/', parentPath);
         } else {
            lastSegment = null;
         }
      }

      Iterator iterator = items.iterator();
      Object found;
      while(true) {
         if(!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
         AnimationWrapper wrapper = (AnimationWrapper)found;
         // With no current path nothing can match, so the loop runs out and the selection falls
         // back to index 0, the "None" item.
         if(lastSegment == null) {
            continue;
         }

         String resultName = wrapper.getResultName();
         if(kotlin.text.StringsKt.contentEquals(lastSegment, kotlin.text.StringsKt.substringAfterLast(resultName, '/', resultName), true)) {
            break;
         }
      }

      AnimationWrapper match = (AnimationWrapper)found;
      ValuePair selection;
      if(match == null) {
         selection = new ValuePair(Integer.valueOf(0), null);
      } else {
         selection = new ValuePair(Integer.valueOf(items.indexOf(match)), match);
      }

      AnimationEffectStatus status = currentInfo(this, type);
      if(status!=null) {
         status.selectPos = ((Number)selection.getFirst()).intValue();
         AnimationWrapper selected = (AnimationWrapper)selection.getSecond();
         String name;
         // When nothing matched, effectId becomes an empty string, not the "None" default.
         if(selected==null || (name = selected.animation.getName())==null) {
            name = "";
         }

         status.effectId = name;
         status.durationMs = duration;
         // True only for a match past index 0.
         status.selectStatus = ((Number)selection.getFirst()).intValue() > 0;
         AnimationWrapper vipCandidate = (AnimationWrapper)selection.getSecond();
         // The VIP flag copies isReady() of the matched wrapper. It is false when there is no
         // match.
         status.isVipResource = vipCandidate != null ? vipCandidate.isReady() : false;
      }

      p0_2 configData = this.config;
      // Hands the same, now mutated, config object back to its holder.
      configData.i(configData.d());
   }

   /**
    * Returns the IN or OUT selected status.
    */
   public final boolean isInOrOutSelected() {
      AnimationConfig config = (AnimationConfig)this.config.d();
      if(config!=null) {
         if (!config.inEffect.selectStatus && !config.outEffect.selectStatus) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Returns the Combo selected status.
    */
   public final boolean isComboSelected() {
      AnimationConfig config = (AnimationConfig)this.config.d();
      if(config!=null) {
         AnimationEffectStatus combo = config.loopOrComboEffect;
         if(combo!=null) {
            return combo.selectStatus;
         }
      }

      return false;
   }

   public final void showConflictTips() {
      int text;
      if (Intrinsics.areEqual(this.currentType, "caption")) {
         text = R.string.vidma_animation_conflict_tips;
      } else {
         text = R.string.vidma_animation_combo_tips;
      }

      // 0 is Toast.LENGTH_SHORT.
      Toast toast = Toast.makeText(coil.request.p_2.c(), text, Toast.LENGTH_SHORT);
      Intrinsics.checkNotNullExpressionValue(toast, "makeText(...)");
      toast.show();
   }

   /** A loaded list of one type (0 in, 1 out, 2 loop) handed over by the animation panel. */
   public final void updateAnimations(int type, List list) {
      setAnimations(type, list);
   }

   /** Whether the caption being edited has a loop animation. */
   public final boolean hasLoopAnimation() {
      AnimationParam param = this.animationParam;
      return param != null && param.loopAnimationPath != null && !kotlin.text.StringsKt.isBlank(param.loopAnimationPath);
   }

   /** The caption's current animations (paths and durations) stored by initConfig. */
   public final AnimationParam currentConfig() {
      return getAnimationParam();
   }

   /** Whether a reward can unlock the picked animations: one of them is a locked (VIP) one. */
   public final boolean canApply() {
      return hasVipAnimation();
   }

   /** The caption editor's check before saving: a picked animation is a locked (VIP) one. */
   public final boolean isEnabled() {
      return hasVipAnimation();
   }

   /** Hands the (changed) slots on to their observers again, after picking one kind cleared the other. */
   public final void refreshAnimation() {
      p0_2 configData = this.config;
      configData.i(configData.d());
   }

   /** The path of the item picked while it downloads (pendingPath), as the download log reads it. */
   public final String getWillSelectItemFilePath() {
      return this.pendingPath;
   }

   /** The current slots (config) as the caption editor reads them. */
   @SuppressWarnings("unchecked")
   public final p0_2<AnimationConfig> getConfigLiveData() {
      return (p0_2<AnimationConfig>) this.config;
   }

   /** The current slots (config), as the caption animation pages read them. */
   public final p0_2<AnimationConfig> getCurrentAnimation() {
      return getConfigLiveData();
   }

   /** The slot of row type (0 in, 1 out, 2 loop/combo) whose picked animation the row scrolls to; null without a config. */
   public final AnimationEffectStatus findSelectedAnimation(int type) {
      return currentInfo(this, type);
   }

   /** The in/out page's redraw callback: the page created last drives both the in and the out row. */
   public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> getOnInOutAnimationChanged() {
      return this.inAnimCallback;
   }

   public final void setOnInOutAnimationChanged(kotlin.jvm.functions.Function1<Integer, kotlin.Unit> callback) {
      this.inAnimCallback = callback;
      this.outAnimCallback = callback;
   }

   /** The loop page's redraw callback. */
   public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> getOnLoopAnimationChanged() {
      return this.loopAnimCallback;
   }

   public final void setOnLoopAnimationChanged(kotlin.jvm.functions.Function1<Integer, kotlin.Unit> callback) {
      this.loopAnimCallback = callback;
   }
}
