/*
 * Bundles a chroma-key controller with a bitmap, a path and ChromaViewModel options as a
 * PickColorListener; the constructor only stores the four values.
 */
package app.chromakey;

import android.graphics.Bitmap;

import com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey.ChromaViewModel;
import com.synerix.android.mvmaker.mveditor.widget.PickColorListener;

public final class ChromaKeyItem implements PickColorListener {
   public final ChromaKeyController handler;
   public final Bitmap bitmap;
   public final String path;
   public final ChromaViewModel options;

   public ChromaKeyItem(ChromaKeyController handler, Bitmap bitmap, String path, ChromaViewModel options) {
      this.handler = handler;
      this.bitmap = bitmap;
      this.path = path;
      this.options = options;
   }
}
