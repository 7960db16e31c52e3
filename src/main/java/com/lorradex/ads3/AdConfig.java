/*
 * Carries the settings for an ad request, built through a fluent Builder whose setters each return
 * the same builder so calls can chain. build() reads every builder field through Builder's static
 * accessors and copies it into a new AdConfig. Values not set keep the Builder's field defaults.
 * Both classes expose public, writable fields, so values can also be changed directly after
 * building.
 */
package com.lorradex.ads3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorradex.meta.ClassInfo;

import java.util.HashMap;
import java.util.Map;

@ClassInfo({0, 1, 176, 45})
public class AdConfig {
    public boolean testMode;
    public int timeout;
    public boolean autoLoad;
    public boolean personalized;
    public int[] supportedTypes;
    public String[] keywords;
    public String appId;
    public Map<String, String> extras;
    public String userId;

    public int getTimeout() {
        return timeout;
    }

    @NonNull
    public Map<String, String> getExtras() {
        // When built through Builder this is the builder's own final map, not a copy, so later
        // putExtras calls on that builder are visible here.
        return extras;
    }

    public boolean isTestMode() {
        return testMode;
    }

    @Nullable
    public String[] getKeywords() {
        return keywords;
    }

    @Nullable
    public String getAppId() {
        return appId;
    }

    @Nullable
    public String getUserId() {
        return userId;
    }



    public boolean isPersonalized() {
        return personalized;
    }

    public int[] getSupportedTypes() {
        return supportedTypes;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    // Private, so instances come only from Builder.build(). Arrays and the extras map are assigned
    // by reference, so the config and the builder share them.
    private AdConfig(Builder builder) {
        this.testMode = Builder.isTestMode(builder);
        this.timeout = Builder.getTimeout(builder);
        this.autoLoad = Builder.isAutoLoad(builder);
        this.personalized = Builder.isPersonalized(builder);
        this.supportedTypes = Builder.getSupportedTypes(builder);
        this.keywords = Builder.getKeywords(builder);
        this.appId = Builder.getAppId(builder);
        this.extras = Builder.getExtras(builder);
        this.userId = Builder.getUserId(builder);
    }

    @ClassInfo({0, 1, 176, 57})
    public static class Builder {
        // These defaults stand until a setter is called. setTimeout stores any int, including 0 or
        // negatives, with no range check.
        public int timeout = 0;
        public boolean autoLoad = true;
        public boolean personalized = false;
        // Default type codes. setSupportedTypes replaces the whole array rather than adding to it.
        public int[] supportedTypes = {4, 3, 5};
        public String[] keywords = new String[0];
        public String appId = "";
        // Created once per builder and never reassigned, so putExtras accumulates. With putAll, a
        // key already present is overwritten by the later map, and other entries stay.
        public final Map<String, String> extras = new HashMap<>();
        public String userId = "";

        public boolean testMode = false;

        public static int getTimeout(Builder builder) {
            return builder.timeout;
        }

        public static Map getExtras(Builder builder) {
            return builder.extras;
        }

        public static boolean isTestMode(Builder builder) {
            return builder.testMode;
        }

        public static String[] getKeywords(Builder builder) {
            return builder.keywords;
        }

        public static String getAppId(Builder builder) {
            return builder.appId;
        }
        public static String getUserId(Builder builder) {
            return builder.userId;
        }

        public static boolean isPersonalized(Builder builder) {
            return builder.personalized;
        }

        public static int[] getSupportedTypes(Builder builder) {
            return builder.supportedTypes;
        }

        public static boolean isAutoLoad(Builder builder) {
            return builder.autoLoad;
        }

        public Builder setAutoLoad(boolean autoLoad) {
            this.autoLoad = autoLoad;
            return this;
        }

        public Builder setTestMode(boolean isTestMode) {
            this.testMode = isTestMode;
            return this;
        }

        public Builder setUserId(@NonNull String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        // The varargs array is stored as given. Calling with no arguments stores an empty array,
        // and passing an existing array keeps the caller's reference.
        public Builder setSupportedTypes(@NonNull int... supportedTypes) {
            this.supportedTypes = supportedTypes;
            return this;
        }

        public Builder setAppId(@NonNull String appId) {
            this.appId = appId;
            return this;
        }

        public Builder putExtras(@NonNull Map<String, String> extras) {
            this.extras.putAll(extras);
            return this;
        }

        // Each call makes a new AdConfig, but configs from the same builder share its extras map
        // and arrays.
        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
