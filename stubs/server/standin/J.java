// Stand-in API/IM server (test scope): small JSON helpers over Gson's tree model.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Map;

final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private J() {}

    /** obj("a", 1, "b", "x") - values may be String, Number, Boolean, JsonElement, Collection, Map or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object it : items) a.add(el(it));
        return a;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object it : items) a.add(el(it));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Character) return new JsonPrimitive(v.toString());
        if (v instanceof Collection) return arr((Collection<?>) v);
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), el(e.getValue()));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    static JsonElement parse(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static JsonObject parseObj(String s) {
        JsonElement e = parse(s);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** String value of a member: primitives as text, objects/arrays as JSON text, missing/null as null. */
    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String k, String def) {
        String s = str(o, k);
        return s == null ? def : s;
    }

    static int integer(JsonObject o, String k, int def) {
        String s = str(o, k);
        if (s == null || s.isBlank()) return def;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return "true".equalsIgnoreCase(s) ? 1 : "false".equalsIgnoreCase(s) ? 0 : def;
        }
    }

    static long lng(JsonObject o, String k, long def) {
        String s = str(o, k);
        if (s == null || s.isBlank()) return def;
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(JsonObject o, String k, double def) {
        String s = str(o, k);
        if (s == null || s.isBlank()) return def;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Copies every member of src onto dst (shallow). */
    static JsonObject merge(JsonObject dst, JsonObject src) {
        if (src != null) for (Map.Entry<String, JsonElement> e : src.entrySet()) dst.add(e.getKey(), e.getValue());
        return dst;
    }

    /**
     * Sets dst[k] from a request value, keeping the member's JSON kind: a number member gets a number, a string
     * member a string. Members dst does not have are added as text, or as numbers when the text is a whole number.
     */
    static void setTyped(JsonObject dst, String k, String v) {
        if (v == null) return;
        JsonElement cur = dst.get(k);
        if (cur != null && cur.isJsonPrimitive() && cur.getAsJsonPrimitive().isNumber()) {
            try {
                dst.addProperty(k, v.contains(".") ? (Number) Double.parseDouble(v) : (Number) Long.parseLong(v.trim()));
                return;
            } catch (NumberFormatException ignored) {
            }
        }
        if (cur != null && cur.isJsonPrimitive() && cur.getAsJsonPrimitive().isBoolean()) {
            dst.addProperty(k, "1".equals(v) || "true".equalsIgnoreCase(v));
            return;
        }
        if (cur == null && v.matches("-?\\d{1,9}")) {
            dst.addProperty(k, Integer.parseInt(v));
            return;
        }
        dst.addProperty(k, v);
    }
}
