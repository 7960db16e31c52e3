/*
 * Exposes the script bridge that a component uses to send events into its rendered content.
 */
package com.lorradex.express;

import com.lorradex.ads.JsBridge;

public interface JsObjectProvider {
    JsBridge getJsObject();
}
