package app.util2;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.widget.NestedScrollView;
import androidx.datastore.core.CorruptionException;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.anim.AnimFrame;
import app.cache.CacheProvider;
import app.callbacks.BitmapPoolCallback;
import app.decoder.InputBuffer;
import app.descriptorutil.DescriptorHelper;
import app.diskcache.CacheWriter;
import app.diskcache.FileCache;
import app.exolog.PlayerLog;
import app.extractor.InputSource;
import app.extractor.SeekIndex;
import app.extractor.UnseekableIndex;
import functions.Block0;
import app.history.MediaChangeNotifier;
import app.keys.CacheKey;
import app.media.FormatContainer;
import app.migration.StatementConsumer;
import app.pathio.ByteSeq;
import app.pathio.FsPath;
import app.recording.ScrollCallbackPlaceholder;
import core.UnitValue;
import app.seekbar.SeekBarListener;
import app.seeking.StreamSeeker;
import app.source.AiFragment;
import app.source.TrackGroupData;
import app.sqlite.OpenHelper;
import app.sqlite.OpenHelperConfig;
import app.sqlite.OpenHelperFactory;
import app.storage.AppGlobals;
import app.storage.CompressUiState;
import app.text.Strings;
import app.trackselect.AdaptiveSelection;
import app.trackselect.BaseSelection;
import app.trackselect.FixedSelection;
import app.trackselect.Selection;
import app.trackselect.SelectionDefinition;
import app.trackselect.SelectionFactory;
import app.util.CommonUtils;
import app.widget.NestedScrollHandler;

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
import com.google.common.collect.f0_2;
import com.google.common.collect.h2_2;
import com.meicam.sdk.NvsColor;
import com.tencent.mmkv.MMKV;
import com.vidma.editor.R;

import app.databinding.VideoEditBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.impl.descriptors.h1_2;
import kotlin.reflect.jvm.internal.impl.types.a2_2;
import kotlin.reflect.jvm.internal.impl.types.d0_2;
import kotlin.reflect.jvm.internal.impl.types.j0_2;
import kotlin.reflect.jvm.internal.impl.types.k1_2;
import kotlin.reflect.jvm.internal.impl.types.m1_2;
import kotlin.reflect.jvm.internal.impl.types.n1_2;
import kotlin.reflect.jvm.internal.impl.types.x1_2;

import okhttp3.c0_2;

public class AppHelper  implements ScrollCallbackPlaceholder, SeekBarListener, app.asset.Callback, StatementConsumer, OpenHelperFactory, BitmapPoolCallback,
    NestedScrollHandler, AiFragment, CacheProvider, FileCache, SelectionFactory, StreamSeeker, androidx.datastore.core.a_2 {

  public AppHelper(int dummy) {
  }

  public AppHelper() {}

  public static AppHelper INSTANCE;

  /**
   * Attributes of other types skip the flexibility handling and get the erased bound as an out
   * projection. A flexibility value not handled below throws.
   */
  public static m1_2 eraseTypeParameter(h1_2 td, kotlin.reflect.jvm.internal.impl.types.c_2 t, k1_2 typeParameterUpperBoundEraser, d0_2 erasedUpperBound) {
    if (!(t instanceof kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2)) {
      return new n1_2(erasedUpperBound, a2_2.OUT_VARIANCE);
    }
    kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2 attr = (kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2)t;
    j0_2 invoke;
    kotlin.reflect.jvm.internal.impl.load.java.lazy.types.b_2 javaTypeFlexibility = kotlin.reflect.jvm.internal.impl.load.java.lazy.types.b_2.INFLEXIBLE;
    if (!attr.c) {
      attr = attr.g(javaTypeFlexibility);
    }
    switch (attr.b) {
      case INFLEXIBLE:
      case FLEXIBLE_UPPER_BOUND:
        if (!listeners.A().getAllowsOutPosition()) {
          invoke = DescriptorHelper.getBuiltIns(td).n();
          return new n1_2(invoke, a2_2.INVARIANT);
        }
        if (!erasedUpperBound.I0().a().isEmpty()) {
          a2_2 EMPTY = a2_2.OUT_VARIANCE;
          return new n1_2(erasedUpperBound, EMPTY);
        }
        return x1_2.l(td, attr);
      case FLEXIBLE_LOWER_BOUND:
        a2_2 EMPTY = a2_2.INVARIANT;
        return new n1_2(erasedUpperBound, EMPTY);


      default:
        break;
    }
    throw new NoWhenBranchMatchedException();
  }

  /**
   * Mirrors the asset tree under targetDir/assetName. An entry that lists no children is treated
   * as a file, so an empty asset directory reaches copyAssetFile, and the failed open there is
   * swallowed. IOExceptions are only printed.
   */
  public static void copyAssetsRecursively(AssetManager assetManager, String assetPath, String assetName, String targetDir) {
    try {
      String[] list = assetManager.list(assetPath + File.separator + assetName);
      if (list == null || list.length == 0) {
        copyAssetFile(assetManager, assetPath, assetName, targetDir);
        return;
      }

      androidx.core.view.h1_2 iterator = f0_2.K(list);
      while (iterator.hasNext()) {
        copyAssetsRecursively(assetManager, assetPath + File.separator + assetName, (String) iterator.next(),
          targetDir + File.separator + assetName);
      }

    } catch (IOException e) {
      e.printStackTrace();
    }

  }

  /**
   * Returns false only for an empty input path. A listing IOException also counts as success and
   * returns true without copying. The marker file is created only after every entry has been
   * copied, so its presence means the loop finished. An IOException while creating it is rethrown
   * unchecked.
   */
  public static boolean copyAssets(Context context, String inputPath, String outPath, boolean isNeedCopySuccessFile) {
    try {
      if (TextUtils.isEmpty(inputPath)) {
        return false;
      } else {
        String separator = File.separator;
        // Drops exactly one trailing character when it matches the separator, so "dir/" lists as
        // "dir".
        if (kotlin.text.p_2.x1(inputPath, separator, false)) {
          inputPath = inputPath.substring(0, inputPath.length() - 1);
        }

        AssetManager assetManager = context.getApplicationContext().getAssets();

        String[] content;
        try {
          content = assetManager.list(inputPath);
        } catch (IOException e) {
          return true;
        }

        if (content != null && content.length != 0) {
          androidx.core.view.h1_2 iterator = f0_2.K(content);

          while (iterator.hasNext()) {
            copyAssetsRecursively(assetManager, inputPath, (String) iterator.next(), outPath);
          }

          if (isNeedCopySuccessFile) {
            (new File(outPath, "copySuccessFile_falfjaee")).createNewFile();
          }

          return true;
        } else {
          // An empty or missing asset directory still gets a marker. Its parent directories are
          // created here because nothing was copied to create them.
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
      // The skip test compares sizes only. A target with the same length but different bytes is
      // left as it is.
      if (targetFile.exists() && (long) is.available() == targetFile.length()) {
        return;
      }

      fos = new FileOutputStream(targetFile);
      byte[] buffer = new byte[4096];

      for (int read = is.read(buffer); read != -1; read = is.read(buffer)) {
        fos.write(buffer, 0, read);
      }

    } catch (IOException e) {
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

  /**
   * Bit 1 of i replaces the prefix with "". Bit 2 makes the suffix "" instead of null. Example:
   * i=3 gives prefix "" and suffix "".
   */
  public static File createTempFile(String prefix, int i) {
    Application APP = AppGlobals.application;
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
    // 3 equals Log.DEBUG. LogHelper is used in addition, only when debugEnabled is also set.
    if (CommonUtils.isLevelEnabled(3)) {
      Log.d("BaseRender", msg);
      if (CommonUtils.debugEnabled) {
        LogHelper.debug("BaseRender", msg);
      }
    }
  }

  /**
   * A name already of the form lib*.so is returned unchanged. Any other name is mapped by the
   * platform, so "foo" becomes "libfoo.so" on Android, but "libfoo" becomes "liblibfoo.so".
   */
  public static String toLibraryFileName(String nameWithoutExt) {
    if (nameWithoutExt.startsWith("lib") && nameWithoutExt.endsWith(".so")) {
      return nameWithoutExt;
    }

    return System.mapLibraryName(nameWithoutExt);
  }

  /**
   * Z component of (v2-v1) x (v3-v1). Its sign tells which side of the line v1->v2 the point v3
   * lies on, and 0 means collinear. Example: v1=(0,0), v2=(1,0), v3=(0,1) gives 1*1 - 0*0 = 1.
   */
  public static float crossProduct(PointF v1, PointF v2, PointF v3) {
    return (v2.x - v1.x) * (v3.y - v1.y) - (v2.y - v1.y) * (v3.x - v1.x);
  }

  public static File createVideoFile(File outputDir) {
    if (!outputDir.exists()) {
      outputDir.mkdirs();
    }

    // Resolution is one second, so two calls within the same second return the same path. The file
    // itself is not created.
    String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())).format(Calendar.getInstance(Locale.getDefault()).getTime());
    File file = new File(outputDir, Strings.concat("vidma_", timeStamp, ".mp4"));
    return file;
  }

  /**
   * Example: tableName "Foo" and type "INSERT" give `room_table_modification_trigger_Foo_INSERT`,
   * backticks included.
   */
  public static String getTriggerName(String tableName, String type) {
    return "`room_table_modification_trigger_" + tableName + '_' + type + '`';
  }

  /**
   * Boxed Float.equals is used because it treats NaN as equal to NaN, while == never does. A null
   * color returns false.
   */
  public static boolean hasNanComponent(SimpleColor color) {
    Float nanValue = Float.NaN;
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

  /**
   * Active only within 0..120000 ms inclusive after the stored timestamp. A missing key reads as
   * 0, which puts the window far in the past. A timestamp later than now gives a negative elapsed
   * time and also returns false.
   */
  public static boolean isPromotionCountdownActive() {
    long startTimestamp = AppPrefs.getLong("promotion_countdown_timestamp", 0L);
    int i = IapDiscountActivity.DEFAULT_FLAG;
    long currentTime = System.currentTimeMillis();
    long validDuration = 120000 /* 2分钟 */;
    long elapsed = currentTime - startTimestamp;

    return elapsed >= 0 && elapsed <= validDuration;
  }


  /**
   * Tests opposite edges in pairs: the point passes when edges 1 and 3 give cross products of the
   * same sign, and so do edges 2 and 4. Because only products are compared, either vertex winding
   * works. A point on an edge gives 0 and counts as inside. Example: square
   * (0,0),(1,0),(1,1),(0,1) with point (0.5,0.5) gives 0.5*0.5 and 0.5*0.5, both >= 0.
   */
  public static final boolean isPointInQuad(PointF vertex1, PointF vertex2, PointF vertex3, PointF vertex4, PointF point) {
    float crossProd1 = crossProduct(vertex1, vertex2, point);
    float crossProd2 = crossProduct(vertex2, vertex3, point);
    float crossProd3 = crossProduct(vertex3, vertex4, point);
    float crossProd4 = crossProduct(vertex4, vertex1, point);
    return crossProd1 * crossProd3 >= 0.0F && crossProd2 * crossProd4 >= 0.0F;
  }

  /**
   * Float.equals makes NaN match NaN but treats 0.0 and -0.0 as different. A null on either side
   * returns false.
   */
  public static boolean colorEquals(SimpleColor color, NvsColor other) {
    if (color != null && Float.valueOf(color.getRed()).equals(other != null ? other.r : null) && Float.valueOf(color.getGreen()).equals(other != null ? other.g : null) && Float.valueOf(color.getBlue()).equals(other != null ? other.b : null) && Float.valueOf(color.getAlpha()).equals(other != null ? other.a : null)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Does nothing without a current project or when no filter is set. The filter is cleared before
   * the refresh so the refresh no longer applies it. curMediaInfo must be non-null whenever a
   * project exists.
   */
  public static void clearMediaFilter(MediaInfo curMediaInfo) {
    MediaEditProject currentProject = StreamingProjectManager.currentProject;
    if (currentProject != null) {
      if (curMediaInfo.getFilterData().getFilter() == null)
        return;
      curMediaInfo.getFilterData().setFilter(null);

      currentProject.applyEffectAndRefresh(curMediaInfo, null);
      MediaChangeNotifier.notifyChanged(f0_2.M(curMediaInfo));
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

      // index follows adapter positions, so items must be in display order. Only items whose state
      // actually changes are re-bound, using the payload for a partial update.
      for (Object item : menuAdapter.items) {
        EditBottomBtnBean bottomBtnBean = (EditBottomBtnBean) item;
        if (bottomBtnBean.btnAction == EditMenuItem.Matting && bottomBtnBean.selected != selected) {
          bottomBtnBean.selected = selected;
          menuAdapter.notifyItemChanged(index, UnitValue.INSTANCE);
        }
        ++index;
      }
    }
  }

  /**
   * Matting is stopped for this media before its filter is cleared.
   */
  public static void applyMediaInfo(MediaInfo curMediaInfo, Block0 doneFunc) {
    runIfMediaChanged(curMediaInfo, doneFunc);
    clearMediaFilter(curMediaInfo);
  }

  /**
   * doneFunc runs only when matting is in progress and f0_2.f holds for this media and the one
   * being processed. Otherwise nothing happens and doneFunc is not called.
   */
  public static void runIfMediaChanged(MediaInfo curMediaInfo, Block0 doneFunc) {
    VideoMattingHelper instance = VideoMattingHelper.instance;
    if (VideoMattingHelper.getProcessing().get()) {
      MediaInfo processingData = VideoMattingHelper.mediaInfo;
      if (processingData != null) {
        if (f0_2.f(curMediaInfo, processingData)) {
          ((AtomicBoolean) VideoMattingHelper.stopFlag.getValue()).set(true);
          if (doneFunc != null) {
            doneFunc.invoke();
          }

        }
      }
    }
  }

  /**
   * Events not listed here are not logged.
   */
  public static void logPurchaseEvent(PurchaseEvent event) {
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
    return (MMKV) HomeViewModel.primaryMmkvLazy.getValue();
  }

  public static final  MMKV getSecondaryMmkv() {
    ArrayList list = HomeViewModel.cachedItems;
    return (MMKV) HomeViewModel.secondaryMmkvLazy.getValue();
  }

  public static Field viewFlagsField;
  public static boolean viewFlagsFieldFetched;

  // Looks only at the last path segment, so directories named "*.class" also match.
  public static final boolean isNotClassFile(FsPath zipPath) {
    FsPath root = okio.internal.g_2.e;
    ByteSeq separator = okio.internal.c_2.a;
    ByteSeq bytes = zipPath.bytes;
    int index = ByteSeq.lastIndexOf(bytes, separator);
    if (index == -1) {
      index = ByteSeq.lastIndexOf(bytes, okio.internal.c_2.b);
    }
    if (index != -1) {
      bytes = ByteSeq.substringDefault(bytes, index + 1, 0, 2);
    } else if (zipPath.getVolumeLetter() != null && bytes.size() == 2) {
      bytes = ByteSeq.EMPTY;
    }
    return !kotlin.text.p_2.x1(bytes.utf8(), ".class", true);
  }

  public List getCallAdapterFactories(Executor executor) {
    return Collections.singletonList(new retrofit2.s_2(executor));
  }

  public List getConverterFactories() {
    return Collections.emptyList();
  }
  
  public Selection[] createTrackSelections(SelectionDefinition[] definitions) {
    h2_2 adaptiveCheckpoints = AdaptiveSelection.getAdaptiveCheckpoints(definitions);
    Selection[] selections = new Selection[definitions.length];

    int i = 0;

    for(int count = definitions.length; i < count; ++i) {
      SelectionDefinition definition = definitions[i];
      // A null or empty definition leaves a null slot at its index. A single track gets a fixed
      // selection.
      if (definition != null && definition.tracks.length != 0) {
        TrackGroupData group = definition.group;
        BaseSelection selection;
        if (definition.tracks.length == 1) {
          selection = new FixedSelection(definition.tracks[0], definition.type, group);
        } else {
          com.google.common.collect.v0_2 checkpoints = (com.google.common.collect.v0_2) adaptiveCheckpoints.get(i);
          selection = new AdaptiveSelection(group, definition.tracks);
          if ((long) 25000 < 10000) {
            PlayerLog.warn("AdaptiveTrackSelection",
                "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs");
          }
          com.google.common.collect.v0_2.o(checkpoints);
        }
        selections[i] = selection;
      }
    }

    return selections;
  }

  public InputFilter[] applyInputFilters(InputFilter[] inputFilters) {
    return inputFilters;
  }

  public KeyListener applyKeyListener(KeyListener keyListener) {
    return keyListener;
  }
  public void reset() {
  }

  public boolean isCancelled() {
    return false;
  }

  /**
   * Returns false for the eight listed hop-by-hop names, matched through p_2.z1 with its flag set,
   * and true for every other name.
   */
  public boolean isEndToEndHeader(String name) {
    return (!kotlin.text.p_2.z1("Connection", name, true) && !kotlin.text.p_2.z1("Keep-Alive", name, true) && !kotlin.text.p_2.z1("Proxy-Authenticate", name, true) && !kotlin.text.p_2.z1("Proxy-Authorization", name, true) && !kotlin.text.p_2.z1("TE", name, true) && !kotlin.text.p_2.z1("Trailers", name, true) && !kotlin.text.p_2.z1("Transfer-Encoding", name, true) && !kotlin.text.p_2.z1("Upgrade", name, true));
  }
  public InputConnection onCreateInputConnection(InputConnection connection, EditorInfo editorInfo) {
    return connection;
  }

  @Override
  public void onStatus(int status) {
  }
 
  public void onFocusChanged(boolean focused) {
  }

  @Override
  public boolean canSeekTo(float time) {
    throw new IllegalStateException("not implemented");
  }

  public void setFlag(boolean b) {

  }

  @Override
  public void recycleBitmap(Bitmap bitmap) {
    bitmap.recycle();
  }

  /**
   * The reflective lookup runs at most once. The fetched flag is set even when the field is
   * missing, and after that every call does nothing.
   */
  public void setViewFlags(int flag, View view) {
    if (!viewFlagsFieldFetched) {
      try {
        viewFlagsField = View.class.getDeclaredField("mViewFlags");
        viewFlagsField.setAccessible(true);
      } catch (NoSuchFieldException e) {
        Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
      }

      viewFlagsFieldFetched = true;
    }

    Field field = viewFlagsField;
    if (field != null) {
      try {
        int old = field.getInt(view);
        // 0xc covers the visibility bits of mViewFlags.
        viewFlagsField.setInt(view, flag | old & ~0xc);
      } catch (IllegalAccessException e) {
      }
    }

  }

  @Override
  public SeekIndex createSeekMap() {
    return new UnseekableIndex(-9223372036854775807L);
  }

  @Override
  public AnimFrame getCurrentFrame() {
    throw new IllegalStateException("not implemented");
  }

  public void onDetach() {}

  @Override
  public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public Bitmap obtainDirtyBitmap(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  public TransformationMethod applyTransformationMethod(TransformationMethod method) {
    return method;
  }

  @Override
  public void onCompressedFile() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
  }

  @Override
  public CharSequence getSummary(Preference preference) {
    ListPreference listPreference = (ListPreference)preference;
    return TextUtils.isEmpty(listPreference.j()) ? listPreference.b.getString(R.string.not_set) : listPreference.j();
  }

  @Override
  public void onResult(int resultCode, Object extraInfo) {
    String resultString = "";
    switch (resultCode) {
      case 1:
        resultString = "RESULT_INSTALL_SUCCESS";
        break;
      case 2:
        resultString = "RESULT_ALREADY_INSTALLED";
        break;
      case 3:
        resultString = "RESULT_UNSUPPORTED_ART_VERSION";
        break;
      case 4:
        resultString = "RESULT_NOT_WRITABLE";
        break;
      case 5:
        resultString = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        break;
      case 6:
        resultString = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        break;
      case 7:
        resultString = "RESULT_IO_EXCEPTION";
        break;
      case 8:
        resultString = "RESULT_PARSE_EXCEPTION";
        break;
      case 10:
        resultString = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        break;
      case 11:
        resultString = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        break;
    }

    switch (resultCode) {
      case 7:
      case 8:
      case 6:
        Log.e("ProfileInstaller", resultString, (Throwable) extraInfo);
        break;
      default:
        Log.d("ProfileInstaller", resultString);
        break;
    }
  }

  @Override
  public void clearMemory() {
  }

  @Override
  public void maybeThrowError() {
  }

  @Override
  public long getDurationUs(InputSource input) {
    return -1L;
  }

  @Override
  public void startSeek(long position) {
  }

  @Override
  public int readSampleData(FormatContainer trackFormat, InputBuffer formatManager, int loadFlags) {
    formatManager.flags = 4;
    return -4;
  }

  @Override
  public int skipData(long alreadyLoadedBytes) {
    return 0;
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public float getSpeed() {
    return 1.0F;
  }

  @Override
  public float getVolume() {
    return 0.0F;
  }

  @Override
  public boolean hasChangedAt(float playbackSpeed) {
    return false;
  }

  @Override
  public void onScroll(NestedScrollView scrollView) {
  }

  /**
   * The corruption is rethrown unchanged, so no recovery data is returned.
   */
  @Override
  public Object o(CorruptionException exception) {
    throw AppHelper.<RuntimeException>sneakyThrow(exception);
  }

  @Override
  public File getCacheFile(CacheKey key) {
    return null;
  }

  @Override
  public void onMigrate(androidx.sqlite.db.framework.c_2 db) {
    db.B("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
  }

  @Override
  public void onCacheUpdated(CacheKey key, CacheWriter writer) {
  }

  @Override
  public OpenHelper createDatabase(OpenHelperConfig config) {
    return new androidx.sqlite.db.framework.j_2(config.context, config.name, config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);
  }

  @Override
  public boolean isEmpty() {
    return true;
  }

  /**
   * Builds the headers for a cached response that the network revalidated. Cached headers are
   * copied first, then network headers are added. An end-to-end header the network also sent comes
   * only from the network copy. Content-Length, Content-Encoding, Content-Type and hop-by-hop
   * headers always come from the cache.
   */
  public okhttp3.d0_2 mergeNetworkHeaders(okhttp3.d0_2 cachedResponseHeaders, okhttp3.d0_2 networkResponseHeaders) {
    c0_2 result = new c0_2();
    int i = 0;

    int size;
    for(size = cachedResponseHeaders.size(); i < size; ++i) {
      String fieldName = cachedResponseHeaders.d(i);
      String value = cachedResponseHeaders.g(i);
      // A cached Warning header is dropped only when p_2.Z1 holds for its value and "1". Every
      // other cached header goes on to the keep test below.
      if (!kotlin.text.p_2.z1("Warning", fieldName, true) || !kotlin.text.p_2.Z1(value, "1", false)) {
        if (kotlin.text.p_2.z1("Content-Length", fieldName, true) || kotlin.text.p_2.z1("Content-Encoding", fieldName, true) || kotlin.text.p_2.z1("Content-Type", fieldName, true) || !this.isEndToEndHeader(fieldName) || networkResponseHeaders.b(fieldName) == null) {
          result.d(fieldName, value);
        }
      }
    }

    for(i = 0; i < networkResponseHeaders.size(); ++i) {
      String fieldName = networkResponseHeaders.d(i);
      // Network values for Content-Length, Content-Encoding, Content-Type and hop-by-hop headers
      // are never added, so the cached ones are not duplicated.
      if (!kotlin.text.p_2.z1("Content-Length", fieldName, true) && !kotlin.text.p_2.z1("Content-Encoding", fieldName, true) && !kotlin.text.p_2.z1("Content-Type", fieldName, true) && this.isEndToEndHeader(fieldName)) {
        result.d(fieldName, networkResponseHeaders.g(i));
      }
    }

    return result.f();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
