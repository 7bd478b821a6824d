/*
 * Turns speech recognition results into timed caption beans. parseCaptions walks each clip's
 * segments, keeps the audio channel with more non-empty segments and takes the first alternative
 * that has display words. It splits those words into captions at commas and by length, and
 * converts tick offsets to microseconds using the clip's in point and speed. mediaInfoMap supplies
 * the clip for each result key. wrapText measures each caption with the shared 18dp paint and
 * breaks it into lines that fit 80% of the preview width.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

import android.graphics.Point;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.synerix.android.lib.log.GsonHelper;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.PreviewSizes;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.util.CommonUtils;
import kotlin.collections.IntIterator;
import strings.StringFormatter;
import utils.TimelineUtils;

public final class SttCaptionParser {

    /**
     * Keyed like the map passed to parseCaptions; every key there must be present here, or
     * checkNotNull throws.
     */
    public final HashMap mediaInfoMap;
    public final TextPaint paint;

    public SttCaptionParser(HashMap mediaMap) {
        this.mediaInfoMap = mediaMap;
        TextPaint textPaint = new TextPaint();
        // One paint at 18dp is reused for every caption, so the line breaks wrapText finds depend
        // on this size.
        textPaint.setTextSize(TimelineUtils.dpToPx(18.0F));
        this.paint = textPaint;
    }

    /** Breaks the text into lines that fit 80% of the preview width. */
    public static String wrapText(String content, TextPaint mPaint) {
        int previewWidth = PreviewSizes.previewWidth;
        Point point = new Point(PreviewSizes.previewWidth, PreviewSizes.previewHeight);
        // Each line may use 80% of the preview width, e.g. 0.8 × 1080 = 864 px for a 1080 px wide
        // preview.
        int width = com.google.common.base.m_2.D0(point.x * 0.8f);
        int length = content.length();
        int lineIndex = 0;
        // StaticLayout measures the text with the paint to find the break positions; padding and
        // extra spacing are off, since only those positions are used.
        StaticLayout build = StaticLayout.Builder.obtain(content, 0, length, mPaint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, 1.0f).setIncludePad(false).build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        IntIterator lines = TimelineUtils.until(0, build.getLineCount()).iterator();
        String content2 = "";
        while (lines.hasNext()) {
            int line = lines.nextInt();
            int nextLineIndex = lineIndex + 1;
            // Guards against the counter wrapping negative past Integer.MAX_VALUE.
            if (lineIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Lines are cut from content at the layout's own offsets, so no characters are added
            // or dropped; only newlines are inserted.
            String part = content.substring(build.getLineStart(line), build.getLineEnd(line));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(part, "substring(...)");
            content2 = content2 + part;
            // A newline follows every line but the last, so three lines give line0\nline1\nline2
            // with no trailing newline; empty content yields an empty string.
            if (lineIndex != build.getLineCount() - 1) {
                content2 = content2 + "\n";
            }
            lineIndex = nextLineIndex;
        }
        return content2;
    }

    /**
     * Captions are appended per map entry in the map's iteration order, then per segment.
     */
    public final ArrayList parseCaptions(HashMap transactionMap) {
        ArrayList captionList = new ArrayList();
        ArrayList allSegments = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) transactionMap.entrySet()) {
            if (CommonUtils.isLevelEnabled(3)) {
                // Logs only the part of the key before the first '?', or the whole key when it has
                // none.
                String keyMessage = "key=".concat(kotlin.text.StringsKt.substringBefore((String) entry.getKey(), "?", (String) entry.getKey()));
                Log.d("SttParseHelper", keyMessage);
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("SttParseHelper", keyMessage);
                }
            }
            if (CommonUtils.isLevelEnabled(3)) {
                String valueMessage = StringFormatter.concatAndLog("value=", GsonHelper.toJson(entry.getValue()), "SttParseHelper");
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("SttParseHelper", valueMessage);
                }
            }
            Object obj = this.mediaInfoMap.get(entry.getKey());
            // A key missing from mediaInfoMap throws a NullPointerException here and aborts the
            // whole parse.
            kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
            ClipInfo clipInfo = (MediaInfo) obj;
            Iterable iterable = (Iterable) entry.getValue();
            ArrayList channel0Segments = new ArrayList();
            for (Object item : iterable) {
                Segment segment = (Segment) item;
                // Segments with zero or negative duration are dropped; the same filter is applied
                // to channel 1 below.
                if (segment.getChannel() == 0 && segment.getDurationInTicks() > 0L) {
                    channel0Segments.add(item);
                }
            }
            Iterable iterable2 = (Iterable) entry.getValue();
            ArrayList channel1Segments = new ArrayList();
            for (Object item : iterable2) {
                Segment segment2 = (Segment) item;
                if (segment2.getChannel() == 1 && segment2.getDurationInTicks() > 0L) {
                    channel1Segments.add(item);
                }
            }
            // Use the channel that has more recognized segments
            if (channel0Segments.size() <= channel1Segments.size()) {
                // On a tie, including both empty, channel 1 is used: 3 against 3 picks channel 1,
                // while 4 against 3 keeps channel 0.
                channel0Segments = channel1Segments;
            }
            for (Segment segment3 : (ArrayList<Segment>) channel0Segments) {
                ArrayList segmentCaptions = new ArrayList();
                Iterable nBest = segment3.getNBest();
                ArrayList bestsWithWords = new ArrayList();
                for (Object item : nBest) {
                    Collection displayWords = ((SegmentBest) item).getDisplayWords();
                    // Alternatives with null or empty word lists are skipped, so the get(0) and
                    // size() - 1 calls below always have a word to read.
                    if (displayWords != null && !displayWords.isEmpty()) {
                        bestsWithWords.add(item);
                    }
                }
                // Captions are built only for the first alternative that has display words; the
                // others are alternative transcriptions of the same speech.
                for (SegmentBest best : (java.util.List<SegmentBest>) kotlin.collections.CollectionsKt.take(bestsWithWords, 1)) {
                    // Word indices after which a caption is split
                    ArrayList splitIndices = new ArrayList();
                    Iterable displayWords2 = best.getDisplayWords();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(displayWords2);
                    // index counts words; lastSplit starts at 0, so the first gap is measured from
                    // the first word.
                    int index = 0;
                    int lastSplit = 0;
                    for (Object item : displayWords2) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        SegmentDisplayWord commaWord = (SegmentDisplayWord) item;
                        // A comma on the final word causes no split, since the words after the
                        // last split are handled after this loop.
                        if (index != best.getDisplayWords().size() - 1 && kotlin.text.StringsKt.contains(commaWord.getDisplayText(), ",", false)) {
                            int gap = index - lastSplit;
                            // Commas two or fewer words after the previous split are ignored so
                            // captions don't get too short; with lastSplit 0, a comma at index 2
                            // is skipped and one at index 3 splits.
                            if (gap > 2) {
                                if (gap > 15) {
                                    // Runs over 15 words are cut into thirds: gap 18 at index 18
                                    // adds splits at 18 - 12 = 6 and 18 - 6 = 12, then 18 itself.
                                    splitIndices.add(Integer.valueOf(index - gap * 2 / 3));
                                    splitIndices.add(Integer.valueOf(index - gap / 3));
                                } else if (gap > 7) {
                                    // Runs of 8 to 15 words get one midpoint split: gap 10 at
                                    // index 10 adds 10 - 5 = 5, then 10.
                                    splitIndices.add(Integer.valueOf(index - gap / 2));
                                }
                                splitIndices.add(Integer.valueOf(index));
                                // Later gaps are measured from this comma.
                                lastSplit = index;
                            }
                        }
                        index = nextIndex;
                    }
                    int size = best.getDisplayWords().size() - 1;
                    // The words after the last comma split are cut by length the same way; e.g. 20
                    // words and no commas give size 19 and splits at 19 - 12 = 7 and 19 - 6 = 13,
                    // so the captions cover words 0–7, 8–13 and 14–19.
                    int remaining = size - lastSplit;
                    // No split is added at size itself, because the trailing caption is emitted
                    // after the word loop.
                    if (remaining > 15) {
                        splitIndices.add(Integer.valueOf(size - remaining * 2 / 3));
                        splitIndices.add(Integer.valueOf(size - remaining / 3));
                    } else if (remaining > 7) {
                        splitIndices.add(Integer.valueOf(size - remaining / 2));
                    }
                    // offsetInTicks is the start of the caption being built; it begins at the
                    // first word and moves to the end of each split word.
                    long offsetInTicks = ((SegmentDisplayWord) best.getDisplayWords().get(0)).getOffsetInTicks();
                    Object lastItem = best.getDisplayWords().get(best.getDisplayWords().size() - 1);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lastItem, "get(...)");
                    SegmentDisplayWord lastWord = (SegmentDisplayWord) lastItem;
                    // Finds the first word with non-empty text to decide the script; sampleItem
                    // ends up null if every word is empty.
                    Iterator<SegmentDisplayWord> sampleIterator = best.getDisplayWords().iterator();
                    Object sampleItem;
                    do {
                        if (!sampleIterator.hasNext()) {
                            sampleItem = null;
                            break;
                        }
                        sampleItem = sampleIterator.next();
                    } while (((SegmentDisplayWord) sampleItem).getDisplayText().length() <= 0);
                    SegmentDisplayWord sampleWord = (SegmentDisplayWord) sampleItem;
                    String displayText = sampleWord != null ? sampleWord.getDisplayText() : null;
                    Character sampleChar = (displayText == null || displayText.length() == 0) ? null : Character.valueOf(displayText.charAt(0));
                    boolean isHanChar;
                    if (sampleChar != null) {
                        char charValue = sampleChar.charValue();
                        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(charValue);
                        // Han ideographs, Japanese kana and Hangul count as CJK here; only the
                        // first non-empty character is tested, so mixed-script text follows that
                        // character.
                        isHanChar = kotlin.jvm.internal.Intrinsics.areEqual(unicodeBlock, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) || kotlin.jvm.internal.Intrinsics.areEqual(unicodeBlock, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) || kotlin.jvm.internal.Intrinsics.areEqual(unicodeBlock, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B) || kotlin.jvm.internal.Intrinsics.areEqual(unicodeBlock, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C) || kotlin.jvm.internal.Intrinsics.areEqual(unicodeBlock, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D) || kotlin.jvm.internal.Intrinsics.areEqual(unicodeBlock, Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) || kotlin.jvm.internal.Intrinsics.areEqual(unicodeBlock, Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT) || kotlin.jvm.internal.Intrinsics.areEqual(unicodeBlock, Character.UnicodeBlock.HIRAGANA) || kotlin.jvm.internal.Intrinsics.areEqual(unicodeBlock, Character.UnicodeBlock.KATAKANA) || kotlin.jvm.internal.Intrinsics.areEqual(unicodeBlock, Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS) || kotlin.jvm.internal.Intrinsics.areEqual(unicodeBlock, Character.UnicodeBlock.HANGUL_SYLLABLES) || kotlin.jvm.internal.Intrinsics.areEqual(unicodeBlock, Character.UnicodeBlock.HANGUL_JAMO) || kotlin.jvm.internal.Intrinsics.areEqual(unicodeBlock, Character.UnicodeBlock.HANGUL_JAMO_EXTENDED_A) || kotlin.jvm.internal.Intrinsics.areEqual(unicodeBlock, Character.UnicodeBlock.HANGUL_JAMO_EXTENDED_B);
                    } else {
                        isHanChar = false;
                    }
                    if (CommonUtils.isLevelEnabled(3)) {
                        String sampleMessage = "sampleChar=" + displayText + ", isHanChar=" + isHanChar;
                        Log.d("SttParseHelper", sampleMessage);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.debug("SttParseHelper", sampleMessage);
                        }
                    }
                    String captionText = "";
                    // CJK text is joined without spaces
                    String separator = isHanChar ? "" : " ";
                    Iterator<SegmentDisplayWord> wordIterator = best.getDisplayWords().iterator();
                    int wordIndex = 0;
                    while (wordIterator.hasNext()) {
                        Object wordItem = wordIterator.next();
                        int nextWordIndex = wordIndex + 1;
                        if (wordIndex < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        SegmentDisplayWord word = (SegmentDisplayWord) wordItem;
                        if (CommonUtils.isLevelEnabled(3)) {
                            String wordMessage = "word=" + word + ", index=" + wordIndex;
                            Log.d("SttParseHelper", wordMessage);
                            if (CommonUtils.debugEnabled) {
                                LogHelper.debug("SttParseHelper", wordMessage);
                            }
                        }
                        String wordText = word.getDisplayText();
                        // The separator is added after every word, so spaced captions carry a
                        // trailing space until the trim below.
                        captionText = captionText + wordText + separator;
                        // A caption ends at each word whose index is in splitIndices, that word
                        // included.
                        if (splitIndices.contains(wordIndex)) {
                            String trimmed = kotlin.text.StringsKt.trim(captionText).toString();
                            // One trailing comma or full stop is removed; other punctuation is
                            // kept.
                            if (kotlin.text.StringsKt.endsWith(trimmed, ",", false) || kotlin.text.StringsKt.endsWith(trimmed, ".", false)) {
                                trimmed = kotlin.text.StringsKt.dropLast(trimmed, 1);
                            }
                            String wrapped = wrapText(trimmed, this.paint);
                            long inPointUs = clipInfo.getInPointUs();
                            // Offsets are counted at 10 ticks per microsecond.
                            float ticksPerUs = 10;
                            // Dividing by speed × 10 maps source ticks to timeline microseconds;
                            // an offset of 20,000,000 ticks at speed 2 gives 1,000,000 µs after
                            // the clip's in point.
                            long startUs = inPointUs + (long) (offsetInTicks / (clipInfo.getSpeedInfo().getSpeed() * ticksPerUs));
                            long wordOffsetInTicks = word.getOffsetInTicks();
                            // The caption lasts from its start to the end of the split word, its
                            // offset plus duration, scaled the same way.
                            long durationUs = (long) ((word.getDurationInTicks() + wordOffsetInTicks - offsetInTicks) / (clipInfo.getSpeedInfo().getSpeed() * ticksPerUs));
                            segmentCaptions.add(new AutoCaptionBean(wrapped, startUs, durationUs));
                            long nextOffsetInTicks = word.getOffsetInTicks();
                            // The next caption starts where this word ends, so any pause before
                            // the next word counts toward the next caption.
                            offsetInTicks = word.getDurationInTicks() + nextOffsetInTicks;
                            captionText = "";
                        }
                        wordIndex = nextWordIndex;
                    }
                    String restText = kotlin.text.StringsKt.trim(captionText).toString();
                    // No split index ever equals the last word's index, so this caption covers at
                    // least the last word; it is skipped only if its trimmed text is empty.
                    if (restText.length() > 0) {
                        if (kotlin.text.StringsKt.endsWith(restText, ",", false) || kotlin.text.StringsKt.endsWith(restText, ".", false)) {
                            restText = kotlin.text.StringsKt.dropLast(restText, 1);
                        }
                        String wrapped = wrapText(restText, this.paint);
                        long inPointUs = clipInfo.getInPointUs();
                        float ticksPerUs = 10;
                        long startUs = inPointUs + (long) (offsetInTicks / (clipInfo.getSpeedInfo().getSpeed() * ticksPerUs));
                        long lastOffsetInTicks = lastWord.getOffsetInTicks();
                        // The final caption ends where the last word ends.
                        long durationUs = (long) ((lastWord.getDurationInTicks() + lastOffsetInTicks - offsetInTicks) / (clipInfo.getSpeedInfo().getSpeed() * ticksPerUs));
                        segmentCaptions.add(new AutoCaptionBean(wrapped, startUs, durationUs));
                    }
                }
                // The captions of the segment are appended together once the segment is done.
                captionList.addAll(segmentCaptions);
            }
            allSegments.addAll((Collection) entry.getValue());
        }
        // Level 4 gates the info log of the whole result, while level 3 gates the per-key,
        // per-sample and per-word debug logs.
        if (CommonUtils.isLevelEnabled(4)) {
            String resultMessage = "autoCaptions=" + captionList;
            Log.i("SttParseHelper", resultMessage);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("SttParseHelper", resultMessage);
            }
        }
        return captionList;
    }
}
