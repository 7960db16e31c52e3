/*
 * Abstract response base shared by transports: subclasses supply status, body and header access,
 * while the stored request and header list let findHeader search headers without subclass help.
 */
package com.lorradex.network;

import java.io.InputStream;
import java.util.List;

import com.lorradex.si.ClassInfo;
import com.lorradex.u.HttpHeaders.Header2;

@ClassInfo(
        values = {
                0x0000,
                0x0001,
                0x001e,
                0x0023,
        }
)
public abstract class NetworkResponse {

    public NetworkRequest2 request;
    public List<Header2> headers = null;
    public abstract boolean isSuccessful();
    public abstract int getStatusCode();
    public abstract String getHeader(String name, String defaultValue);
    public abstract InputStream getBody();
    public abstract List<Header2> getHeaders();

    public NetworkRequest2 getRequest() {
        return request;
    }

    // Linear, case-sensitive exact match returning the first header with that name; a null name,
    // null list or empty list yields null.
    public Header2 findHeader(String name) {
        if(name == null) {
            return null;
        }

        if(headers == null || headers.size() <= 0) {
            return null;
        }

        for(Header2 header: headers) {
            if(name.equals(header.name)) {
                return header;
            }
        }

        return null;
    }


}
