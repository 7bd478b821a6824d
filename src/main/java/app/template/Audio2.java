/*
 * Holds one immutable audio record of twenty-one nullable fields, each set once by the constructor
 * and never reassigned. equals, hashCode and toString all walk the fields in the same declared
 * order, so two instances compare equal only when every field matches, with two nulls counting as
 * a match. Because the class and all its fields are final, an instance's hash cannot change after
 * it is built, so it can serve as a map or set key.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;

public final class Audio2 {
  public final String id;

  public final String name;

  public final String coverUrl;

  public final String downloadUrl;

  public final String author;

  public final String genre;

  public final String mood;

  public final String tag;

  /**
   * The numeric fields are boxed Integer rather than int, so an absent value stays null; hashCode
   * gives null and 0 the same contribution of 0, but equals still tells them apart.
   */
  public final Integer duration;

  public final Integer online;

  public final String updatedAt;

  public final String scene;

  public final Integer genreScore;

  public final Integer moodScore;

  public final Integer sceneScore;

  public final String waveUrl;

  public final Integer resourceId;

  public final Integer commercialState;

  public final String extraInfo;

  public final Integer version;

  public final Integer vipState;

  /**
   * Parameters come in the same order as the fields, and each is stored as given with no null
   * check, so a null argument simply becomes a null field.
   */
  public Audio2(String id, String name, String coverUrl, String downloadUrl, String author,
      String genre, String mood, String tag, Integer duration, Integer online, String updatedAt,
      String scene, Integer genreScore, Integer moodScore, Integer sceneScore, String waveUrl,
      Integer resourceId, Integer commercialState, String extraInfo, Integer version,
      Integer vipState) {
    this.id = id;
    this.name = name;
    this.coverUrl = coverUrl;
    this.downloadUrl = downloadUrl;
    this.author = author;
    this.genre = genre;
    this.mood = mood;
    this.tag = tag;
    this.duration = duration;
    this.online = online;
    this.updatedAt = updatedAt;
    this.scene = scene;
    this.genreScore = genreScore;
    this.moodScore = moodScore;
    this.sceneScore = sceneScore;
    this.waveUrl = waveUrl;
    this.resourceId = resourceId;
    this.commercialState = commercialState;
    this.extraInfo = extraInfo;
    this.version = version;
    this.vipState = vipState;
  }

  /**
   * Returns true at once for the same reference; the instanceof test rejects null and any other
   * type, and since the class is final no subclass can slip through, which keeps the relation
   * symmetric.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Audio2)) return false;
    Audio2 other = (Audio2) o;
    // Intrinsics.areEqual is Kotlin's null-safe comparison: two nulls are equal, a single null is
    // not, and otherwise the field's own equals decides. The checks stop at the first mismatch,
    // and a record that differs only in updatedAt is still unequal.
    if (!Intrinsics.areEqual(this.id, other.id)) return false;
    if (!Intrinsics.areEqual(this.name, other.name)) return false;
    if (!Intrinsics.areEqual(this.coverUrl, other.coverUrl)) return false;
    if (!Intrinsics.areEqual(this.downloadUrl, other.downloadUrl)) return false;
    if (!Intrinsics.areEqual(this.author, other.author)) return false;
    if (!Intrinsics.areEqual(this.genre, other.genre)) return false;
    if (!Intrinsics.areEqual(this.mood, other.mood)) return false;
    if (!Intrinsics.areEqual(this.tag, other.tag)) return false;
    if (!Intrinsics.areEqual(this.duration, other.duration)) return false;
    if (!Intrinsics.areEqual(this.online, other.online)) return false;
    if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) return false;
    if (!Intrinsics.areEqual(this.scene, other.scene)) return false;
    if (!Intrinsics.areEqual(this.genreScore, other.genreScore)) return false;
    if (!Intrinsics.areEqual(this.moodScore, other.moodScore)) return false;
    if (!Intrinsics.areEqual(this.sceneScore, other.sceneScore)) return false;
    if (!Intrinsics.areEqual(this.waveUrl, other.waveUrl)) return false;
    if (!Intrinsics.areEqual(this.resourceId, other.resourceId)) return false;
    if (!Intrinsics.areEqual(this.commercialState, other.commercialState)) return false;
    if (!Intrinsics.areEqual(this.extraInfo, other.extraInfo)) return false;
    if (!Intrinsics.areEqual(this.version, other.version)) return false;
    if (!Intrinsics.areEqual(this.vipState, other.vipState)) return false;
    return true;
  }

  /**
   * Folds each field into the running value as 31 * result + fieldHash, with null adding 0, over
   * the same fields equals compares, so equal objects always hash alike; int overflow just wraps.
   * Example: if only vipState, the last field, is 7 and all others are null, every earlier step
   * leaves 0 and the result is 7.
   */
  @Override
  public final int hashCode() {
    int result = 0;
    result = 31 * result + (id == null ? 0 : id.hashCode());
    result = 31 * result + (name == null ? 0 : name.hashCode());
    result = 31 * result + (coverUrl == null ? 0 : coverUrl.hashCode());
    result = 31 * result + (downloadUrl == null ? 0 : downloadUrl.hashCode());
    result = 31 * result + (author == null ? 0 : author.hashCode());
    result = 31 * result + (genre == null ? 0 : genre.hashCode());
    result = 31 * result + (mood == null ? 0 : mood.hashCode());
    result = 31 * result + (tag == null ? 0 : tag.hashCode());
    result = 31 * result + (duration == null ? 0 : duration.hashCode());
    result = 31 * result + (online == null ? 0 : online.hashCode());
    result = 31 * result + (updatedAt == null ? 0 : updatedAt.hashCode());
    result = 31 * result + (scene == null ? 0 : scene.hashCode());
    result = 31 * result + (genreScore == null ? 0 : genreScore.hashCode());
    result = 31 * result + (moodScore == null ? 0 : moodScore.hashCode());
    result = 31 * result + (sceneScore == null ? 0 : sceneScore.hashCode());
    result = 31 * result + (waveUrl == null ? 0 : waveUrl.hashCode());
    result = 31 * result + (resourceId == null ? 0 : resourceId.hashCode());
    result = 31 * result + (commercialState == null ? 0 : commercialState.hashCode());
    result = 31 * result + (extraInfo == null ? 0 : extraInfo.hashCode());
    result = 31 * result + (version == null ? 0 : version.hashCode());
    result = 31 * result + (vipState == null ? 0 : vipState.hashCode());
    return result;
  }

  /**
   * The printed prefix is Audio, followed by each field as name=value in declared order; a null
   * field prints as the text null, because StringBuilder.append writes that for a null reference.
   */
  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Audio");
    sb.append("(id=").append(id);
    sb.append(", name=").append(name);
    sb.append(", coverUrl=").append(coverUrl);
    sb.append(", downloadUrl=").append(downloadUrl);
    sb.append(", author=").append(author);
    sb.append(", genre=").append(genre);
    sb.append(", mood=").append(mood);
    sb.append(", tag=").append(tag);
    sb.append(", duration=").append(duration);
    sb.append(", online=").append(online);
    sb.append(", updatedAt=").append(updatedAt);
    sb.append(", scene=").append(scene);
    sb.append(", genreScore=").append(genreScore);
    sb.append(", moodScore=").append(moodScore);
    sb.append(", sceneScore=").append(sceneScore);
    sb.append(", waveUrl=").append(waveUrl);
    sb.append(", resourceId=").append(resourceId);
    sb.append(", commercialState=").append(commercialState);
    sb.append(", extraInfo=").append(extraInfo);
    sb.append(", version=").append(version);
    sb.append(", vipState=").append(vipState);
    sb.append(")");
    return sb.toString();
  }
}
