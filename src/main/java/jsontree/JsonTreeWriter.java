/*
 * Lets code that takes a JsonWriter build a JsonElement tree instead of text, by sending every
 * write to a gson tree writer. The superclass is handed a Writer that must never be used. Any
 * write added here therefore has to go through tree(), or it would reach that Writer.
 */
package jsontree;

import com.google.gson.JsonElement;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/**
 * The program's name for gson's JsonTreeWriter (a JsonWriter that builds a tree of elements
 * instead of text): hands every write on to gson's own tree writer; get() gives the tree as a
 * JsonElement. The flags that Gson sets on this writer (lenient, serialize nulls) are passed on
 * before each write.
 */
public final class JsonTreeWriter extends JsonWriter {
    /**
     * Every method throws AssertionError, so any write that bypassed the tree fails at once.
     */
    private static final Writer UNUSED = new Writer() {
        @Override
        public void write(char[] buffer, int offset, int counter) {
            throw new AssertionError();
        }

        @Override
        public void flush() {
            throw new AssertionError();
        }

        @Override
        public void close() {
            throw new AssertionError();
        }
    };

    /**
     * The inner writer holds all the state: the open arrays and objects, any pending name and the
     * element built so far.
     */
    private final com.google.gson.internal.bind.JsonTreeWriter tree = new com.google.gson.internal.bind.JsonTreeWriter();

    public JsonTreeWriter() {
        // JsonWriter needs a Writer, and this one only fills that slot.
        super(UNUSED);
    }

    /** The element written so far (JsonNull when nothing was written). */
    public JsonElement get() {
        return tree.get();
    }

    private com.google.gson.internal.bind.JsonTreeWriter tree() {
        // Gson sets these flags on this outer writer, not the inner one. Copying them keeps the
        // tree in step; for example, with serializeNulls off, name("a") then nullValue() adds no
        // "a" member.
        tree.setSerializeNulls(getSerializeNulls());
        tree.setLenient(isLenient());
        tree.setHtmlSafe(isHtmlSafe());
        return tree;
    }

    @Override
    public JsonWriter beginArray() throws IOException {
        tree().beginArray();
        // Each write returns this wrapper rather than the inner writer, so chained calls keep
        // passing through tree() and its flag copy.
        return this;
    }

    @Override
    public JsonWriter endArray() throws IOException {
        tree().endArray();
        return this;
    }

    @Override
    public JsonWriter beginObject() throws IOException {
        tree().beginObject();
        return this;
    }

    @Override
    public JsonWriter endObject() throws IOException {
        tree().endObject();
        return this;
    }

    @Override
    public JsonWriter name(String name) throws IOException {
        tree().name(name);
        return this;
    }

    @Override
    public JsonWriter value(String value) throws IOException {
        tree().value(value);
        return this;
    }

    @Override
    public JsonWriter jsonValue(String value) throws IOException {
        tree().jsonValue(value);
        return this;
    }

    @Override
    public JsonWriter nullValue() throws IOException {
        tree().nullValue();
        return this;
    }

    @Override
    public JsonWriter value(boolean value) throws IOException {
        tree().value(value);
        return this;
    }

    @Override
    public JsonWriter value(Boolean value) throws IOException {
        tree().value(value);
        return this;
    }

    @Override
    public JsonWriter value(float value) throws IOException {
        tree().value(value);
        return this;
    }

    @Override
    public JsonWriter value(double value) throws IOException {
        tree().value(value);
        return this;
    }

    @Override
    public JsonWriter value(long value) throws IOException {
        tree().value(value);
        return this;
    }

    @Override
    public JsonWriter value(Number value) throws IOException {
        tree().value(value);
        return this;
    }

    @Override
    public void flush() throws IOException {
        // flush and close write no values, so they skip the flag copy and go straight to the inner
        // writer.
        tree.flush();
    }

    @Override
    public void close() throws IOException {
        tree.close();
    }
}
