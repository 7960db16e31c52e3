/*
 * Single-method contract that runs a NetworkRequest2 and returns its NetworkResponse.
 */
package com.lorradex.network;

import java.io.IOException;

public interface Transport {
    NetworkResponse execute(NetworkRequest2 request) throws IOException;
}
