package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.drawable.ImageDrawableTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import app.reflect.ViewExtensions;
import transform.CoverTransformation;
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import kotlin.text.StringsKt;

/**
 * Binds an audio item from amplifyState; every text and the cover are set in a single pass in executeBindings().
 */
public final class MusicItemBinding4 extends AmplifyItemBinding3 {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    viewIdToIndex.put(R.id.loadingView, 5);
    viewIdToIndex.put(R.id.ivRename, 6);
    viewIdToIndex.put(R.id.ivCheckbox, 7);
  }

  public long dirtyFlags;
  public MusicItemBinding4(Object bindingComponent, View viewCopy, ConstraintLayout layout, ImageView imageView,
      AppCompatImageView appCompatImageView, TextView textView, TextView textView2, ImageView imageView2,
      TextView textView3) {
    super( bindingComponent, viewCopy, layout, imageView, appCompatImageView, textView, textView2, imageView2,
      textView3);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear the flags under the lock, so an invalidateAll() arriving after this point sets bits
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AudioItemComponent amplifyStateCopy = this.amplifyState;
    // invalidateAll() sets 0x2, which lies inside this mask, so a pass after invalidateAll() always rebinds.
    long changedFlags = dirtyFlags & 0x3L;
    String amplifyStateGetDisplayDuration;
    String amplifyStateGetName;
    String amplifyStateGetCoverUrl;
    String amplifyStateGetAuthor;
    // With no state every string stays null: the texts receive null and the cover falls back to
    // the placeholder.
    if (changedFlags != 0 && amplifyStateCopy != null) {
      // a " | " separator follows the duration depending on the audio's description
      amplifyStateGetDisplayDuration = StringsKt.isBlank(amplifyStateCopy.audio.getDescription())
          ? amplifyStateCopy.getDisplayDuration()
          : amplifyStateCopy.getDisplayDuration().concat(" | ");
      amplifyStateGetName = amplifyStateCopy.getName();
      amplifyStateGetCoverUrl = amplifyStateCopy.getCoverUrl();
      amplifyStateGetAuthor = amplifyStateCopy.getAuthor();
    } else {
      amplifyStateGetDisplayDuration = null;
      amplifyStateGetName = null;
      amplifyStateGetCoverUrl = null;
      amplifyStateGetAuthor = null;
    }
    if (changedFlags != 0) {
      ViewExtensions.setText(this.labelText, amplifyStateGetName);
      ViewExtensions.setText(this.subtitleText, amplifyStateGetDisplayDuration);
      ImageView coverView = this.imageBadge;
      Integer placeholderRes = R.drawable.music_cover_default;
      // reading the field makes sure ViewUtils is initialized
      int defaultValue = ViewUtils.defaultValue;
      Intrinsics.checkNotNullParameter(coverView, "imageView");
      CoverTransformation transformation = new CoverTransformation();
      RequestManager requestManager = Glide.with(coverView);
      Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
      RequestBuilder requestBuilder;
      // A null or empty URL both load the placeholder drawable instead.
      if (amplifyStateGetCoverUrl != null && amplifyStateGetCoverUrl.length() != 0) {
        requestBuilder = requestManager.load(amplifyStateGetCoverUrl);
      } else {
        requestBuilder = requestManager.load(placeholderRes);
      }
      Intrinsics.checkNotNull(requestBuilder);
      requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholderRes != null ? placeholderRes.intValue() : 0);
      requestBuilder = (RequestBuilder) requestBuilder.transform(transformation);
      DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
      DrawableCrossFadeFactory fadeConfig = new DrawableCrossFadeFactory.Builder().build();
      // A cross-fade with the default duration; the transition is rebuilt on
      // every pass.
      transitionOptions.transition(fadeConfig);
      requestBuilder = requestBuilder.transition(transitionOptions);
      requestBuilder.into(new ImageDrawableTarget(coverView, 5));
      ViewExtensions.setText(this.titleText, amplifyStateGetAuthor);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2, not 0x1 as in the other bindings; executeBindings() masks with 0x3, so either bit triggers a
        // rebind.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean r(int localFieldId, int variableId, Object variable) {
    return false;
  }
}
