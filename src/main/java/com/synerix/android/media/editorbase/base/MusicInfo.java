package com.synerix.android.media.editorbase.base;

import java.util.Objects;

/**
 * One entry of the music lists: a song found on the device (path, name, artist, duration) or a
 * list header, which carries only its title (the header's title is its name).
 */
public class MusicInfo {

    private String name;
    private String path;
    private String localPath;
    private String artist;
    private long duration;
    private long trimDuration;
    private boolean local;
    private boolean ready;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** A header's title: shown as its name. */
    public void setTitle(String title) {
        this.name = title;
    }

    public String getTitle() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    /** The artist, as the lists show it under the song's name. */
    public String getAuthor() {
        return artist;
    }

    /** Length in milliseconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** The part of the song that is used, in milliseconds (the whole song at first). */
    public long getTrimDuration() {
        return trimDuration;
    }

    public void setTrimDuration(long trimDuration) {
        this.trimDuration = trimDuration;
    }

    /** The song is a file on the device (not a download). */
    public void markAsLocal() {
        this.local = true;
    }

    public boolean isLocal() {
        return local;
    }

    /** The song can be played as it is (nothing to download or extract). */
    public void markAsReady() {
        this.ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MusicInfo)) return false;
        MusicInfo other = (MusicInfo) o;
        return duration == other.duration && trimDuration == other.trimDuration && local == other.local
                && ready == other.ready && Objects.equals(name, other.name) && Objects.equals(path, other.path)
                && Objects.equals(localPath, other.localPath) && Objects.equals(artist, other.artist);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, path, localPath, artist, duration, trimDuration, local, ready);
    }
}
