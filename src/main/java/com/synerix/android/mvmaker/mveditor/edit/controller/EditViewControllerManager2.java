/*
 * Coordinates the video editor screen. The constructor builds six sub-controllers that share one
 * DrawRectHandler2, loads the current project's clips into the track view and queues a restore
 * task chosen by the intent's "home_action" extra. It then registers observers, timeline
 * listeners, four coroutines and two layout listeners. Static helpers recompute which bottom-menu
 * buttons are enabled at the current scroll time and react to edit-mode changes. Clicks are
 * handled here first for a few view ids, then offered to the sub-controllers in list order until
 * one accepts.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.TransitionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.base.ad.FunctionObserver;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.EditSessionState;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectActivity;
import com.meicam.sdk.NvsFx;
import com.vidma.editor.R;

import ad.TimelineUtils;
import coroutine.CoroutineLauncher;
import app.databinding.TimelineTracksBinding;
import app.databinding.VideoEditBinding;
import app.timeline.EditMode;
import app.timeline.TransitionType;
import helper.ClipEffectHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

/**
 * Extends BaseCaptionController for its shared bindings (trackContainer, timelineBinding,
 * trackScrollView, ctaBinding). Also acts as the click listener for the editor views routed in
 * onClick.
 */
public final class EditViewControllerManager2 extends BaseCaptionController implements View.OnClickListener {
   public final EditActivity activity6;
   public final VideoEditBinding binding6;
   public boolean dirty;
   /**
    * List order matters in two places: onClick stops at the first controller whose handleViewClick
    * returns true, and applyFxToPanel uses only the first AudioEditController it finds.
    */
   public final ArrayList<BaseCaptionController> handlers;
   /**
    * Lazily built and read back in openMaterialSelect, where its value is cast to an
    * ActivityResultLauncher.
    */
   public final og.o_2 materialSelectLauncher;
   /**
    * Lazily built holder behind getShotViewHandler. The constructor calls that getter while
    * filling handlers, so the handler is first created during construction.
    */
   public final og.o_2 shotViewHandlerLazy;
   /**
    * Added to trackContainer as a scroll callback in the constructor.
    */
   public final ModeExitCondition trackViewListener;
   /**
    * Added as a listener on the shared shot view handler in the constructor.
    */
   public final CallbackHandler shotViewHandlerListener;

   public EditViewControllerManager2(EditActivity activity, VideoEditBinding binding) {
      super(activity, binding);
      this.activity6 = activity;
      this.binding6 = binding;
      this.handlers = new ArrayList<>();
      this.materialSelectLauncher = ClipEffectHelper.lazy(new MaterialSelectLauncherInit(this));
      this.shotViewHandlerLazy = ClipEffectHelper.lazy(new DrawRectHandlerInit(this));
      this.trackViewListener = new ModeExitCondition(this, 2);
      this.shotViewHandlerListener = new CallbackHandler(this, 0);

      // Registers an observer on the edit model's playState with the activity as owner, so
      // edit-mode changes reach TimelinePopupStateUpdater.
      androidx.lifecycle.m0_2 playState = getEditModel().playState;
      TimelinePopupStateUpdater popupStateUpdater = new TimelinePopupStateUpdater(this);
      playState.e(activity, new FunctionObserver(7, popupStateUpdater));
      // Each sub-controller receives the value of getShotViewHandler(). The order of these adds
      // sets the click-dispatch order used in onClick.
      this.handlers.add(new LiveWindowViewController(binding, activity, this.getShotViewHandler()));
      this.handlers.add(new ClipEditController(binding, activity, this.getShotViewHandler()));
      this.handlers.add(new CaptionEffectViewController(binding, activity, this.getShotViewHandler()));
      this.handlers.add(new PipEffectViewController(binding, activity, this.getShotViewHandler()));
      this.handlers.add(new AudioEditController(binding, activity, this.getShotViewHandler()));
      this.handlers.add(new VideoFxPanelController(binding, activity, this.getShotViewHandler()));

      // Clip loading, the home-action task and the project observers all need a current project.
      // Without one, only the listeners and coroutines after this block are set up.
      MediaEditProject project = StreamingProjectManager.currentProject;
      if (project != null) {
         this.trackContainer.initVideoClips(project.mediaInfos);
         MediaEditProject currentProject = StreamingProjectManager.currentProject;
         if (currentProject != null) {
            Intent intent = activity.getIntent();
            String homeAction;
            if (intent != null) {
               homeAction = intent.getStringExtra("home_action");
            } else {
               homeAction = null;
            }

            // A missing intent or extra leaves no restore task. Any value not listed below falls
            // to the default branch and also sets none.
            if (homeAction != null) {
               TrackView trackView = this.trackContainer;
               switch (homeAction) {
                  // The four sticker variants share one action and log no event.
                  case "sticker":
                  case "sticker_event_1":
                  case "sticker_event_2":
                  case "sticker_event_3":
                     trackView.setRestoreTrackTask(new ShowStickerMenuAction(this));
                     break;
                  // The event is logged before the clips are checked, so it is recorded even when
                  // no task is set.
                  case "extract": {
                     com.google.common.base.m_2.l0("ve_1_10_toolkit_editpage_show", EditEventLogger.ExtractType);
                     ArrayList mediaInfos = currentProject.mediaInfos;
                     ArrayList videoClips = new ArrayList<>();
                     for (Object item : mediaInfos) {
                        MediaInfo info = (MediaInfo) item;
                        // Keeps only real video clips. For example, a project with one image and
                        // one placeholder video yields an empty list, and no extract task is
                        // queued.
                        if (info.isVideo() && !info.getPlaceholder()) {
                           videoClips.add(item);
                        }
                     }

                     if (!videoClips.isEmpty()) {
                        trackView.setRestoreTrackTask(new ExtractVideoAudioAction(this, videoClips, currentProject));
                     }
                     break;
                  }
                  case "filter":
                     com.google.common.base.m_2.l0("ve_1_10_toolkit_editpage_show", EditEventLogger.FilterType);
                     trackView.setRestoreTrackTask(new OpenFilterToolLambda(this));
                     break;
                  // Four fx entry points share the same toolkit menu action and event.
                  case "fx_item":
                  case "fx":
                  case "template_fx":
                  case "fx_activity":
                     com.google.common.base.m_2.l0("ve_1_10_toolkit_editpage_show", EditEventLogger.MenuVideo);
                     trackView.setRestoreTrackTask(new ToolkitMenuAction(this));
                     break;
                  case "pip":
                     com.google.common.base.m_2.l0("ve_1_10_toolkit_editpage_show", EditEventLogger.PipType);
                     trackView.setRestoreTrackTask(new PipRefreshAction(this, currentProject));
                     break;
                  case "stt":
                     trackView.setRestoreTrackTask(new ShowAutoTextMenuAction(this));
                     break;
                  case "cover":
                     trackView.setRestoreTrackTask(new HomeTabReselect(this));
                     break;
                  case "slomo":
                     com.google.common.base.m_2.l0("ve_1_10_toolkit_editpage_show", EditEventLogger.SlomoType);
                     trackView.setRestoreTrackTask(new ResumeSpeedMenuAction(this));
                     break;
                  default:
                     break;
               }
            }
         }

         // Observers on the project's owner and positionData are tied to the activity, like the
         // playState observer above.
         androidx.lifecycle.m0_2 owner = project.owner;
         TimelinePlaybackResetListener filterAnimateListener = new TimelinePlaybackResetListener(this);
         owner.e(this.activity6, new FunctionObserver(7, filterAnimateListener));
         androidx.lifecycle.m0_2 positionData = project.positionData;
         ModeTransitionObserver modeTransitionObserver = new ModeTransitionObserver(this);
         positionData.e(this.activity6, new FunctionObserver(7, modeTransitionObserver));
      }

      // Clip and seek listeners are installed whether or not a project exists.
      EditViewControllerManager clipListener = new EditViewControllerManager(this);
      this.trackContainer.setOnClipListener(clipListener);
      MultiCallbackAdapter seekListener = new MultiCallbackAdapter(this, 0);
      trackScrollView.setOnSeekListener(seekListener);
      this.trackContainer.addScrollCallback(this.trackViewListener);
      this.getShotViewHandler().addListener(this.shotViewHandlerListener);
      EditActivity lifecycleOwner = this.activity6;
      // Four independent coroutines are started from the activity, each given this manager.
      CoroutineLauncher.launch(kotlinx.coroutines.f0_2.i(lifecycleOwner), null, new RemovePlaceholderSync(this, null), 3);
      CoroutineLauncher.launch(kotlinx.coroutines.f0_2.i(lifecycleOwner), null, new AutosaveReceiver(this, null), 3);
      CoroutineLauncher.launch(kotlinx.coroutines.f0_2.i(lifecycleOwner), null, new ViewStatePersist(this, null), 3);
      CoroutineLauncher.launch(kotlinx.coroutines.f0_2.i(lifecycleOwner), null, new PendingNextTaskLoop(this, null), 3);
      // Two layout listeners share one class and are told apart by the second argument: 0 for the
      // CTA root, 1 for the overlay layout.
      this.ctaBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 0));
      this.binding6.overlayLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 1));
   }

   /**
    * Does nothing unless the mode is Idle, AudioPendingMode or TextPendingMode. It derives several
    * enabled flags at the current scroll time and pushes each one into the bottom menu's buttons.
    */
   public static final void refreshMenuItems(EditViewControllerManager2 manager) {
      if (manager.getEditModel().playState.d() == EditMode.Idle || manager.getEditModel().playState.d() == EditMode.AudioPendingMode
              || manager.getEditModel().playState.d() == EditMode.TextPendingMode) {
         long scrollTimeMs = manager.getScrollTimeMs();
         // Checks free space on track types 0, 4 and 3 at the scroll position, each with the same
         // 100L argument.
         boolean canPlaceVideo = TimelineEditUtils.canPlaceClip(0, scrollTimeMs, 100L);
         boolean canPlaceAudio = TimelineEditUtils.canPlaceClip(4, scrollTimeMs, 100L);
         boolean canPlaceOverlay = TimelineEditUtils.canPlaceClip(3, scrollTimeMs, 100L);
         MediaEditProject project = StreamingProjectManager.currentProject;
         ArrayList mediaInfos;
         ArrayList clips;
         // Placeholder entries are dropped, so every count and lookup below uses real clips only.
         // A null project or list gives a size of 0.
         if (project != null && (mediaInfos = project.mediaInfos) != null) {
            clips = new ArrayList<>();
            for (Object item : mediaInfos) {
               if (!((MediaInfo) item).getPlaceholder()) {
                  clips.add(item);
               }
            }
         } else {
            clips = null;
         }

         int size;
         if (clips != null) {
            size = clips.size();
         } else {
            size = 0;
         }

         TimelineTracksBinding tracks = manager.timelineBinding;
         boolean hasClips = size > 0;
         // Cover and top frame controls are enabled only when at least one real clip exists.
         tracks.coverIcon.setEnabled(hasClips);
         tracks.frameTop.setEnabled(hasClips);

         boolean hasClipAtTime = false;
         if (clips != null && !clips.isEmpty()) {
            for (Object item : clips) {
               MediaInfo info = (MediaInfo) item;
               // The range test includes both ends, so at a cut where one clip's out point equals
               // the next clip's in point, the earlier clip wins. The flag is false if no clip
               // covers the time or if the covering clip's file is missing.
               if (scrollTimeMs <= info.getOutPointMs() && info.getInPointMs() <= scrollTimeMs) {
                  hasClipAtTime = !info.isMissingFile();
                  break;
               }
            }
         }

         boolean hasTransitionClip = false;
         // A transition needs two clips. Once any clip covers the time, transitionClip is
         // non-null, so here the prev/current choice only affects which clip is picked, not the
         // flag.
         if (clips != null && clips.size() >= 2) {
            MediaInfo transitionClip = null;
            int index = 0;
            for (Object item : clips) {
               MediaInfo info = (MediaInfo) item;
               if (scrollTimeMs <= info.getOutPointMs() && info.getInPointMs() <= scrollTimeMs) {
                  transitionClip = info;
                  // Nearer the clip start, the transition belongs to the previous clip
                  if (index != 0) {
                     if (index == clips.size() - 1) {
                        transitionClip = (MediaInfo) clips.get(index - 1);
                     } else if (scrollTimeMs - info.getInPointMs() < info.getOutPointMs() - scrollTimeMs) {
                        transitionClip = (MediaInfo) clips.get(index - 1);
                     }
                  }
                  break;
               }
               index++;
            }
            hasTransitionClip = transitionClip != null;
         }

         // The adapter may be absent or of another type, in which case no button is touched.
         RecyclerView.Adapter adapter = manager.binding6.trackList.getAdapter();
         BottomMenuAdapter menuAdapter;
         if (adapter instanceof BottomMenuAdapter) {
            menuAdapter = (BottomMenuAdapter) adapter;
         } else {
            menuAdapter = null;
         }

         if (menuAdapter != null) {
            int index = 0;
            for (Object item : menuAdapter.items) {
               EditBottomBtnBean bean = (EditBottomBtnBean) item;
               EditMenuItem action = bean.btnAction;
               int ordinal = action.ordinal();
               Object payload = kotlin.Unit.INSTANCE;
               // ordinals of EditMenuItem
               switch (ordinal) {
                  case 6:
                     // Buttons are updated and rebound only when their value actually changes.
                     // Passing the Unit payload requests a partial rebind of that item instead of
                     // a full one.
                     if (bean.isEnableClick != canPlaceVideo) {
                        bean.isEnableClick = canPlaceVideo;
                        menuAdapter.notifyItemChanged(index, payload);
                     }
                     break;
                  case 8:
                  case 7:
                     if (bean.isEnableClick != canPlaceAudio) {
                        bean.isEnableClick = canPlaceAudio;
                        menuAdapter.notifyItemChanged(index, payload);
                     }
                     break;
                  case 3:
                  // These six ordinals all follow the overlay-track placement flag.
                  case 42:
                  case 43:
                  case 44:
                  case 21:
                  case 49:
                     if (bean.isEnableClick != canPlaceOverlay) {
                        bean.isEnableClick = canPlaceOverlay;
                        menuAdapter.notifyItemChanged(index, payload);
                     }
                     break;
                  case 1:
                     if (bean.isEnableClick != hasClips) {
                        bean.isEnableClick = hasClips;
                        menuAdapter.notifyItemChanged(index, payload);
                     }
                     break;
                  case 10:
                     if (bean.isEnableClick != hasClipAtTime) {
                        bean.isEnableClick = hasClipAtTime;
                        menuAdapter.notifyItemChanged(index, payload);
                     }
                     break;
                  case 15:
                     if (bean.isEnableClick != hasTransitionClip) {
                        bean.isEnableClick = hasTransitionClip;
                        menuAdapter.notifyItemChanged(index, payload);
                     }
                     break;
                  default:
                     break;
               }
               index++;
            }
         }
      }
   }

   /**
    * Starts one coroutine chosen by the current mode: Idle, AudioPendingMode or TextPendingMode.
    * Any other mode, or a missing BottomMenuAdapter, starts nothing.
    */
   public static final void updateMenuForMode(EditViewControllerManager2 manager) {
      RecyclerView.Adapter adapter = manager.binding6.trackList.getAdapter();
      BottomMenuAdapter menuAdapter;
      if (adapter instanceof BottomMenuAdapter) {
         menuAdapter = (BottomMenuAdapter) adapter;
      } else {
         menuAdapter = null;
      }

      if (menuAdapter != null) {
         Object mode = manager.getEditModel().playState.d();
         EditMode idle = EditMode.Idle;
         EditActivity lifecycleOwner = manager.activity6;
         if (mode == idle) {
            CoroutineLauncher.launch(kotlinx.coroutines.f0_2.i(lifecycleOwner), null, new WaitForAdapterItems(menuAdapter, manager, null), 3);
         } else if (manager.getEditModel().playState.d() == EditMode.AudioPendingMode) {
            CoroutineLauncher.launch(kotlinx.coroutines.f0_2.i(lifecycleOwner), null, new AdapterQueueWaiter(menuAdapter, manager, null), 3);
         } else if (manager.getEditModel().playState.d() == EditMode.TextPendingMode) {
            CoroutineLauncher.launch(kotlinx.coroutines.f0_2.i(lifecycleOwner), null, new ResourceQueueWaiter(menuAdapter, manager, null), 3);
         }
      }
   }

   /**
    * Opens the transition dialog for the given clip. If info is null, the clip is taken from the
    * scroll position. Nothing opens without a project and clip list, when no clip covers the
    * scroll time, or for the last clip, which has no following clip.
    */
   public final void openTransitionDialog(MediaInfo info) {
      MediaEditProject project = StreamingProjectManager.currentProject;
      if (project != null) {
         ArrayList mediaInfos = project.mediaInfos;
         if (mediaInfos != null) {
            ArrayList clips = new ArrayList<>();
            for (Object item : mediaInfos) {
               if (!((MediaInfo) item).getPlaceholder()) {
                  clips.add(item);
               }
            }

            if (info == null) {
               long scrollTimeMs = this.getScrollTimeMs();
               int index = 0;
               for (Object item : clips) {
                  MediaInfo clip = (MediaInfo) item;
                  if (scrollTimeMs <= clip.getOutPointMs() && clip.getInPointMs() <= scrollTimeMs) {
                     info = clip;
                     // Nearer the clip start, the transition belongs to the previous clip
                     if (index != 0) {
                        if (index == clips.size() - 1) {
                           info = (MediaInfo) clips.get(index - 1);
                        } else if (scrollTimeMs - clip.getInPointMs() < clip.getOutPointMs() - scrollTimeMs) {
                           info = (MediaInfo) clips.get(index - 1);
                        }
                     }
                     break;
                  }
                  index++;
               }

               if (info == null) {
                  return;
               }
            }

            // With no real clips, indexOf gives -1 and size-1 is also -1, so the method returns
            // here.
            int clipIndex = clips.indexOf(info);
            if (clipIndex == clips.size() - 1) {
               return;
            }

            // The chosen index is stored in playbackState before the track scrolls to it, and the
            // session mode is switched to Transition before the dialog opens.
            this.getEditModel().playbackState.index = clipIndex;
            VideoEditBinding binding = this.binding6;
            ClipEffectHelper.scrollToIndex(binding, clipIndex);
            MediaEditProject currentProject = StreamingProjectManager.currentProject;
            if (currentProject != null) {
               EditSessionState playbackState = this.getEditModel().playbackState;
               playbackState.mode = TransitionType.Transition;
               // Counts all mediaInfos, placeholders included, and requires more than two.
               boolean multipleClips = currentProject.mediaInfos.size() > 2;
               ClipEffectHelper.setTrackVisible(binding, false, false);
               com.google.common.base.m_2.l0("ve_3_11_transition_tap", EventParamSetter.FIRST_LAUNCH_MAIN);
               androidx.fragment.app.FragmentTransaction transaction = TimelineUtils.beginTransaction(this.activity6, "TransitionBottomDialog");
               TransitionInfo transitionInfo = info.getTransitionInfo();
               int defaultPosition = TransitionBottomDialog.DEFAULT_POSITION;
               // The dialog works on a deep copy, while the controller keeps the original
               // transition info and the project.
               TransitionInfo transitionCopy = transitionInfo != null ? transitionInfo.deepCopy() : null;
               TransitionDialogController dialogController = new TransitionDialogController(info, currentProject, this, transitionInfo);
               DialogFragment dialog = new TransitionBottomDialog(transitionCopy, multipleClips, dialogController, 5000000L);

               try {
                  // Showing a dialog after the activity has saved its state throws
                  // IllegalStateException. That case is logged instead of crashing the editor.
                  dialog.show(transaction, "TransitionBottomDialog");
               } catch (IllegalStateException e) {
                  CommonUtils.logErrorWithThrowable("EditViewControllerManager", DialogShowErrorMessage.INSTANCE, e);
               }
            }
         }
      }
   }

   public final DrawRectHandler2 getShotViewHandler() {
      return (DrawRectHandler2) this.shotViewHandlerLazy.getValue();
   }

   /** A dialog now covers the editor (e.g. the missing files notice): playback pauses under it. */
   public final void onDialogShown() {
      StreamingContextController.pauseTimeline();
   }

   /**
    * Returns the editor to Idle. Coming from any other mode, the shot view handler first finishes
    * a pending edit through onActionUp if it is dirty or awaiting refresh, and playback pauses.
    * Track ranges, the mask and the range sliders are reset even if the mode was already Idle.
    */
   public final void switchToIdleMode(boolean animate) {
      Object mode = this.getEditModel().playState.d();
      EditMode idle = EditMode.Idle;
      if (mode != idle) {
         DrawRectHandler2 shotViewHandler = this.getShotViewHandler();
         if (shotViewHandler.dirty || shotViewHandler.pendingRefresh) {
            shotViewHandler.onActionUp();
         }

         StreamingContextController.pauseTimeline();
      }

      VideoEditBinding binding = this.binding6;
      // The animate flag sits on toolsRow only around the mode change and is cleared right after,
      // so later reads of the tag find null.
      binding.toolsRow.setTag(R.id.tag_anim_menu, Boolean.valueOf(animate));
      this.getEditModel().playState.l(idle);
      binding.toolsRow.setTag(R.id.tag_anim_menu, null);
      binding.timeLineContainer.resetTrackRanges();
      View mask = this.timelineBinding.vMask;
      mask.setVisibility(View.GONE);
      this.trackContainer.syncRangeSliders();
   }

   /**
    * Stops sync, logs the taps and launches material selection with the origin, project type and
    * AI-lab flag as extras. A null view model counts as a new project.
    */
   public final void openMaterialSelect(String from, boolean pendingAiLab) {
      com.google.common.base.m_2.l0("ve_1_4_editpage_menu_tap", EditEventLogger.MediaOption);
      StreamingContextController.stopSync();
      com.google.common.base.m_2.j0("ve_3_video_media_tap");
      EditViewModel viewModel = this.binding6.viewModel;
      String projectType;
      if (viewModel != null && viewModel.hasOldProject) {
         projectType = "old_proj";
      } else {
         projectType = "new_proj";
      }

      ((androidx.activity.result.ActivityResultLauncher) this.materialSelectLauncher.getValue())
              .launch(new Intent(this.activity6, MaterialSelectActivity.class).putExtra("from", from).putExtra("project_type", projectType)
              .putExtra("pending_ai_lab", pendingAiLab));
   }

   /**
    * An index of -1 is ignored. Otherwise the clip is selected on the track, then the mode
    * switches to VideoMode using the same temporary animate tag as switchToIdleMode.
    */
   public final void selectVideoClipAt(int index, boolean animate) {
      if (index != -1) {
         this.trackContainer.selectClip(index, false, true, false, true);
         VideoEditBinding binding = this.binding6;
         binding.toolsRow.setTag(R.id.tag_anim_menu, Boolean.valueOf(animate));
         this.getEditModel().playState.l(EditMode.VideoMode);
         binding.toolsRow.setTag(R.id.tag_anim_menu, null);
      }
   }

   /**
    * Pauses playback and selects the clip at the current position, falling back to index 0.
    */
   public final void openVideoEdit(boolean animate) {
      com.google.common.base.m_2.l0("ve_1_4_editpage_menu_tap", EditEventLogger.EditOption);
      StreamingContextController.pauseTimeline();
      com.google.common.base.m_2.j0("ve_3_video_edit_tap");
      MediaEditProject project = StreamingProjectManager.currentProject;
      int index = 0;
      if (project != null) {
         Integer currentIndex = project.findCurrentClipIndex(this.activity6);
         int clipIndex;
         if (currentIndex != null) {
            clipIndex = currentIndex;
         } else {
            clipIndex = 0;
         }

         // If the current clip is a placeholder, the one before it is used. For example, a
         // placeholder at 3 gives 2, and a placeholder at 0 gives -1, which is then replaced by 0.
         // An index past the list end gets null and is kept as is.
         MediaInfo clip = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(project.mediaInfos, clipIndex);
         if (clip != null && clip.getPlaceholder()) {
            clipIndex--;
         }

         if (clipIndex >= 0) {
            index = clipIndex;
         }
      }

      this.selectVideoClipAt(index, animate);
   }

   /**
    * Passes value to addAudio on the first AudioEditController in handlers. If there is none,
    * nothing happens.
    */
   public final void applyFxToPanel(String value) {
      for (BaseCaptionController controller : this.handlers) {
         if (controller instanceof AudioEditController) {
            ((AudioEditController) controller).addAudio(value, null);
            break;
         }
      }
   }

   /**
    * Maps the current mode through the switch map, with null giving -1, then selects the matching
    * object in the shot view handler. 4 selects the current caption, 5 the selected pip clip and 6
    * the current video clip. Other values select nothing.
    */
   public final void refreshPanelForMode() {
      EditMode mode = (EditMode) this.getEditModel().playState.d();
      int mapped;
      if (mode == null) {
         mapped = -1;
      } else {
         mapped = EditModeSwitchMap.$SwitchMap$editmode$EditMode[mode.ordinal()];
      }

      TimelineTracksBinding tracks = this.timelineBinding;
      if (mapped != 4) {
         if (mapped != 5) {
            if (mapped == 6) {
               MediaFrame frame = this.trackContainer.getCurVideoClipInfo();
               if (frame != null) {
                  MediaInfo mediaInfo = frame.mediaInfo;
                  if (mediaInfo != null) {
                     VideoClipFrame videoClip = this.getShotViewHandler().videoClip;
                     // The video clip frame is updated only if the handler has one, but
                     // selectObject is called with it regardless.
                     if (videoClip != null) {
                        videoClip.setMedia(mediaInfo);
                     }

                     this.getShotViewHandler().selectObject(this.getShotViewHandler().videoClip);
                  }
               }
            }
         } else {
            VideoClipFrame pipClip = this.getShotViewHandler().pipClip;
            if (pipClip != null) {
               pipClip.setMedia(tracks.pipTrackContainer.getSelectedPipClipInfo());
               this.getShotViewHandler().selectObject(pipClip);
            }
         }
      } else {
         NvsFx caption = tracks.captionTrackContainer.getCurNvsCaption();
         if (caption != null) {
            this.getShotViewHandler().selectObject(caption);
         }
      }

      // Always records the overlay's current height as a tag, even when nothing was selected.
      View overlay = this.binding6.overlayLayout;
      overlay.setTag(R.id.tag_pv_video_refresh_height, Integer.valueOf(overlay.getHeight()));
   }

   @Override
   @SuppressLint("ShowToast")
   public void onClick(View view) {
      // A null view is ignored.
      if (view != null) {
         switch (view.getId()) {
            case R.id.down: {
               Object mode = this.getEditModel().playState.d();
               EditMode idle = EditMode.Idle;
               // In any mode other than Idle, "down" returns to Idle and ends handling. In Idle it
               // falls through to the sub-controllers.
               if (mode != idle) {
                  this.getEditModel().playState.l(idle);
                  coil.fetch.d_2.B(true, this.getEditModel());
                  return;
               }
               break;
            }
            case R.id.flEmptyVideoClip:
            case R.id.ivAddMedia:
               // Both add-media views open material selection from the video track without the
               // AI-lab flag.
               this.openMaterialSelect("video_track", false);
               return;
            case R.id.pvVideo:
            case R.id.trackContainer:
            case R.id.vAddMask:
            case R.id.vMask:
               // Tapping the preview, the track area or either mask leaves the current mode with
               // animation.
               this.switchToIdleMode(true);
               return;
            default:
               break;
         }

         // Each remaining click is offered to the sub-controllers in list order, and the first one
         // that returns true stops the loop.
         for (BaseCaptionController controller : this.handlers) {
            if (controller.handleViewClick(view)) {
               break;
            }
         }
      }
   }
}
