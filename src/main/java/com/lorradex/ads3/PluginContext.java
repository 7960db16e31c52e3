/*
 * Carries per-plugin request state (identity, endpoint, flags, configuration, options, response
 * holder and free-form maps) built through PluginContextBuilder. Callers chain setters on the
 * builder, then build hands it to the private constructor, which pulls each value through the
 * builder's static read accessors. Client, options, handler and response are replaced by freshly
 * built defaults when left null, which is what lets the client, options and response getters be
 * marked non-null. Extras, metadata, JSON and the value set stay null unless supplied.
 */
package com.lorradex.ads3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.lorradex.si.ClassInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@ClassInfo(
        values = {
                0x0000,
                0x0001,
                0x00b0,
                0x0023,
        }
)
public class PluginContext {

    // Builder state is read here once: scalar fields are copied, but maps and objects are shared
    // references, so once a builder has an extras map, later addExtras calls on that builder also
    // change this context's extras.
    private PluginContext(PluginContextBuilder builder) {
        pluginId = PluginContextBuilder.readPluginId(builder);
        name = PluginContextBuilder.readName(builder);
        cacheable = PluginContextBuilder.readCacheable(builder);
        endpoint = PluginContextBuilder.readEndpoint(builder);
        secure = PluginContextBuilder.readSecure(builder);
        // A null client is replaced by a default AdConfig from an empty builder, and a new one is
        // made on every build.
        if(PluginContextBuilder.readClient(builder) != null) {
            client = PluginContextBuilder.readClient(builder);
        } else {
            AdConfig.Builder cBuilder = new AdConfig.Builder();
            client = cBuilder.build();
        }
        // Falls back to an options object with every flag false and no label.
        if(PluginContextBuilder.readOptions(builder) != null) {
            options = PluginContextBuilder.readOptions(builder);
        } else {
            options = new PluginOptions.PluginOptionsBuilder().build();
        }
        // The builder has no setter for handler, so it differs from the default only when the
        // builder's public field is assigned directly.
        if(PluginContextBuilder.readHandler(builder) != null) {
            handler = PluginContextBuilder.readHandler(builder);
        } else {
            Identifier.Builder hBuilder = new Identifier.Builder();
            handler = hBuilder.build();
        }
        // A missing response becomes an empty PluginResponse, so getResponse returns non-null
        // unless the public field is later reassigned.
        if(PluginContextBuilder.readResponse(builder) != null) {
            response = PluginContextBuilder.readResponse(builder);
        } else {
            response = new PluginResponse();
        }
        extras = PluginContextBuilder.readExtras(builder);
        retryable = PluginContextBuilder.readRetryable(builder);
        json = PluginContextBuilder.readJson(builder);
        metadata = PluginContextBuilder.readMetadata(builder);
        valueSet = PluginContextBuilder.readValueSet(builder);
        finished = PluginContextBuilder.readFinished(builder);
    }

    // Fields are public and mutable and the getters just return them, so direct assignment
    // bypasses the non-null defaults set in the constructor.
    public Map<String, Object> extras;
    public Map<String, Object> metadata;
    public String name;
    public boolean finished;
    public Identifier handler;
    public String pluginId;
    public AdConfig client;
    public boolean retryable;
    public PluginOptions options;
    public PluginValueSet valueSet;
    public JSONObject json;
    public PluginResponse response;
    public String endpoint;
    public boolean secure;
    public boolean cacheable;

    public @Nullable Map<String, Object> getExtras() { return extras; }
    public @Nullable Map<String, Object> getMetadata() { return metadata; }
    public @Nullable String getName() { return name; }
    public boolean isFinished() { return finished; }
    public @Nullable Identifier getHandler() {
        return handler;
    }
    public @Nullable String getPluginId() { return pluginId; }
    public @NonNull AdConfig getClient() { return client; }
    public boolean isRetryable() { return retryable; }
    public @NonNull PluginOptions getOptions() { return options; }
    public PluginValueSet getValueSet() { return valueSet; }
    public @Nullable JSONObject getJson() { return json; }
    public @NonNull PluginResponse getResponse() { return response; }
    public @Nullable String getEndpoint() {
        return endpoint;
    }
    public boolean isSecure() {
        return secure;
    }
    public boolean isCacheable() {
        return cacheable;
    }

    // Fluent builder: each setter stores its argument and returns this for chaining; metadata and
    // handler have no setter and are filled only by writing the public fields.
    @ClassInfo(
            values = {
                    0x0000,
                    0x0001,
                    0x00b0,
                    0x00bd,
            }
    )
    public static class PluginContextBuilder {
        public Map<String, Object> extras;
        public Map<String, Object> metadata;
        public String name;
        public boolean finished;
        public Identifier handler;
        public String pluginId;
        public AdConfig client;
        // retryable, secure and cacheable start false, so a context is neither retryable, secure
        // nor cacheable unless set.
        public boolean retryable = false;
        public PluginOptions options;
        public PluginValueSet valueSet;
        public JSONObject json;
        public PluginResponse response;
        public String endpoint = "";
        public boolean secure = false;
        public boolean cacheable = false;

        public PluginContextBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public PluginContextBuilder setPluginId(String pluginId) {
            this.pluginId = pluginId;
            return this;
        }

        public PluginContextBuilder setFinished(boolean finished) {
            this.finished = finished;
            return this;
        }

        public PluginContextBuilder setEndpoint(@NonNull String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public PluginContextBuilder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public PluginContextBuilder setCacheable(boolean cacheable) {
            this.cacheable = cacheable;
            return this;
        }

        public PluginContextBuilder setRetryable(boolean retryable) {
            this.retryable = retryable;
            return this;
        }

        public PluginContextBuilder setClient(@NonNull AdConfig client) {
            this.client = client;
            return this;
        }

        public PluginContextBuilder setOptions(@NonNull PluginOptions options) {
            this.options = options;
            return this;
        }

        public PluginContextBuilder setResponse(@NonNull PluginResponse response) {
            this.response = response;
            return this;
        }

        // Merges rather than replaces: null or empty maps are ignored, the map is created on first
        // real use, and duplicate keys take the later value, e.g. adding {a=1} then {a=2, b=3}
        // leaves {a=2, b=3}.
        public PluginContextBuilder addExtras(Map<String, Object> extras) {
            if (extras != null && !extras.isEmpty()) {
                if (this.extras == null) {
                    this.extras = new HashMap<>();
                }

                this.extras.putAll(extras);
            }
            return this;
        }

        public PluginContextBuilder setJson(JSONObject json) {
            this.json = json;
            return this;
        }
        public PluginContextBuilder setValueSet(PluginValueSet valueSet) {
            this.valueSet = valueSet;
            return this;
        }

        // Static readers used by the PluginContext constructor; readExtras and readMetadata return
        // a raw Map, so the typed fields are assigned through an unchecked conversion.
        public static Map readExtras(PluginContextBuilder builder) { return builder.extras; }
        public static Map readMetadata(PluginContextBuilder builder) { return builder.metadata; }
        public static String readName(PluginContextBuilder builder) { return builder.name; }
        public static boolean readFinished(PluginContextBuilder builder) { return builder.finished; }
        public static Identifier readHandler(PluginContextBuilder builder) { return builder.handler; }
        public static String readPluginId(PluginContextBuilder builder) { return builder.pluginId; }
        public static AdConfig readClient(PluginContextBuilder builder) { return builder.client; }
        public static boolean readRetryable(PluginContextBuilder builder) { return builder.retryable; }
        public static PluginOptions readOptions(PluginContextBuilder builder) { return builder.options; }
        public static PluginValueSet readValueSet(PluginContextBuilder builder) { return builder.valueSet; }
        public static JSONObject readJson(PluginContextBuilder builder) { return builder.json; }
        public static PluginResponse readResponse(PluginContextBuilder builder) { return builder.response; }
        public static String readEndpoint(PluginContextBuilder builder) { return builder.endpoint; }
        public static boolean readSecure(PluginContextBuilder builder) { return builder.secure; }
        public static boolean readCacheable(PluginContextBuilder builder) { return builder.cacheable; }

        // Each call builds a new context, with fresh default objects for any null client, options,
        // handler or response.
        public PluginContext build() { return new PluginContext(this); }
    }
}
