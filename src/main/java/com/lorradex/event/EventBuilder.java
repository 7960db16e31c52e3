/*
 * Collects the fields of one analytics event through chainable setters, each of which stores its
 * argument and returns the same instance so calls can be strung together. Instances start from
 * create(), which leaves timestamp at -1, or from createNow(), which stamps the current wall-clock
 * time. Free-form extras go into a concurrent map through addParam and addParams. Fields stay
 * public, so consumers read them directly, and getTimestamp is the one getter.
 */
package com.lorradex.event;

import android.text.TextUtils;

import com.lorradex.annotation.ClassInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@ClassInfo({0,1,148,27})
public class EventBuilder {
    public String eventName;
    public int result;
    public String reason;
    public String network;
    public String channel;
    public String pageType;
    public long elapsedMs;
    public String stage;
    public int retryCount;
    public String errorMsg;
    public long durationMs;
    public String statusCode;
    public int adType;
    public int priority;
    public String adSource;

    public String adCount;

    public String source;

    public String packageName;
    public String slotId;

    public String mediaId;

    public String scene;

    // The map is concurrent, so it rejects null keys and values; addParam filters these out, while
    // addParams relies on the caller's map holding none.
    public Map<String,Object> params = new ConcurrentHashMap<>();

    // -1 marks an event that was never stamped; only createNow or setTimestamp replace it.
    public long timestamp = -1L;


    // result and retryCount start at -1 rather than Java's default 0, so an unset value can be
    // told apart from a real zero.
    public EventBuilder() {
        result = -1;
        retryCount = -1;
    }

    public EventBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public EventBuilder setAdSource(String adSource) {
        this.adSource = adSource;
        return this;
    }

    public EventBuilder setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    // The value is stored as text, so setStage(3) leaves stage as "3"; setStatusCode and
    // setAdCount convert the same way.
    public EventBuilder setStage(int stage) {
        this.stage = String.valueOf(stage);
        return this;
    }

    public EventBuilder setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public EventBuilder setNetwork(String network) {
        this.network = network;
        return this;
    }

    public EventBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public EventBuilder setResult(int result) {
        this.result = result;
        return this;
    }

    public EventBuilder setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public EventBuilder setSource(String source) {
        this.source = source;
        return this;
    }

    public EventBuilder setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public EventBuilder setSlotId(String slotId) {
        this.slotId = slotId;
        return this;
    }

    public EventBuilder setDurationMs(long durationMs) {
        this.durationMs = durationMs;
        return this;
    }

    public EventBuilder setElapsedMs(long elapsedMs) {
        this.elapsedMs = elapsedMs;
        return this;
    }

    public EventBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public EventBuilder setStatusCode(int statusCode) {
        this.statusCode = String.valueOf(statusCode);
        return this;
    }

    public EventBuilder setAdType(int type) {
        this.adType = type;
        return this;
    }

    public EventBuilder setAdCount(int adCount) {
        this.adCount = String.valueOf(adCount);
        return this;
    }

    public EventBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public EventBuilder setMediaId(String mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    public EventBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public static EventBuilder create() {
        return new EventBuilder();
    }

    public static EventBuilder createNow() {
        return new EventBuilder().setTimestamp(System.currentTimeMillis());
    }

    // The pair is skipped silently when the key is null or empty or the value is null, so callers
    // get no exception for missing data.
    public EventBuilder addParam(String key, Object value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            this.params.put(key, value);
        }
        return this;
    }

    // Null or empty maps are ignored; unlike addParam, empty-string keys are copied as they are.
    public EventBuilder addParams(Map<String, Object> map) {
        if (map != null && map.size() > 0) {
            this.params.putAll(map);
        }
        return this;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
