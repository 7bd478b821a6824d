// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Not part of the engine's API: reads what the stand-in needs to know about a media file from the
 * file itself (BitmapFactory for pictures, MediaMetadataRetriever and MediaExtractor for sound and
 * video, and the header of a file this stand-in compiled), and frames from it.
 */
final class NvsMediaFiles {
    /** First line of a file written by compileTimeline; "key=value" lines follow. */
    static final String COMPILED_HEADER = "NvsStandInCompiledTimeline";
    /** Length the engine gives a picture that is used as a clip without trim points. */
    static final long IMAGE_DURATION_US = 4_000_000L;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NvsMediaFiles() {
    }

    static final String ASSETS_PREFIX = "assets:/";

    /** What one file holds; null from probe when the file can't be read. */
    static final class Info {
        int type; // 0 audio/video, 1 audio only, 2 image
        long durationUs;
        int width;
        int height;
        int rotation; // in quarter turns: 0, 1 (90), 2 (180), 3 (270)
        NvsRational frameRate = new NvsRational(30, 1);
        boolean hasVideo;
        boolean hasAudio;
        int sampleRate;
        int channelCount;
        /** For a converted file: the file it was made from, where in it it starts, and whether it runs backwards. */
        String source;
        long sourceFrom;
        boolean reverse;
    }

    static Context context() {
        NvsStreamingContext c = NvsStreamingContext.getInstance();
        return c == null ? null : c.appContext;
    }

    static boolean exists(String path) {
        if (path == null || path.isEmpty()) return false;
        if (path.startsWith(ASSETS_PREFIX)) {
            Context ctx = context();
            if (ctx == null) return false;
            try (InputStream in = ctx.getAssets().open(path.substring(ASSETS_PREFIX.length()))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return new File(path).isFile();
    }

    static InputStream open(String path) throws Exception {
        if (path.startsWith(ASSETS_PREFIX)) {
            Context ctx = context();
            if (ctx == null) throw new java.io.FileNotFoundException(path);
            return ctx.getAssets().open(path.substring(ASSETS_PREFIX.length()));
        }
        return new FileInputStream(path);
    }

    static Info probe(String path) {
        if (!exists(path)) return null;
        Info compiled = readCompiled(path);
        if (compiled != null) return compiled;
        Info image = probeImage(path);
        if (image != null) return image;
        Info adts = readAdts(path);
        if (adts != null) return adts;
        return probeMedia(path);
    }

    private static final int[] ADTS_SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    /** An AAC stream in ADTS frames (as the voice recorder writes it): its length from the frames' own headers. */
    private static Info readAdts(String path) {
        try (InputStream in = new java.io.BufferedInputStream(open(path))) {
            byte[] h = new byte[7];
            long samples = 0;
            int sampleRate = 0, channels = 0, frames = 0;
            while (true) {
                int n = in.readNBytes(h, 0, 7);
                if (n == 0) break;
                if (n < 7 || (h[0] & 0xff) != 0xFF || (h[1] & 0xf0) != 0xF0) return null;
                int rateIndex = (h[2] >> 2) & 0xf;
                if (rateIndex >= ADTS_SAMPLE_RATES.length) return null;
                sampleRate = ADTS_SAMPLE_RATES[rateIndex];
                channels = ((h[2] & 1) << 2) | ((h[3] >> 6) & 3);
                int frameLength = ((h[3] & 3) << 11) | ((h[4] & 0xff) << 3) | ((h[5] & 0xff) >> 5);
                if (frameLength < 7 || in.readNBytes(frameLength - 7).length != frameLength - 7) return null;
                samples += 1024L * ((h[6] & 3) + 1);
                frames++;
            }
            if (frames == 0) return null;
            Info info = new Info();
            info.type = 1;
            info.hasAudio = true;
            info.sampleRate = sampleRate;
            info.channelCount = channels;
            info.durationUs = samples * 1_000_000L / sampleRate;
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    private static Info readCompiled(String path) {
        try (InputStream in = open(path)) {
            byte[] head = new byte[COMPILED_HEADER.length()];
            int n = in.read(head);
            if (n != head.length || !COMPILED_HEADER.equals(new String(head, StandardCharsets.US_ASCII))) {
                return null;
            }
            Info info = new Info();
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = r.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq < 0) continue;
                String k = line.substring(0, eq).trim();
                String v = line.substring(eq + 1).trim();
                switch (k) {
                    case "duration": info.durationUs = Long.parseLong(v); break;
                    case "width": info.width = Integer.parseInt(v); break;
                    case "height": info.height = Integer.parseInt(v); break;
                    case "fps": {
                        String[] p = v.split("/");
                        info.frameRate = new NvsRational(Integer.parseInt(p[0]), p.length > 1 ? Integer.parseInt(p[1]) : 1);
                        break;
                    }
                    case "sampleRate": info.sampleRate = Integer.parseInt(v); break;
                    case "channelCount": info.channelCount = Integer.parseInt(v); break;
                    case "source": info.source = v; break;
                    case "from": info.sourceFrom = Long.parseLong(v); break;
                    case "reverse": info.reverse = Boolean.parseBoolean(v); break;
                    default: break;
                }
            }
            if (info.source != null) {
                Info src = probe(info.source);
                if (src == null) return null;
                info.width = src.width;
                info.height = src.height;
                info.rotation = src.rotation;
                info.frameRate = src.frameRate;
                info.sampleRate = src.sampleRate;
                info.channelCount = src.channelCount;
                info.hasAudio = src.hasAudio;
            } else {
                info.hasAudio = info.sampleRate > 0;
            }
            info.hasVideo = info.width > 0 && info.height > 0;
            info.type = info.hasVideo ? 0 : 1;
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean looksLikeImage(String path) {
        try (InputStream in = open(path)) {
            byte[] h = new byte[12];
            int n = in.read(h);
            if (n < 4) return false;
            if ((h[0] & 0xff) == 0xFF && (h[1] & 0xff) == 0xD8) return true; // JPEG
            if ((h[0] & 0xff) == 0x89 && h[1] == 'P' && h[2] == 'N' && h[3] == 'G') return true;
            if (h[0] == 'G' && h[1] == 'I' && h[2] == 'F') return true;
            if (h[0] == 'B' && h[1] == 'M') return true;
            if (n >= 12 && h[0] == 'R' && h[1] == 'I' && h[2] == 'F' && h[3] == 'F'
                    && h[8] == 'W' && h[9] == 'E' && h[10] == 'B' && h[11] == 'P') return true;
            if (n >= 12 && h[4] == 'f' && h[5] == 't' && h[6] == 'y' && h[7] == 'p'
                    && h[8] == 'h' && h[9] == 'e' && (h[10] == 'i' || h[10] == 'v')) return true; // HEIC
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private static Info probeImage(String path) {
        if (!looksLikeImage(path)) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = open(path)) {
            BitmapFactory.decodeStream(in, null, o);
        } catch (Exception e) {
            return null;
        }
        if (o.outWidth <= 0 || o.outHeight <= 0) return null;
        Info info = new Info();
        info.type = 2;
        info.hasVideo = true;
        info.width = o.outWidth;
        info.height = o.outHeight;
        info.durationUs = IMAGE_DURATION_US;
        return info;
    }

    private static void setSource(MediaMetadataRetriever r, String path) throws Exception {
        if (path.startsWith(ASSETS_PREFIX)) {
            try (AssetFileDescriptor fd = context().getAssets().openFd(path.substring(ASSETS_PREFIX.length()))) {
                r.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            r.setDataSource(path);
        }
    }

    private static int intOf(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static Info probeMedia(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        Info info = new Info();
        try {
            setSource(r, path);
            String duration = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            info.hasVideo = "yes".equals(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
            info.hasAudio = "yes".equals(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
            info.width = intOf(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), 0);
            info.height = intOf(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), 0);
            info.rotation = (intOf(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION), 0) / 90) & 3;
            if (info.width > 0 && info.height > 0) info.hasVideo = true;
            if (duration == null && !info.hasVideo && !info.hasAudio) return null;
            info.durationUs = intOf(duration, 0) * 1000L;
        } catch (Exception e) {
            return null;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
        readTracks(path, info);
        info.type = info.hasVideo ? 0 : 1;
        return info;
    }

    /** Frame rate, sample rate and channels from the tracks, where the platform can read them. */
    private static void readTracks(String path, Info info) {
        if (path.startsWith(ASSETS_PREFIX)) return;
        MediaExtractor ex = new MediaExtractor();
        try {
            ex.setDataSource(path);
            for (int i = 0; i < ex.getTrackCount(); i++) {
                MediaFormat f = ex.getTrackFormat(i);
                String mime = f.getString(MediaFormat.KEY_MIME);
                if (mime == null) continue;
                if (mime.startsWith("video/") && f.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    info.frameRate = new NvsRational(f.getInteger(MediaFormat.KEY_FRAME_RATE), 1);
                    info.hasVideo = true;
                } else if (mime.startsWith("audio/")) {
                    info.hasAudio = true;
                    if (f.containsKey(MediaFormat.KEY_SAMPLE_RATE)) info.sampleRate = f.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    if (f.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) info.channelCount = f.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                }
            }
        } catch (Throwable ignored) {
            // the platform can't read the tracks: the retriever's answers stand
        } finally {
            try {
                ex.release();
            } catch (Throwable ignored) {
            }
        }
    }

    /** A frame of the file at timeUs, height at most maxHeight (0: as it is); null when there is none. */
    static Bitmap frameAt(String path, long timeUs, int maxHeight) {
        Info info = probe(path);
        if (info == null || !info.hasVideo) return null;
        if (info.source != null) {
            long t = Math.max(0, Math.min(timeUs, info.durationUs));
            return frameAt(info.source, info.reverse ? info.sourceFrom + info.durationUs - t : info.sourceFrom + t, maxHeight);
        }
        Bitmap bmp = null;
        if (info.type == 2) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            if (maxHeight > 0 && info.height > maxHeight) {
                o.inSampleSize = Math.max(1, Integer.highestOneBit(info.height / maxHeight));
            }
            try (InputStream in = open(path)) {
                bmp = BitmapFactory.decodeStream(in, null, o);
            } catch (Exception e) {
                return null;
            }
        } else if (info.width > 0) {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                setSource(r, path);
                bmp = r.getFrameAtTime(Math.max(0, timeUs), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } catch (Exception e) {
                bmp = null;
            } finally {
                try {
                    r.release();
                } catch (Exception ignored) {
                }
            }
        }
        if (bmp == null) return null;
        if (maxHeight > 0 && bmp.getHeight() > maxHeight) {
            int w = Math.max(1, Math.round(bmp.getWidth() * (maxHeight / (float) bmp.getHeight())));
            bmp = Bitmap.createScaledBitmap(bmp, w, maxHeight, true);
        }
        return bmp;
    }
}
