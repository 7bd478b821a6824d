/*
 * Value holder for one clip's placement on a timeline: horizontal position, width, track index,
 * its view and a selection flag. equals, hashCode and toString all cover the same five fields, so
 * two clips with equal values compare equal and hash alike.
 */
package app.timeline;

import android.view.View;

import app.common.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class TrackClip {

  /**
   * positionX and track can change after construction, so a clip used as a hash key must not be
   * moved while stored.
   */
  public int positionX;

  public final int width;

  public int track;

  public final View clipView;

  public final boolean selected;

  public TrackClip(View clipView, boolean selected, int positionX, int width, int track) {
    this.positionX = positionX;
    this.width = width;
    this.track = track;
    this.clipView = clipView;
    this.selected = selected;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TrackClip)) {
      return false;
    }
    TrackClip other = (TrackClip) o;
    if (this.positionX != other.positionX) {
      return false;
    }
    if (this.width != other.width) {
      return false;
    }
    if (this.track != other.track) {
      return false;
    }
    // Views are compared with a null-tolerant equals, so two clips that both lack a view still
    // match.
    if (!Intrinsics.areEqual(this.clipView, other.clipView)) {
      return false;
    }
    return this.selected == other.selected;
  }

  @Override
 
public final int hashCode() {
    int hash = Integer.hashCode(this.positionX);
    int hash2 = com.mbridge.msdk.dycreator.baseview.a_2.c(this.width, hash * 31, 31);
    int hash3 = com.mbridge.msdk.dycreator.baseview.a_2.c(this.track, hash2, 31);
    // A null view adds 0 to the hash, matching the null handling in equals.
    View clipView = this.clipView;
    return Boolean.hashCode(this.selected)
     + (((hash3 + ((clipView == null) ? 0 : clipView.hashCode())) * 31));
  }

  @Override
  public final String toString() {
    int positionX = this.positionX;
    int track = this.track;
    // The printed label reads TrackClipBean, not TrackClip.
    StringBuilder builder = StringFormatter.newBuilder("TrackClipBean(positionX=", positionX, ", width=");
    StringFormatter.append(builder, this.width, ", track=", track, ", clipView=");
    return com.mbridge.msdk.dycreator.baseview.a_2.p(builder.append(this.clipView).append(", selected="), this.selected, ")");
  }
}
