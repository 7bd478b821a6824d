package app.color;

import ad.m1_2;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;

import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.BackgroundView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionItem;
import com.google.common.collect.f0_2;

import da.s0_2;

import h9.s_2;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParserException;

import ra.v_2;

/**
 * One class covering unrelated roles chosen by type; data, index and extra hold different things
 * in each role, so every method assumes the constructor that set its type.
 */
public final class GradientColor implements h9.e_2, fd.a_2 {
    public int type;
    public Object data;
    public int index;
    public Object extra;

    /**
     * Type 1 ignores value and leaves data and extra null.
     */
    public GradientColor(int value) {
        this.type = 1;
        this.index = 0;
    }

    public GradientColor(int index, ArrayList list, String text) {
        this.type = 2;
        this.index = index;
        this.extra = text;
        this.data = list;
    }

    public GradientColor(Object data, int index, Serializable extra, int type) {
        this.type = type;
        this.data = data;
        this.index = index;
        this.extra = extra;
    }

    public GradientColor(Object data, Object extra, int index, int type) {
        this.type = type;
        this.data = data;
        this.extra = extra;
        this.index = index;
    }

    public GradientColor(int index, String text) {
        this.type = 6;
        this.index = index;
        this.data = null;
        this.extra = text;
    }

    /**
     * Type 15: eight path slots, each index preset to -1, and index -1 for an empty path, so
     * buildJsonPath reads index + 1 slots and gives just "$".
     */
    public GradientColor() {
        super();
        this.type = 15;
        this.data = new Object[8];
        int[] indices = new int[8];
        for (int position = 0; position < 8; position++) {
            indices[position] = -1;
        }
        this.extra = indices;
        this.index = -1;
    }

    /**
     * Type 13: index 1024 is the length limit; traces of at most 1024 elements pass through b
     * unchanged.
     */
    public GradientColor(fd.a_2[] transformers) {
        this.type = 13;
        this.index = 1024;
        this.data = transformers;
        this.extra = new e3.n_2(1024, 2);
    }

    /**
     * Type 12: index -1 marks a map that put and valueForKey have not used yet; the first call
     * moves it to 0.
     */
    public GradientColor(androidx.core.splashscreen.b_2 callback) {
        super();
        this.type = 12;
        this.data = new SparseArray();
        this.extra = callback;
        this.index = -1;
    }

    public GradientColor(s_2 metadata, int syncCode) {
        this(syncCode, metadata);
    }

    /**
     * Type 10: index holds the two-byte code that findSyncPosition compares against each peeked
     * pair.
     */
    public GradientColor(int syncCode, s_2 metadata) {
        super();
        this.type = 10;
        this.data = metadata;
        this.index = syncCode;
        this.extra = new h9.q_2();
    }

    public GradientColor(BackgroundView backgroundView, BackgroundItem backgroundItem, int position) {
        super();
        this.type = 3;
        this.extra = backgroundView;
        this.data = backgroundItem;
        this.index = position;
    }

    public GradientColor(TransitionAdapter transitionAdapter, TransitionItem transitionItem, int position) {
        super();
        this.type = 5;
        this.extra = transitionAdapter;
        this.data = transitionItem;
        this.index = position;
    }

    public GradientColor(FilterAdapter filterAdapter, FilterItem filterItem, int position) {
        super();
        this.type = 4;
        this.extra = filterAdapter;
        this.data = filterItem;
        this.index = position;
    }

    public GradientColor(b.a_2 provider) {
        super();
        this.type = 7;
        this.extra = x7.d_2.a(150, new te.b_2(this, 11));
        this.data = provider;
    }

    /**
     * Only a <gradient> or <selector> root is accepted. A gradient yields a Shader in data. A
     * selector yields a ColorStateList in extra with its default color in index.
     */
    public static GradientColor inflate(Resources resources, int resId, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        re.a_2 colorStops;
        XmlResourceParser xmlResourceParser = resources.getXml(resId);
        AttributeSet attrs = Xml.asAttributeSet(xmlResourceParser);
        int next;
        // Skips events until START_TAG (2) or END_DOCUMENT (1); reaching the end first means no
        // start tag.
        do {
            next = xmlResourceParser.next();
            if (next == 2) {
                break;
            }
        } while (next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xmlResourceParser.getName();
        // Throws NullPointerException if the parser reports no tag name.
        name.getClass();
        if (name.equals("gradient")) {
            String tagName = xmlResourceParser.getName();
            if (tagName.equals("gradient")) {
                TypedArray array = com.bumptech.glide.c_2.v0(resources, theme, attrs, d0.a_2.d);
                // Each attribute is read only when present on the tag; absent ones fall back to 0.
                float startX = com.bumptech.glide.c_2.a0(xmlResourceParser, "startX") ? array.getFloat(8, 0.0f) : 0.0f;
                float startY = com.bumptech.glide.c_2.a0(xmlResourceParser, "startY") ? array.getFloat(9, 0.0f) : 0.0f;
                float endX = com.bumptech.glide.c_2.a0(xmlResourceParser, "endX") ? array.getFloat(10, 0.0f) : 0.0f;
                float endY = com.bumptech.glide.c_2.a0(xmlResourceParser, "endY") ? array.getFloat(11, 0.0f) : 0.0f;
                float centerX = com.bumptech.glide.c_2.a0(xmlResourceParser, "centerX") ? array.getFloat(3, 0.0f) : 0.0f;
                float centerY = com.bumptech.glide.c_2.a0(xmlResourceParser, "centerY") ? array.getFloat(4, 0.0f) : 0.0f;
                int gradientType = com.bumptech.glide.c_2.a0(xmlResourceParser, "type") ? array.getInt(2, 0) : 0;
                int startColor = com.bumptech.glide.c_2.a0(xmlResourceParser, "startColor") ? array.getColor(0, 0) : 0;
                // Whether centerColor is present, not its value, picks the three-stop fallback, so
                // an explicit color 0 still counts.
                boolean hasCenterColor = com.bumptech.glide.c_2.a0(xmlResourceParser, "centerColor");
                int centerColor = com.bumptech.glide.c_2.a0(xmlResourceParser, "centerColor") ? array.getColor(7, 0) : 0;
                int endColor = com.bumptech.glide.c_2.a0(xmlResourceParser, "endColor") ? array.getColor(1, 0) : 0;
                int tileMode = com.bumptech.glide.c_2.a0(xmlResourceParser, "tileMode") ? array.getInt(6, 0) : 0;
                float gradientRadius = com.bumptech.glide.c_2.a0(xmlResourceParser, "gradientRadius") ? array.getFloat(5, 0.0f) : 0.0f;
                array.recycle();
                // Children sit one level below <gradient>; an end tag above that depth is the
                // gradient's own end tag and ends the loop.
                int innerDepth = xmlResourceParser.getDepth() + 1;
                ArrayList offsets = new ArrayList(20);
                ArrayList colors = new ArrayList(20);
                while (true) {
                    int event = xmlResourceParser.next();
                    if (event != 1) {
                        int depth = xmlResourceParser.getDepth();
                        if (depth < innerDepth && event == 3) {
                            break;
                        }
                        // Only direct children are read; deeper tags and tags other than <item>
                        // are skipped.
                        if (event == 2 && depth <= innerDepth) {
                            String itemName = xmlResourceParser.getName();
                            if (itemName.equals("item")) {
                                TypedArray itemArray = com.bumptech.glide.c_2.v0(resources, theme, attrs, d0.a_2.e);
                                boolean hasColor = itemArray.hasValue(0);
                                boolean hasOffset = itemArray.hasValue(1);
                                // An item missing either color or offset aborts the whole inflate.
                                if (hasColor && hasOffset) {
                                    int itemColor = itemArray.getColor(0, 0);
                                    float offset = itemArray.getFloat(1, 0.0f);
                                    itemArray.recycle();
                                    colors.add(Integer.valueOf(itemColor));
                                    offsets.add(Float.valueOf(offset));
                                } else {
                                    throw new XmlPullParserException(xmlResourceParser.getPositionDescription()
                                            + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                                }
                            }
                        }
                    } else {
                        break;
                    }
                }
                // colors and offsets are filled in pairs, so both lists always have the same
                // length.
                if (colors.size() > 0) {
                    re.a_2 itemStops = new re.a_2();
                    int[] stopColors = new int[colors.size()];
                    itemStops.b = stopColors;
                    itemStops.c = new float[colors.size()];
                    for (int position = 0; position < stopColors.length; position++) {
                        ((int[]) itemStops.b)[position] = ((Integer) colors.get(position)).intValue();
                        ((float[]) itemStops.c)[position] = ((Float) offsets.get(position)).floatValue();
                    }
                    colorStops = itemStops;
                } else {
                    colorStops = null;
                }
                // Without items the stops come from the tag: start, center, end at 0, 0.5, 1, or
                // start, end at 0, 1.
                if (colorStops == null) {
                    if (hasCenterColor) {
                        re.a_2 threeStops = new re.a_2();
                        threeStops.b = new int[]{startColor, centerColor, endColor};
                        threeStops.c = new float[]{0.0f, 0.5f, 1.0f};
                        colorStops = threeStops;
                    } else {
                        re.a_2 twoStops = new re.a_2();
                        twoStops.b = new int[]{startColor, endColor};
                        twoStops.c = new float[]{0.0f, 1.0f};
                        colorStops = twoStops;
                    }
                }
                // Type 1 is radial and needs a radius above 0. tileMode 1 maps to REPEAT, 2 to
                // MIRROR, anything else to CLAMP.
                if (gradientType == 1) {
                    if (gradientRadius <= 0.0f) {
                        throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                    }
                    return new GradientColor(new RadialGradient(centerX, centerY, gradientRadius, (int[]) colorStops.b, (float[]) colorStops.c, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT), null, 0, 0);
                }
                // Type 2 is sweep, which takes no radius or tile mode.
                if (gradientType == 2) {
                    return new GradientColor(new SweepGradient(centerX, centerY, (int[]) colorStops.b, (float[]) colorStops.c), null, 0, 0);
                }
                // Any other type, including the default 0, is linear.
                return new GradientColor(new LinearGradient(startX, startY, endX, endY, (int[]) colorStops.b, (float[]) colorStops.c, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT), null, 0, 0);
            }
            throw new XmlPullParserException(xmlResourceParser.getPositionDescription() + ": invalid gradient color tag " + tagName);
        }
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlResourceParser.getPositionDescription() + ": unsupported complex color tag " + name);
        }
        // A selector keeps data null, so hasStatefulColor and updateColorForState work on the list
        // in extra.
        ColorStateList colorStateList = BaseVfx.inflate(resources, xmlResourceParser, attrs, theme);
        return new GradientColor(null, colorStateList, colorStateList.getDefaultColor(), 0);
    }

    public final void put(int key, s0_2 chunkOutput) {
        // The sign of index against -1; only 0, meaning index is -1, matters below.
        int comparison = (this.index > (-1) ? 1 : (this.index == (-1) ? 0 : -1));
        SparseArray sparseArray = (SparseArray) this.data;

        // On first use the map must still be empty; index then becomes 0.
        if (comparison == 0) {
            m1_2.E(sparseArray.size() == 0);
            this.index = 0;
        }

        if (sparseArray.size() > 0) {
            SparseArray entries = (SparseArray) this.data;
            int lastKey = entries.keyAt(entries.size() - 1);
            m1_2.y(key >= lastKey);

            // SparseArray.append with a key equal to the last one replaces that entry, so the old
            // value goes to the consumer in extra first.
            if (lastKey == key) {
                ra.e_2 consumer = (ra.e_2) this.extra;
                SparseArray values = (SparseArray) this.data;
                consumer.accept(values.valueAt(values.size() - 1));
            }

        }

        ((SparseArray) this.data).append(key, chunkOutput);
    }

    @Override
    public final StackTraceElement[] b(StackTraceElement[] elements) {
        // A trace already within the limit in index is returned as is.
        if (elements.length <= this.index) {
            return elements;
        }
        fd.a_2[] transformers = (fd.a_2[]) this.data;
        int length = transformers.length;
        int position = 0;
        StackTraceElement[] trimmed = elements;
        while (true) {
            if (position >= length) {
                break;
            }
            // Transformers run in order and stop as soon as a result fits the limit.
            fd.a_2 transformer = transformers[position];
            if (trimmed.length <= this.index) {
                break;
            }
            trimmed = transformer.b(elements);
            position++;
        }
        // Whatever is still too long after every transformer goes to the helper in extra.
        if (trimmed.length <= this.index) {
            return trimmed;
        }
        return ((e3.n_2) this.extra).b(trimmed);
    }

    @Override
    public final h9.d_2 c(h9.n_2 extractorInput, long target) throws IOException {
        // Read position, kept for the case where the target lies before the first sync point.
        long position = extractorInput.getPosition();
        long firstValue = findSyncPosition(extractorInput);
        long firstPeekPosition = extractorInput.getPeekPosition();
        // Skips at least 6 bytes past the first sync point so the second search cannot find the
        // same one.
        extractorInput.advancePeekPosition(Math.max(6, ((s_2) this.data).c));
        long secondValue = findSyncPosition(extractorInput);
        long secondPeekPosition = extractorInput.getPeekPosition();
        // Target inside [firstValue, secondValue): code 0 with the first point's peek position.
        if (firstValue <= target && secondValue > target) {
            return new h9.d_2(0, -9223372036854775807L, firstPeekPosition);
        }
        // Target at or past the second point: code -2 so the search continues forward from it.
        if (secondValue <= target) {
            return new h9.d_2(-2, secondValue, secondPeekPosition);
        }
        // Target before the first point: code -1 with the original read position.
        return new h9.d_2(-1, firstValue, position);
    }

    public final long findSyncPosition(h9.n_2 extractorInput) throws IOException {
        // Scans one byte at a time while more than 6 bytes remain before the end of input.
        while (extractorInput.getPeekPosition() < extractorInput.getLength() - 6) {
            s_2 ivfSeeker = (s_2) this.data;
            int returnForOversizedRcl = this.index;

            h9.q_2 scratchHeader = (h9.q_2) this.extra;
            long peekPosition = extractorInput.getPeekPosition();
            byte[] headerLe = new byte[2];
            extractorInput.peekFully(headerLe, 0, 2);

            // Big-endian: bytes 0x12, 0x34 give 0x1234.
            int pkt_signature = (headerLe[0] & 0xFF) << 8 | (headerLe[1] & 0xFF);

            // On a mismatch the peek position returns to the candidate and moves one byte on.
            if (pkt_signature != returnForOversizedRcl) {
                extractorInput.resetPeekPosition();
                extractorInput.advancePeekPosition((int) (peekPosition - extractorInput.getPosition()));
                extractorInput.advancePeekPosition(1);
                continue;
            }

            // The two matched bytes start a 16-byte buffer; peek up to 14 more behind them
            v_2 scratchBuffer = new v_2(16);
            System.arraycopy(headerLe, 0, scratchBuffer.a, 0, headerLe.length);
            byte[] scratchData = scratchBuffer.a;
            int bytesPeeked = 0;
            int result;
            // Fills up to 14 bytes after the two header bytes; stops early when the call returns
            // -1, so bytesPeeked may be under 14.
            for (; bytesPeeked < 14; bytesPeeked += result) {
                result = extractorInput.c(scratchData, 2 + bytesPeeked, 14 - bytesPeeked);
                if (result == -1) {
                    break;
                }
            }
            scratchBuffer.E(bytesPeeked);
            // Peek goes back to the candidate start so a match leaves it at the first byte of the
            // frame.
            extractorInput.resetPeekPosition();
            extractorInput.advancePeekPosition((int) (peekPosition - extractorInput.getPosition()));
            if (oj.b_2.Y(scratchBuffer, ivfSeeker, returnForOversizedRcl, scratchHeader)) {
                break;
            }

            extractorInput.advancePeekPosition(1);
        }
        // A match found before the 6-byte tail returns the value held in scratchHeader; otherwise
        // peek moves to the end of input and data's j is returned.
        if (extractorInput.getPeekPosition() < extractorInput.getLength() - 6) {
            return ((h9.q_2) this.extra).a;
        } else {
            extractorInput.advancePeekPosition(
                    (int) (extractorInput.getLength() - extractorInput.getPeekPosition()));
            return ((s_2) this.data).j;
        }
    }

    /**
     * Returns the value of the greatest key not above key, or the first value if key is below
     * every key. Keys 0, 10, 20: key 15 gives the value at 10, key -5 the value at 0.
     */
    public final Object valueForKey(int key) {
        if (this.index == -1) {
            this.index = 0;
        }
        while (true) {
            // index is a cursor kept between calls; it moves back only while key is below the key
            // at the cursor.
            int current = this.index;
            if (current <= 0 || key >= ((SparseArray<?>) this.data).keyAt(current)) {
                break;
            }
            this.index--;
        }
        // Then forward while the next key is still at or below key, so nearby lookups move the
        // cursor only a few steps.
        while (this.index < ((SparseArray<?>) this.data).size() - 1 && key >= ((SparseArray<?>) this.data).keyAt(this.index + 1)) {
            this.index++;
        }
        return ((SparseArray<?>) this.data).valueAt(this.index);
    }

    public final String buildJsonPath() {
        // Slots after index are not read. A plain element "id" in slot 0 gives $['id'].
        StringBuilder builder = new StringBuilder("$");
        int count = this.index + 1;
        for (int position = 0; position < count; position++) {
            Object element = ((Object[]) this.data)[position];
            if (element instanceof kotlinx.serialization.descriptors.g_2) {
                kotlinx.serialization.descriptors.g_2 descriptor = (kotlinx.serialization.descriptors.g_2) element;
                // For this descriptor kind the slot's number is written in brackets, and -1 writes
                // nothing.
                if (f0_2.f(descriptor.e(), kotlinx.serialization.descriptors.q_2.b)) {
                    if (((int[]) this.extra)[position] != -1) {
                        builder.append("[");
                        builder.append(((int[]) this.extra)[position]);
                        builder.append("]");
                    }
                } else {
                    // For other descriptors a negative slot index writes nothing.
                    int elementIndex = ((int[]) this.extra)[position];
                    if (elementIndex >= 0) {
                        builder.append(".");
                        builder.append(descriptor.f(elementIndex));
                    }
                }
            } else if (element != kotlinx.serialization.json.internal.o_2.a) {
                builder.append("['");
                builder.append(element);
                builder.append("']");
            }
        }
        String string = builder.toString();
        f0_2.l(string, "StringBuilder().apply(builderAction).toString()");
        return string;
    }

    public final boolean hasStatefulColor() {
        // Only the selector form (null data) can be stateful.
        if ((Shader) this.data == null) {
            Object colors = this.extra;
            if (((ColorStateList) colors) != null && ((ColorStateList) colors).isStateful()) {
                return true;
            }
        }
        return false;
    }

    public final boolean updateColorForState(int[] stateSet) {
        if (hasStatefulColor()) {
            ColorStateList colorStateList = (ColorStateList) this.extra;
            int colorForState = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
            // index caches the last resolved color; true is returned only when it changes.
            if (colorForState != this.index) {
                this.index = colorForState;
                return true;
            }
        }
        return false;
    }

    public final void grow() {
        // New length is twice index: index 8 gives 16 slots. Both arrays grow to the same length
        // so slots stay paired. The new int slots start at 0, not -1.
        int newSize = this.index * 2;
        Object[] grownData = Arrays.copyOf((Object[]) this.data, newSize);
        f0_2.l(grownData, "copyOf(this, newSize)");
        this.data = grownData;
        int[] grownIndices = Arrays.copyOf((int[]) this.extra, newSize);
        f0_2.l(grownIndices, "copyOf(this, newSize)");
        this.extra = grownIndices;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 15:
                return buildJsonPath();
            default:
                return super.toString();
        }
    }
}
