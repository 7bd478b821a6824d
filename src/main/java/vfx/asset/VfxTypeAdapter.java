/*
 * Gson deserializer whose type field picks what to build from a JSON string: 0 a BufferType, 1 an
 * asset (image, buffer or empty), 2 a VFXType, any other value a VfxSubtype. Each branch reads the
 * element as a primitive string, treating a null element as empty, then looks up an enum constant
 * by its upper-cased name. A failed lookup is caught, wrapped by ResultKt.createFailure, and
 * replaced with a fallback constant, so unknown text never throws from the valueOf step. The
 * typeOfT and context arguments are not read.
 */
package vfx.asset;

import com.synerix.android.vfx.vfx.model.VFXType;
import com.synerix.android.vfx.vfx.model.VfxSubtype;
import kotlin.ResultKt;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.Result.Failure;

public final class VfxTypeAdapter implements JsonDeserializer<Object> {
    /**
     * Fixed at construction, so one adapter instance always yields one kind of value.
     */
    public final int type;
    public VfxTypeAdapter(int type) {
        this.type = type;
    }
    public Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        BackPressCallback asset;
        switch (this.type) {
            case 0:
                // A null element leaves this empty.
                String string = "";
                if (element != null) {
                    string = element.getAsJsonPrimitive().getAsString();
                }
                Object asset_json_parse;
                if (string == null) string = "";
                try {
                    // Upper-casing under Locale.ROOT makes the match case-insensitive and
                    // independent of the device locale, e.g. "a" finds A.
                    asset_json_parse = BufferType.valueOf(string.toUpperCase(Locale.ROOT));
                } catch (Throwable error) {
                    // valueOf throws IllegalArgumentException for an unknown name; the error is
                    // kept as a value rather than propagated.
                    asset_json_parse = ResultKt.createFailure(error);
                }
                // Failure is the wrapper createFailure returns, so this test picks out the caught
                // case.
                if (asset_json_parse instanceof Failure) {
                    // Unknown names, e.g. "x", fall back to IMAGE.
                    asset_json_parse = BufferType.IMAGE;
                }
                // Both paths now hold a BufferType, so the cast succeeds.
                return (BufferType) asset_json_parse;
            case 1:
                String string2 = "";
                if (element != null) {
                    string2 = element.getAsJsonPrimitive().getAsString();
                }
                if (string2 == null) string2 = "";
                // The prefix test ignores case, e.g. "IMAGE:bg.png" takes this branch.
                if (StringsKt.startsWith(string2, "image", true)) {
                    // Keeps the text after the first colon; with no colon the whole string stays,
                    // e.g. "image" gives path "image".
                    String source = StringsKt.substringAfter(string2, ":", string2);
                    ImageAsset image = new ImageAsset();
                    image.path = source;
                    asset = image;
                } else if (StringsKt.startsWith(string2, "buffer", true)) {
                    // E.g. "buffer:b" gives "b", upper-cased to B; plain "buffer" keeps "buffer",
                    // which matches no constant and falls back to IMAGE.
                    String source = StringsKt.substringAfter(string2, ":", string2);
                    Object asset_json_parse1;
                    try {
                        asset_json_parse1 = BufferType.valueOf(source.toUpperCase(Locale.ROOT));
                    } catch (Throwable error) {
                        asset_json_parse1 = ResultKt.createFailure(error);
                    }
                    if (asset_json_parse1 instanceof Failure) {
                        asset_json_parse1 = BufferType.IMAGE;
                    }
                    asset = new BufferAsset((BufferType) asset_json_parse1);
                } else {
                    // Any other text gives the shared EmptyAsset.
                    asset = EmptyAsset.INSTANCE;
                }
                return asset;
            case 2:
                String string3 = "";
                if (element != null) {
                    string3 = element.getAsJsonPrimitive().getAsString();
                }
                if (string3 == null) string3 = "";
                // A one-character string's hash is its char code, so "1" to "8" map to 49 to 56;
                // equals then confirms the text, e.g. "3" gives FRAME.
                switch (string3.hashCode()) {
                    case 49:
                        if (string3.equals("1")) {
                            return VFXType.VFX;
                        }
                        // A hash match with different text breaks out to the name lookup below.
                        break;
                    case 50:
                        if (string3.equals("2")) {
                            return VFXType.FILTER;
                        }
                        break;
                    case 51:
                        if (string3.equals("3")) {
                            return VFXType.FRAME;
                        }
                        break;
                    case 52:
                        if (string3.equals("4")) {
                            return VFXType.TRANSITION;
                        }
                        break;
                    case 53:
                        if (string3.equals("5")) {
                            return VFXType.VIDEO;
                        }
                        break;
                    case 54:
                        if (string3.equals("6")) {
                            return VFXType.PAG_TRANSITION;
                        }
                        break;
                    case 55:
                        if (string3.equals("7")) {
                            return VFXType.PAG;
                        }
                        break;
                    case 56:
                        if (string3.equals("8")) {
                            return VFXType.AI_FACE;
                        }
                        break;
                }
                // Text that is not one of the digit codes is tried as a constant name, e.g. "pag"
                // gives PAG.
                Object asset_json_parse2;
                try {
                    Locale locale = Locale.ROOT;
                    String upperCase = string3.toUpperCase(locale);
                    asset_json_parse2 = VFXType.valueOf(upperCase);
                } catch (Throwable error) {
                    asset_json_parse2 = ResultKt.createFailure(error);
                }
                if (asset_json_parse2 instanceof Failure) {
                    // Unknown names give NONE.
                    asset_json_parse2 = VFXType.NONE;
                }
                return (VFXType) asset_json_parse2;
            // Parses a VfxSubtype by name, the same way.
            default:
                String string4 = "";
                if (element != null) {
                    string4 = element.getAsJsonPrimitive().getAsString();
                }
                Object asset_json_parse3;
                try {
                    if (string4 == null) string4 = "";
                    Locale locale2 = Locale.ROOT;
                    String upperCase2 = string4.toUpperCase(locale2);
                    asset_json_parse3 = VfxSubtype.valueOf(upperCase2);
                } catch (Throwable error) {
                    asset_json_parse3 = ResultKt.createFailure(error);
                }
                if (asset_json_parse3 instanceof Failure) {
                    // Unrecognised names give NONE.
                    asset_json_parse3 = VfxSubtype.NONE;
                }
                return (VfxSubtype) asset_json_parse3;
        }
    }
}
