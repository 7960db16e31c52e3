/*
 * Transport that turns a NetworkRequest2 into an HttpRequest, runs it on an HttpStack taken from
 * StackProvider at construction, and wraps the result in HttpNetworkResponse.
 */
package com.lorradex.network;

import android.text.TextUtils;

import com.lorradex.http.HttpRequest;
import com.lorradex.http.HttpRequest.HttpRequestBuilder;
import com.lorradex.http.HttpStack;
import com.lorradex.http.Response2;
import com.lorradex.g.Logger2;
import com.lorradex.util.ErrorLogger;
import com.lorradex.q.StackProvider;
import com.lorradex.si.ClassInfo;

import java.io.IOException;
import java.util.Map;

@ClassInfo(
        values = {
                0x0000,
                0x0001,
                0x001e,
                0x001b,
        }
)
public class HttpTransport implements Transport {
    public HttpStack stack = null;

    public HttpTransport() {
        stack = StackProvider.defaultStack();

    }

    @Override
    public NetworkResponse execute(NetworkRequest2 request) throws IOException {
        HttpRequestBuilder builder = new HttpRequestBuilder();

        // Any Throwable thrown here, including one from a null request, is logged and the method
        // returns null, so callers must check for null rather than rely on IOException.
        try {
            if(request.params != null){
                for(Map.Entry<String, String> entry : request.params.entrySet()) {
                    String key = entry.getKey();
                    // Entries with null or empty keys are dropped, and null values are sent as
                    // empty strings.
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    String value = entry.getValue();
                    if (value == null) {
                        value = "";
                    }

                    builder.param(key, value);
                }

            }

            HttpRequest kRequest = builder.url(request.url).build().create();
            Response2 response = stack.performRequest(kRequest).execute();
            Logger2.debug("NetworkSoureVolleyImpl","response code = ",response.code());
            return new HttpNetworkResponse(response, request);
        } catch(Throwable e) {
            ErrorLogger.error(e);
        }

        return null;
    }


}
