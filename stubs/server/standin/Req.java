// Stand-in API/IM server (test scope): one parsed HTTP request (query, form, JSON and multipart bodies, headers).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    /** A file part of a multipart body. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String method;
    /** Path relative to the API base, without leading slash: "user/login". */
    final String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> form = new LinkedHashMap<>();
    final List<Part> files = new ArrayList<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    final String rawBody;
    final JsonElement json;
    /** Values of {name} segments of the matched route. */
    final Map<String, String> pathParams = new LinkedHashMap<>();

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod().toUpperCase();
        String p = ex.getRequestURI().getRawPath();
        while (p.startsWith("/")) p = p.substring(1);
        path = URLDecoder.decode(p, StandardCharsets.UTF_8);
        parseForm(ex.getRequestURI().getRawQuery(), query);
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        byte[] body = readAll(ex.getRequestBody());
        String ct = header("content-type");
        ct = ct == null ? "" : ct.toLowerCase();
        if (ct.startsWith("multipart/")) {
            parseMultipart(body, header("content-type"));
            rawBody = "";
            json = null;
        } else {
            rawBody = new String(body, StandardCharsets.UTF_8);
            if (ct.contains("x-www-form-urlencoded")) {
                parseForm(rawBody, form);
                json = null;
            } else {
                json = J.parse(rawBody);
            }
        }
    }

    String header(String name) {
        return headers.get(name.toLowerCase());
    }

    JsonObject jsonObj() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    JsonArray jsonArr() {
        return json != null && json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
    }

    /** First value found under any of the names: path, query, form, JSON body, multipart field. */
    String p(String... names) {
        for (String n : names) {
            String v = pathParams.get(n);
            if (v == null) v = query.get(n);
            if (v == null) v = form.get(n);
            if (v == null) v = J.str(jsonObj(), n);
            if (v != null) return v;
        }
        return null;
    }

    String or(String name, String def) {
        String v = p(name);
        return v == null ? def : v;
    }

    int i(String name, int def) {
        String v = p(name);
        if (v == null || v.isBlank()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return "true".equalsIgnoreCase(v) ? 1 : "false".equalsIgnoreCase(v) ? 0 : def;
        }
    }

    long l(String name, long def) {
        String v = p(name);
        if (v == null || v.isBlank()) return def;
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    boolean has(String name) {
        return p(name) != null;
    }

    /** Every parameter as one object: query, then form, then the JSON body's members (JSON kinds kept). */
    JsonObject all() {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : query.entrySet()) o.addProperty(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : form.entrySet()) o.addProperty(e.getKey(), e.getValue());
        J.merge(o, jsonObj());
        return o;
    }

    /** A list parameter: JSON array, or comma-separated text. */
    List<String> list(String... names) {
        List<String> out = new ArrayList<>();
        for (String n : names) {
            JsonElement e = jsonObj().get(n);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    if (x.isJsonPrimitive()) out.add(x.getAsString());
                    else if (x.isJsonObject()) {
                        String id = J.str(x.getAsJsonObject(), "id");
                        if (id == null) id = J.str(x.getAsJsonObject(), "userId");
                        if (id != null) out.add(id);
                    }
                }
                return out;
            }
            String v = p(n);
            if (v != null) {
                v = v.trim();
                if (v.startsWith("[")) {
                    JsonElement a = J.parse(v);
                    if (a != null && a.isJsonArray()) {
                        for (JsonElement x : a.getAsJsonArray()) if (x.isJsonPrimitive()) out.add(x.getAsString());
                        return out;
                    }
                }
                for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
                return out;
            }
        }
        if (json != null && json.isJsonArray() && names.length > 0) {
            for (JsonElement x : json.getAsJsonArray()) if (x.isJsonPrimitive()) out.add(x.getAsString());
        }
        return out;
    }

    int page() {
        return Math.max(1, i("page", i("pageNum", i("current", i("pageNo", i("offset", 1))))));
    }

    int size() {
        int s = i("size", i("pageSize", i("limit", i("rows", 20))));
        return s <= 0 ? 20 : s;
    }

    Part file() {
        return files.isEmpty() ? null : files.get(0);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String contentType) {
        int bi = contentType.toLowerCase().indexOf("boundary=");
        if (bi < 0) return;
        String boundary = contentType.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            String ct = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) ct = line.substring(13).trim();
            }
            if (fileName != null) files.add(new Part(name, fileName, ct, data));
            else if (name != null) form.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String low = head.toLowerCase();
        int i = low.indexOf("; " + key + "=\"");
        int skip = key.length() + 4;
        if (i < 0) {
            i = low.indexOf(";" + key + "=\"");
            skip = key.length() + 3;
        }
        if (i < 0) return null;
        int s = i + skip;
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
