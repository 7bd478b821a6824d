/*
 * Static helpers for the editor: copying an asset tree into the file system, making temp and
 * timestamped output files, point-in-quad tests, color comparisons, purchase-event logging, and
 * stopping or clearing work on a media clip. Asset copying runs from copyAssets through
 * copyAssetsRecursively for each top-level entry down to copyAssetFile for each leaf, and can then
 * write a marker file. The methods read shared global state (the current project, the matting
 * helper singleton, app globals and the MMKV lazies) instead of keeping their own. applyMediaInfo
 * calls runIfMediaChanged before clearMediaFilter.
 */
package app.util2;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;

import functions.Block0;
import app.editor.persist.ClipStore;
import core.UnitValue;
import app.storage.AppGlobals;
import app.storage.CompressUiState;
import text.StringFormatter;
import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.SimpleColor;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.edit.ai.VideoMattingHelper;
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel;
import com.synerix.android.mvmaker.mveditor.iap.ui.IapDiscountActivity;
import com.synerix.android.purchase.data.PurchaseEvent;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsColor;
import com.tencent.mmkv.MMKV;

import app.databinding.VideoEditBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;


public class AppHelper {

  /**
   * Both constructors do nothing; the int argument is ignored.
   */
  public AppHelper(int dummy) {
  }

  public AppHelper() {}

  /**
   * Nothing in this class assigns INSTANCE, so it stays null until other code sets it.
   */
  public static AppHelper INSTANCE;

  /**
   * Mirrors the asset tree under targetDir/assetName. An entry that lists no children is treated
   * as a file, so an empty asset directory reaches copyAssetFile, and the failed open there is
   * swallowed. IOExceptions are only printed; a failed read or write deletes the partial file.
   */
  public static void copyAssetsRecursively(AssetManager assetManager, String assetPath, String assetName, String targetDir) {
    try {
      String[] list = assetManager.list(assetPath + File.separator + assetName);
      if (list == null || list.length == 0) {
        copyAssetFile(assetManager, assetPath, assetName, targetDir);
        return;
      }

      // Each child recurses with the current entry added to both the asset path and the target
      // directory: for assetPath "fonts", assetName "a" and child "b.ttf", the file ends up at
      // targetDir/a/b.ttf.
      Iterator iterator = ArrayIteratorKt.iterator(list);
      while (iterator.hasNext()) {
        copyAssetsRecursively(assetManager, assetPath + File.separator + assetName, (String) iterator.next(),
          targetDir + File.separator + assetName);
      }

    } catch (IOException e) {
      e.printStackTrace();
    }

  }

  /**
   * Returns false only for an empty input path, and true in every other case, including a failed
   * listing. An IOException while creating the marker is rethrown unchecked through sneakyThrow.
   */
  public static boolean copyAssets(Context context, String inputPath, String outPath, boolean isNeedCopySuccessFile) {
    try {
      if (TextUtils.isEmpty(inputPath)) {
        return false;
      } else {
        String separator = File.separator;
        // Only one trailing separator is removed, so "data/" becomes "data" but "data//" becomes
        // "data/".
        if (kotlin.text.StringsKt.endsWith(inputPath, separator, false)) {
          inputPath = inputPath.substring(0, inputPath.length() - 1);
        }

        AssetManager assetManager = context.getApplicationContext().getAssets();

        String[] content;
        try {
          content = assetManager.list(inputPath);
        } catch (IOException e) {
          // A failed listing still counts as success and writes no marker file.
          return true;
        }

        if (content != null && content.length != 0) {
          Iterator iterator = ArrayIteratorKt.iterator(content);

          while (iterator.hasNext()) {
            // Top-level entries go straight into outPath, so inputPath's own name is not repeated:
            // asset "data/x" is copied to outPath/x.
            copyAssetsRecursively(assetManager, inputPath, (String) iterator.next(), outPath);
          }

          // The marker is created once every copy has returned. Copy errors are caught inside the
          // helpers, so the marker does not show that each file was written.
          if (isNeedCopySuccessFile) {
            (new File(outPath, "copySuccessFile_falfjaee")).createNewFile();
          }

          return true;
        } else {
          // With no entries, no copy has created outPath, so the marker's parent directory is made
          // here first.
          if (isNeedCopySuccessFile) {
            File successFile = new File(outPath, "copySuccessFile_falfjaee");
            successFile.getParentFile().mkdirs();
            successFile.createNewFile();
          }

          return true;
        }
      }
    } catch (IOException e) {
      throw AppHelper.<RuntimeException>sneakyThrow(e);
    }
  }

  public static void copyAssetFile(AssetManager assetManager, String assetPath, String assetName, String targetDir) {
    FileOutputStream fos = null;
    InputStream is = null;
    File targetFile = new File(targetDir, assetName);

    try {
      if (!targetFile.getParentFile().exists()) {
        targetFile.getParentFile().mkdirs();
      }

      is = assetManager.open(assetPath + File.separator + assetName);
      // An existing target is kept when its length equals the stream's available() count. For
      // example, a 5000-byte file with available() at 5000 skips the copy, and the finally block
      // still closes the stream.
      if (targetFile.exists() && (long) is.available() == targetFile.length()) {
        return;
      }

      fos = new FileOutputStream(targetFile);
      // Only the count returned by each read is written, so the last partial 4096-byte chunk is
      // not padded.
      byte[] buffer = new byte[4096];

      for (int read = is.read(buffer); read != -1; read = is.read(buffer)) {
        fos.write(buffer, 0, read);
      }

    } catch (IOException e) {
      // A failed read or write deletes the partial file, so no truncated asset is left behind.
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException ignored) {
        }
        // The delete happens only when the output stream was opened, so a failure to open the
        // asset leaves any existing target untouched.
        targetFile.delete();
      }
      return;
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
        }
      }

      if (fos != null) {
        try {
          fos.flush();
          fos.close();
        } catch (IOException e) {
        }
      }

    }

  }

  public static File createTempFile() {
    // Flags 3 set both bits, so the prefix becomes "" and the suffix becomes "".
    return createTempFile(null, 3);
  }

  public static File createTempFile(String prefix) {
    // Flag 2 keeps the given prefix and makes the suffix "".
    return createTempFile(prefix, 2);
  }

  public static File createTempFile(String prefix, int i) {
    Application APP = AppGlobals.application;
    // Bit 1 of i replaces the prefix with "", and bit 2 makes the suffix "" instead of null. For
    // example, i = 2 with "img" gives prefix "img" and suffix "". The final call always passes
    // null and 4.
    String prefix2 = (i & 1) != 0 ? "" : prefix;
    String suffix;
    if ((i & 2) != 0) {
      suffix = "";
    } else {
      suffix = null;
    }

    return CompressUiState.createTempFile((CompressUiState) AppGlobals.compressUiState.getValue(), prefix2, suffix, null, 4);
  }

  public static void logRenderDebug(String msg) {
    // Logs only when level 3 is enabled, and mirrors to LogHelper only when debugEnabled is also
    // set.
    if (CommonUtils.isLevelEnabled(3)) {
      Log.d("BaseRender", msg);
      if (CommonUtils.debugEnabled) {
        LogHelper.debug("BaseRender", msg);
      }
    }
  }

  public static float crossProduct(PointF v1, PointF v2, PointF v3) {
    // Z component of (v2 − v1) × (v3 − v1). Its sign tells which side of the line v1→v2 the point
    // v3 lies on. For v1 (0,0), v2 (1,0), v3 (0,1) it is 1·1 − 0·0 = 1.
    return (v2.x - v1.x) * (v3.y - v1.y) - (v2.y - v1.y) * (v3.x - v1.x);
  }

  public static File createVideoFile(File outputDir) {
    if (!outputDir.exists()) {
      outputDir.mkdirs();
    }

    // Only a File object is built and nothing is created on disk. Two calls within the same second
    // give the same "vidma_" + yyyyMMdd_HHmmss + ".mp4" name.
    String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())).format(Calendar.getInstance(Locale.getDefault()).getTime());
    File file = new File(outputDir, StringFormatter.concat("vidma_", timeStamp, ".mp4"));
    return file;
  }

  public static boolean hasNanComponent(SimpleColor color) {
    Float nanValue = Float.NaN;
    // Boxed Float.equals treats NaN as equal to NaN, which float == does not. A null color returns
    // false.
    if (color != null && Float.valueOf(color.getRed()).equals(nanValue)) {
      return true;
    } else if (color != null && Float.valueOf(color.getGreen()).equals(nanValue)) {
      return true;
    } else if (color != null && Float.valueOf(color.getBlue()).equals(nanValue)) {
      return true;
    } else {
      return color != null && Float.valueOf(color.getAlpha()).equals(nanValue);
    }
  }

  public static boolean isPromotionCountdownActive() {
    // With the default 0 the elapsed time is huge, so the result is false. A stored time in the
    // future makes elapsed negative, also false. A timestamp stored 30000 ms ago gives true, since
    // the limit is 120000 ms inclusive.
    long startTimestamp = AppPrefs.getLong("promotion_countdown_timestamp", 0L);
    int i = IapDiscountActivity.DEFAULT_FLAG;
    long currentTime = System.currentTimeMillis();
    long validDuration = 120000 /* 2分钟 */;
    long elapsed = currentTime - startTimestamp;

    return elapsed >= 0 && elapsed <= validDuration;
  }

  public static final boolean isPointInQuad(PointF vertex1, PointF vertex2, PointF vertex3, PointF vertex4, PointF point) {
    float crossProd1 = crossProduct(vertex1, vertex2, point);
    float crossProd2 = crossProduct(vertex2, vertex3, point);
    float crossProd3 = crossProduct(vertex3, vertex4, point);
    float crossProd4 = crossProduct(vertex4, vertex1, point);
    // A point passes when each pair of opposite edges gives cross products without opposite signs;
    // a zero on an edge line counts as a pass. Unit square (0,0),(1,0),(1,1),(0,1) with point
    // (0.5,0.5): all four products are 0.5, so it passes.
    return crossProd1 * crossProd3 >= 0.0F && crossProd2 * crossProd4 >= 0.0F;
  }

  public static boolean colorEquals(SimpleColor color, NvsColor other) {
    // A null color or a null other returns false, because a Float never equals null. Boxed equals
    // also makes NaN channels match and treats 0.0 and −0.0 as different.
    if (color != null && Float.valueOf(color.getRed()).equals(other != null ? other.r : null) && Float.valueOf(color.getGreen()).equals(other != null ? other.g : null) && Float.valueOf(color.getBlue()).equals(other != null ? other.b : null) && Float.valueOf(color.getAlpha()).equals(other != null ? other.a : null)) {
      return true;
    } else {
      return false;
    }
  }

  public static void clearMediaFilter(MediaInfo curMediaInfo) {
    MediaEditProject currentProject = StreamingProjectManager.currentProject;
    if (currentProject != null) {
      // Does nothing when there is no current project or no filter is set. Otherwise it clears the
      // filter, reapplies effects and records the clip through recordClipsReorder.
      if (curMediaInfo.getFilterData().getFilter() == null)
        return;
      curMediaInfo.getFilterData().setFilter(null);

      currentProject.applyEffectAndRefresh(curMediaInfo, null);
      ClipStore.recordClipsReorder(CollectionsKt.listOf(curMediaInfo));
    }
  }

  public static void updateMattingItems(VideoEditBinding binding, boolean selected) {
    BottomMenuAdapter menuAdapter = null;
    androidx.recyclerview.widget.RecyclerView.Adapter adapter = binding.trackList.getAdapter();
    if (adapter instanceof BottomMenuAdapter) {
      menuAdapter = (BottomMenuAdapter) adapter;
    }

    if (menuAdapter != null) {
      int index = 0;

      for (Object item : menuAdapter.items) {
        EditBottomBtnBean bottomBtnBean = (EditBottomBtnBean) item;
        // Only Matting items whose state differs are changed, each rebound with the
        // UnitValue.INSTANCE payload. index counts every item, so it follows the position in
        // items.
        if (bottomBtnBean.btnAction == EditMenuItem.Matting && bottomBtnBean.isSelected != selected) {
          bottomBtnBean.isSelected = selected;
          menuAdapter.notifyItemChanged(index, UnitValue.INSTANCE);
        }
        ++index;
      }
    }
  }

  public static void applyMediaInfo(MediaInfo curMediaInfo, Block0 doneFunc) {
    // The stop flag and doneFunc run before the filter is cleared.
    runIfMediaChanged(curMediaInfo, doneFunc);
    clearMediaFilter(curMediaInfo);
  }

  /**
   * doneFunc runs only when matting is in progress and Intrinsics.areEqual holds for this media and the one
   * being processed. Otherwise nothing happens and doneFunc is not called.
   */
  public static void runIfMediaChanged(MediaInfo curMediaInfo, Block0 doneFunc) {
    VideoMattingHelper instance = VideoMattingHelper.INSTANCE;
    if (instance.isProcessing()) {
      MediaInfo processingData = instance.getMediaInfo();
      if (processingData != null) {
        if (Intrinsics.areEqual(curMediaInfo, processingData)) {
          ((AtomicBoolean) VideoMattingHelper.stopFlag.getValue()).set(true);
          if (doneFunc != null) {
            doneFunc.invoke();
          }

        }
      }
    }
  }

  public static void logPurchaseEvent(PurchaseEvent event) {
    // Each listed event passes its own fixed string to j0. Any other event logs nothing, and a
    // null event throws NullPointerException from the switch.
    switch (event) {
      case QueryProductStart:
        com.google.common.base.m_2.j0("ve_vip_query_start");
        break;
      case QueryProductSucc:
        com.google.common.base.m_2.j0("ve_vip_query_succ");
        break;
      case QueryProductFail:
        com.google.common.base.m_2.j0("ve_vip_query_fail");
        break;
      case RestorePurchaseStart:
        com.google.common.base.m_2.j0("ve_vip_restore_start");
        break;
      case RestorePurchaseSucc:
        com.google.common.base.m_2.j0("ve_vip_restore_succ");
        break;
      case RestorePurchaseFail:
        com.google.common.base.m_2.j0("ve_vip_restore_fail");
        break;
      case RestoreViaInAppMsg:
        com.google.common.base.m_2.j0("ve_vip_restore_via_in_app_msg");
        break;
      default:
        break;
    }
  }

  public static final  MMKV getPrimaryMmkv() {
    ArrayList list = HomeViewModel.cachedItems;
    // The value comes from a Kotlin Lazy, so it is created on first access and every caller gets
    // that same MMKV instance.
    return (MMKV) HomeViewModel.primaryMmkvLazy.getValue();
  }

  public static final  MMKV getSecondaryMmkv() {
    ArrayList list = HomeViewModel.cachedItems;
    // Same as the primary store, but read from secondaryMmkvLazy.
    return (MMKV) HomeViewModel.secondaryMmkvLazy.getValue();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original exception leaves unchanged. No
    // RuntimeException is ever returned; the return type only lets callers write "throw
    // sneakyThrow(e)".
    throw (T) thrown;
  }

  /** Whether point lies inside the quad corner0..corner3 (app.audio.CropRectView.isPointInQuad). */
  public static boolean isPointInRect(android.graphics.PointF corner0, android.graphics.PointF corner1, android.graphics.PointF corner2, android.graphics.PointF corner3, android.graphics.PointF point) {
    return app.audio.CropRectView.isPointInQuad(corner0, corner1, corner2, corner3, point);
  }
}
