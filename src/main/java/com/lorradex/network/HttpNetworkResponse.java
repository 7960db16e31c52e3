/*
 * Wraps a Response2 as a NetworkResponse, copying name/value pairs from its handshake into the
 * inherited header list at construction and delegating status and body to the wrapped response.
 */
package com.lorradex.network;

import com.lorradex.http.Handshake;
import com.lorradex.http.Response2;
import com.lorradex.si.ClassInfo;
import com.lorradex.u.HttpHeaders.Header2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@ClassInfo(
        values = {
                0x0000,
                0x0001,
                0x001e,
                0x0024,
        }
)
public class HttpNetworkResponse extends NetworkResponse {
    public Response2 response;


    public HttpNetworkResponse(Response2 response, NetworkRequest2 request) {
        this.response = response;
        headers = new ArrayList<>();

        // A null response leaves headers as an empty list, so findHeader and getHeader still work
        // and fall back to defaults.
        if(response != null) {
            Handshake handshake = response.handshake();
            if(handshake != null) {
                for(int i = 0; i < handshake.size(); i += 1) {
                    Header2 header = new Header2(handshake.name(i), handshake.value(i));
                    headers.add(header);
                }
            }
        }

        this.request = request;
    }

    @Override
    public boolean isSuccessful() {
        // Only 2xx counts: 200 and 299 are success, 199 and 300 are not.
        return response.code() >= 200 && response.code() < 300;
    }

    @Override
    public int getStatusCode() {
        return response.code();
    }

    @Override
    public InputStream getBody() {
        return response.body().byteStream();
    }

    @Override
    public List<Header2> getHeaders() {
        return headers;
    }

    @Override
    public String getHeader(String name, String defaultValue) {
        // findHeader matches names exactly and case-sensitively; with no match defaultValue is
        // returned.
        return findHeader(name) != null ? findHeader(name).value : defaultValue;
    }

}
