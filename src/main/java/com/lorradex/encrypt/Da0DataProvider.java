/*
 * Builds a JSON object whose keys are the strings in the config's "path" array and whose values
 * are those strings passed through TTEncryptUtils.getDA0Result. Failures become empty strings or a
 * stored error message, and getAlgorithm labels the output "d_a0".
 */
package com.lorradex.encrypt;

import android.content.Context;
import android.text.TextUtils;

import com.byakv.z.TTEncryptUtils;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.logging.DebugLog;
import com.lorradex.provider.BaseProvider;

import org.json.JSONArray;
import org.json.JSONObject;

@ClassInfo(codes = {0, 1, 1313, 35})
public class Da0DataProvider extends BaseProvider {
    public Da0DataProvider(Context context, JSONObject parent) {
        super(context, parent);
    }

    @Override
    public String buildEncryptedJson() {
        JSONArray paths = config.optJSONArray("path");
        // A missing "path" array gives an empty string, not an empty JSON object.
        if (paths == null) {
            return "";
        }

        JSONObject root = new JSONObject();
        for (int i = 0; i < paths.length(); i++) {
            // A failing entry is skipped, and errorMessage keeps only the latest failure,
            // preferring the cause's message. Duplicate paths collapse into one key, so paths [a,
            // a] produce a single entry.
            try {
                String value = paths.getString(i);
                String encrypted = encryptValue(value);
                root.put(value, encrypted);
            } catch (Exception e) {
                if (e.getCause() != null) {
                    errorMessage = e.getCause().getMessage();
                } else {
                    errorMessage = e.getMessage();
                }
            }
        }
        return root.toString();
    }

    public String encryptValue(String value) {
        try {
            String encrypted = TTEncryptUtils.getDA0Result(value);
            if (DebugLog.isEnabled()) {
                DebugLog.log("__kite", "p：" + value + " r:" + encrypted);
            }
            // A null or empty result and any exception both become an empty string, so callers
            // cannot tell a failure from an empty result.
            if (TextUtils.isEmpty(encrypted)) {
                return "";
            }
            return encrypted;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getAlgorithm() {
        return "d_a0";
    }
}
