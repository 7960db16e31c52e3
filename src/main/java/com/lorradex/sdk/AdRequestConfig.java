/*
 * Supplies what an ad request needs: base URL, app id, user agent, timeout and retries, header and
 * body builders over AdItem lists, and payload encryption and decryption keyed by an int mode.
 */
package com.lorradex.sdk;

import com.lorradex.core.CryptoConfig;

import java.util.List;

import org.json.JSONObject;

public interface AdRequestConfig {
    String getBaseUrl();

    byte[] decryptPayload(JSONObject payload, int mode);

    String getAppId();

    JSONObject buildHeaders(JSONObject headers);

    boolean isDebug();

    CryptoConfig getCrypto();

    int getTimeout();

    JSONObject buildRequestBody(List<AdItem> items, boolean flag);

    long getTimestamp();

    String getUserAgent();

    JSONObject getExtraParams();

    int getRetryCount();

    byte[] encryptPayload(JSONObject payload, int mode);

    boolean isTestMode();
}
