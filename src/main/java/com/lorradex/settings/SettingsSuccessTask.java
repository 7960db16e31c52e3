/*
 * Turns a settings HTTP response into a parsed settings object and hands it to
 * SettingsHelper.processSettings; when any step fails, it records a numeric error code and reports
 * the failure instead. The response is cached first, then decoded either as a wholly encrypted
 * payload or as a JSON envelope whose cypher field picks how its message is decoded. Decoding time
 * is kept in metrics under decrypt_time. Whichever branch runs, the method ends with one
 * EventReporter.report call that reads the HTTP and result codes from the callback's shared
 * arrays.
 */
package com.lorradex.settings;

import android.os.SystemClock;
import android.text.TextUtils;

import com.lorradex.ad.AdCallback;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.app.AppContextHolder;
import com.lorradex.bridge.CipherCodec;
import com.lorradex.common.Logger2;
import com.lorradex.crypto.AesDecryptor;
import com.lorradex.crypto.CryptoUtil;
import com.lorradex.crypto.KeyProvider;
import com.lorradex.report.EventReporter;
import com.lorradex.util.ThrowableLogger;

import org.json.JSONException;
import org.json.JSONObject;

@ClassInfo({0,1,871,331})
public class SettingsSuccessTask implements Runnable {
    public final SettingsCallback callback;
    public final AdCallback response;

    public SettingsSuccessTask(SettingsCallback settingsCallback, AdCallback adCallback) {
        callback = settingsCallback;
        response = adCallback;
    }

    @Override
    public void run() {
        // metrics and reportedValue outlive every branch: processSettings receives both and the
        // final report sends them, with reportedValue staying -1 when nothing writes it.
        JSONObject metrics = new JSONObject();
        int[] reportedValue = {-1};
        AdCallback adCallback = response;

        if (adCallback != null) {
            // The HTTP code is taken only from a non-null response; on the null branch the slot
            // keeps whatever the caller stored there.
            callback.httpCode[0] = adCallback.getStatusCode();
            // Encrypted responses are decrypted from the payload as a whole, with no cypher
            // envelope, and the raw payload is cached before decryption.
            if (CryptoUtil.isEncrypted(adCallback)) {
                CryptoUtil.saveCache(AppContextHolder.get(), adCallback.getPayload(), false);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                String decryptString = CryptoUtil.decryptString(adCallback.getPayload());
                try {
                    // decrypt_time is measured with elapsedRealtime, which does not jump when the
                    // wall clock is changed.
                    metrics.put("decrypt_time", SystemClock.elapsedRealtime() - elapsedRealtime);
                } catch (JSONException ignored) {
                }
                if (!TextUtils.isEmpty(decryptString)) {
                    try {
                        JSONObject settingsJson = new JSONObject(decryptString);
                        SettingsHelper.processSettings(callback.helper, callback.resultCode, callback.httpCode, adCallback, settingsJson, decryptString, reportedValue, callback.listCallback, metrics, callback.attempt, callback.forceRefresh, callback.startTime);
                    } catch (Throwable e) {
                        callback.resultCode[0] = 81014;
                        SettingsCallback current = callback;
                        SettingsHelper.reportFailure(current.helper, current.listCallback, current.attempt, 81014, e.getMessage(), current.forceRefresh);
                    }
                } else {
                    callback.resultCode[0] = 81015;
                    SettingsCallback current = callback;
                    SettingsHelper.reportFailure(current.helper, current.listCallback, current.attempt, 81015, "response body is null", current.forceRefresh);
                }
            } else if (adCallback.getBody() != null) {
                CryptoUtil.saveCache(AppContextHolder.get(), adCallback.getBody(), false);
                try {
                    JSONObject settingsJson = new JSONObject(adCallback.getBody());
                    // A missing or non-numeric cypher yields -1, which matches no branch below, so
                    // settingsJson remains the outer envelope and settingsString stays null.
                    int optInt = settingsJson.optInt("cypher", -1);
                    long elapsedRealtime2 = SystemClock.elapsedRealtime();
                    String message = settingsJson.optString("message");
                    String decrypted = null;
                    String settingsString = null;
                    if (optInt == 4) {
                        // With no cipher available, decrypted stays null and falls through to the
                        // empty case.
                        CipherCodec cipher = CryptoUtil.getCipher();
                        if (cipher != null) {
                            decrypted = cipher.decryptWithCBC(message);
                        }
                        // In each decoding branch, an empty result or unparseable text keeps the
                        // outer envelope as settingsJson, while settingsString still carries the
                        // decoded text, which is null or empty when decoding produced nothing.
                        if (!TextUtils.isEmpty(decrypted)) {
                            try {
                                settingsJson = new JSONObject(decrypted);
                                settingsString = decrypted;
                            } catch (Throwable e) {
                                ThrowableLogger.logError(e);
                                Logger2.info("SdkSettingsHelper", ">>>>> setting data error: " + e.toString());
                                settingsString = decrypted;
                            }
                        } else {
                            settingsString = decrypted;
                        }
                    } else if (optInt == 2) {
                        String decryptString2 = CryptoUtil.decryptString(message);
                        if (!TextUtils.isEmpty(decryptString2)) {
                            try {
                                settingsJson = new JSONObject(decryptString2);
                                settingsString = decryptString2;
                            } catch (Throwable e) {
                                Logger2.info("SdkSettingsHelper", ">>>>> setting data error: " + e.toString());
                                settingsString = decryptString2;
                            }
                        } else {
                            settingsString = decryptString2;
                        }
                    } else if (optInt == 1) {
                        String decrypt = AesDecryptor.decrypt(message, KeyProvider.getDefault());
                        if (!TextUtils.isEmpty(decrypt)) {
                            try {
                                Logger2.info("SdkSettingsHelper", "setting data : " + decrypt.toString());
                                settingsJson = new JSONObject(decrypt);
                                settingsString = decrypt;
                            } catch (Throwable e) {
                                Logger2.info("SdkSettingsHelper", "setting data error: ", e);
                                settingsString = decrypt;
                            }
                        } else {
                            settingsString = decrypt;
                        }
                    } else if (optInt == 0) {
                        // Here the message already holds the settings as JSON text: for an
                        // envelope whose message is the text {"a":1}, settingsString becomes that
                        // text and settingsJson its parsed object. Unlike the other branches, a
                        // parse failure here is not caught locally and ends in the outer catch.
                        settingsString = settingsJson.optString("message");
                        settingsJson = new JSONObject(settingsString);
                    }
                    metrics.put("decrypt_time", SystemClock.elapsedRealtime() - elapsedRealtime2);
                    SettingsHelper.processSettings(callback.helper, callback.resultCode, callback.httpCode, adCallback, settingsJson, settingsString, reportedValue, callback.listCallback, metrics, callback.attempt, callback.forceRefresh, callback.startTime);
                } catch (Throwable e) {
                    callback.resultCode[0] = 81006;
                    SettingsCallback current = callback;
                    SettingsHelper.reportFailure(current.helper, current.listCallback, current.attempt, 81006, e.getMessage(), current.forceRefresh);
                }
            } else {
                callback.resultCode[0] = 81013;
                SettingsCallback current = callback;
                SettingsHelper.reportFailure(current.helper, current.listCallback, current.attempt, 81013, "response body is null", current.forceRefresh);
            }
        } else {
            callback.resultCode[0] = 81007;
            SettingsCallback current = callback;
            SettingsHelper.reportFailure(current.helper, current.listCallback, current.attempt, 81007, "response is null", current.forceRefresh);
        }
        // This runs after every branch, so the method sends one report event per response, and the
        // elapsed time is wall-clock milliseconds since startTime.
        SettingsCallback current = callback;
        int httpCode = current.httpCode[0];
        int resultCode = current.resultCode[0];
        long currentTimeMillis = System.currentTimeMillis();
        SettingsCallback reporting = callback;
        EventReporter.report(httpCode, resultCode, currentTimeMillis - reporting.startTime, reporting.cacheable, reporting.attempt == 0, reporting.extraJson, reportedValue[0], metrics);
    }
}
