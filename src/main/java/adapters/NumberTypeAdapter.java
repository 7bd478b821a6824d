/*
 * Reads a JSON value as one number kind and writes it back as that kind: read peeks the token,
 * drops nulls and booleans as null, and parses every other value from its text, while write
 * narrows the value to the kind before output.
 */
package adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient Gson adapter for one number type (GsonHelper registers one per type): kind 0 = double,
 * 1 = float, 2 = int, 3 = long. Numbers also come as strings ("12", " 1.5 "); an empty or
 * unparsable string, like a JSON null, reads as null, so a field keeps its default.
 */
public final class NumberTypeAdapter extends TypeAdapter<Number> {

    public final int kind;

    public NumberTypeAdapter(int kind) {
        // Checking the range here means the switches' default branches only ever handle kind 3,
        // long.
        if (kind < 0 || kind > 3) {
            throw new IllegalArgumentException("unknown number kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public Number read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token == JsonToken.BOOLEAN) {
            in.nextBoolean();
            return null;
        }
        // Gson's nextString also returns an unquoted number token as its text, so plain and quoted
        // numbers take the same parse path.
        String text = in.nextString().trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            switch (kind) {
                case 0:
                    return Double.parseDouble(text);
                case 1:
                    return Float.parseFloat(text);
                case 2:
                    try {
                        return Integer.parseInt(text);
                    } catch (NumberFormatException notAnInt) {
                        // A decimal or exponent text fails parseInt and is cast instead: "2.9"
                        // gives 2, "1e3" gives 1000, and "3e10" saturates to Integer.MAX_VALUE.
                        return (int) Double.parseDouble(text);
                    }
                default:
                    try {
                        return Long.parseLong(text);
                    } catch (NumberFormatException notALong) {
                        // Same fallback for long: "7.8" gives 7.
                        return (long) Double.parseDouble(text);
                    }
            }
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // Narrowing happens on write too, so a Double 2.7 written with kind 2 comes out as 2.
        switch (kind) {
            case 0:
                out.value(value.doubleValue());
                break;
            case 1:
                out.value(value.floatValue());
                break;
            case 2:
                out.value(value.intValue());
                break;
            default:
                out.value(value.longValue());
                break;
        }
    }
}
